package com.melvenex.iFOX;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.ui.main.AddFriendActivity;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;
import com.melvenex.iFOX.ui.main.SearchFriendActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.fragment.FriendInfoFragment;
import com.melvenex.iFOX.ui.main.fragment.RecentContactFragment;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.Callable;

import imserver.ImServer;

/**
 * Shared set-up of the job tests: the server stand-in on 127.0.0.1:8180 (surefire sets ifox.server.host), the app
 * started from its launcher, the host's part of Android (binding ActivityService, building the activity an intent
 * starts) and waiting for the server's replies while the main looper runs.
 */
public final class AppHarness {

    public static final String ALICE_PHONE = "13800000001";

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
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        inFront(activity);
        idle();
        return activity;
    }

    /** The system's running-task list, which the app reads to tell whether it is in front. */
    public static void inFront(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        task.baseActivity = activity.getComponentName();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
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
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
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
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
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

    /** Clicks the header's right entry: the text a screen added with its own listener, else the container. */
    public static void clickHeaderRight(Activity activity) {
        LinearLayout right = (LinearLayout) activity.findViewById(R.id.tab_right);
        View last = right.getChildAt(right.getChildCount() - 1);
        if (last != null && last.hasOnClickListeners()) {
            last.performClick();
        } else {
            right.performClick();
        }
        idle();
    }

    /** Confirms the alert DialogUtil shows last. */
    public static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_alert_confirm).performClick();
        idle();
    }

    /** The row of a list that shows the text, once the list laid it out; null if none does. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static View waitForRow(final RecyclerView list, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(list, text) != null;
            }
        });
        return row(list, text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The contacts tab, the friend's row, "send message" on the profile: the 1:1 chat. */
    public static MessageActivity openChatWithFriend(MainActivity main, String nickname) throws Exception {
        click(main, R.id.main_tab_friend);
        RecyclerView friends = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FriendInfoFragment) {
                friends = ((WithEmptyViewRefreshRecyclerView) fragment.getView().findViewById(R.id.tt_recycler_view))
                        .getRecyclerView();
            }
        }
        waitForRow(friends, nickname).performClick();
        final UserInfoActivity profile = next(UserInfoActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return profile.findViewById(R.id.user_btn_send_message).getVisibility() == View.VISIBLE;
            }
        });
        click(profile, R.id.user_btn_send_message);
        return next(MessageActivity.class);
    }

    /** The row at the adapter position, once the list laid it out. */
    public static View rowAt(RecyclerView list, int position) {
        row(list, "");
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static RecyclerView recentList(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecentContactFragment) {
                return ((WithEmptyViewRefreshRecyclerView) fragment.getView().findViewById(R.id.tt_recycler_view))
                        .getRecyclerView();
            }
        }
        return null;
    }

    /** The conversations tab's row of the chat: the chat, and its details from the header. */
    public static RecentMessageInfoActivity openChatDetails(MainActivity main, String name) throws Exception {
        click(main, R.id.main_tab_recent);
        waitForRow(recentList(main), name).performClick();
        clickHeaderRight(next(MessageActivity.class));
        return next(RecentMessageInfoActivity.class);
    }

    /** Android hands the result a finished screen set to the screen that started it for a result. */
    public static void returnResult(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view under root whose text is text (a list row, a popup item, a dialog button). */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view showing text, or the nearest clickable parent of it (a list row). */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The contacts tab's "add friend" row, its search row: the search screen. */
    public static SearchFriendActivity openSearch(MainActivity main) throws Exception {
        click(main, R.id.main_tab_friend);
        main.findViewById(R.id.item_add_user).performClick();
        AddFriendActivity add = next(AddFriendActivity.class);
        click(add, R.id.search_friend);
        return next(SearchFriendActivity.class);
    }

    /** The device's gallery (MediaStore) holding one picture, which the app's photo picker lists and opens. */
    public static void galleryHoldsAPicture() throws IOException {
        final File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.picture = picture;
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(Gallery.class).create(info);
        // its bytes come through the resolver's stream, as a ParcelFileDescriptor does on a device
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), () -> {
                    try {
                        return new FileInputStream(picture);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = MediaStore.Images.Media._ID.equals(projection[i]) ? (Object) 1L
                            : MediaStore.Images.Media.DATA.equals(projection[i]) ? picture.getPath() : "Camera";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
