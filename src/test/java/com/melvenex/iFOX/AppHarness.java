package com.melvenex.iFOX;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.ui.main.GroupListActivity;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.WalletInfoActivity;
import com.melvenex.iFOX.ui.main.fragment.FriendInfoFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import imserver.ImServer;

/**
 * Shared set-up of the job tests: the server stand-in on 127.0.0.1:8180 (surefire sets ifox.server.host), the app
 * started from its launcher, the host's part of Android (binding ActivityService, building the activity an intent
 * starts) and waiting for the server's replies while the main looper runs.
 */
public final class AppHarness {

    public static final String ALICE_PHONE = "13800000001";

    private static final List<ActivityController<?>> running = new ArrayList<ActivityController<?>>();

    private AppHarness() {
    }

    public static ImServer startServer() throws IOException {
        try (InputStream seed = new FileInputStream("stubs/imserver/seed.txt")) {
            ImServer server = ImServer.fromSeed(seed);
            server.start(8180);
            return server;
        }
    }

    /** Android creates ActivityService for the screens that bind it. */
    public static ActivityService bindService() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityService service = Robolectric.buildService(ActivityService.class).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActivityService.class),
                service.onBind(null));
        return service;
    }

    /** Starts the launcher activity the manifest names. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // the app's task is the one in front (CommonUtil.isRunningForeground, asked before each toast)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = intent.getComponent();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        running.add(controller);
        idle();
        return controller.get();
    }

    /** Waits until the app starts an activity of the expected class, and builds it. */
    public static <T extends Activity> T next(final Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null
                            && expected.getName().equals(intent.getComponent().getClassName())) {
                        started[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        });
        return start(started[0]);
    }

    /** Runs the main looper until the condition holds, while the socket threads deliver replies. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
            // the screen's own delayed steps (panels, animations) see the same time pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        fail("timed out");
    }

    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // seen: the next wait needs a new toast
        ShadowToast.reset();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Android destroys the screens that finished
        for (Iterator<ActivityController<?>> it = running.iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                controller.pause().stop().destroy();
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** A tap on a tab button of MainActivity (its inner container takes the click). */
    public static void tab(Activity main, int tabId) {
        main.findViewById(tabId).findViewById(R.id.tab_btn_container).performClick();
        idle();
    }

    /** The row a list shows at position, laid out as the screen would draw it. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text under root, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the text the user sees: the nearest view around it that takes clicks. */
    public static void clickText(final View root, final String text) throws Exception {
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The window of the dialog the screen shows with this text, once it shows. */
    public static View dialog(final String text) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The "我" tab, then its wallet entry (shown once the function list has the wallet on). */
    public static WalletInfoActivity openWallet(final MainActivity main) throws Exception {
        tab(main, R.id.main_tab_my);
        waitFor(() -> main.findViewById(R.id.wallet).isShown());
        click(main, R.id.wallet);
        return next(WalletInfoActivity.class);
    }

    /** The content of the popup window the screen shows, once it shows. */
    public static View popup() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** The contacts tab's page (the pager keeps the other tabs' pages beside it). */
    public static View contacts(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FriendInfoFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** From the contacts tab: the friend's row, then "发消息" on the friend's profile. */
    public static MessageActivity chatWith(MainActivity main, String nickname) throws Exception {
        tab(main, R.id.main_tab_friend);
        clickText(contacts(main), nickname);
        UserInfoActivity user = next(UserInfoActivity.class);
        waitFor(() -> user.findViewById(R.id.user_btn_send_message).isShown());
        click(user, R.id.user_btn_send_message);
        return next(MessageActivity.class);
    }

    /** From the contacts tab: the saved groups, then the group's row. */
    public static MessageActivity groupChat(MainActivity main, String name) throws Exception {
        tab(main, R.id.main_tab_friend);
        clickText(contacts(main), "已保存的群聊列表");
        clickText(screen(next(GroupListActivity.class)), name);
        return next(MessageActivity.class);
    }

    /** The host hands the result a finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** The "+" panel of a chat, then one of its entries. */
    public static void chatOperation(MessageActivity chat, String title) throws Exception {
        click(chat, R.id.show_add_photo_btn);
        clickText(chat.findViewById(R.id.message_operation), title);
    }

    /** From the launcher: LoginActivity, phone and password typed, login clicked, MainActivity shown. */
    public static MainActivity login(String phone, String password) throws Exception {
        bindService();
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_password, password);
        click(login, R.id.login_btn_login);
        return next(MainActivity.class);
    }
}
