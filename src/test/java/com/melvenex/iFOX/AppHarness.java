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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.protobuf.LoginAns;
import com.melvenex.iFOX.protobuf.LoginReq;
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.squareup.wire.Message;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import imserver.Frame;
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

    /** The user pressed Home: the launcher's task is in front of the app's. */
    public static void home() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
        task.baseActivity = task.topActivity;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** An implicit intent from outside the app (a browser, another app), given the activity its filters match. */
    public static Intent resolve(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        return intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo()
                .getComponentName());
    }

    /** Waits until the app starts an activity of the class named (its own or another app's), and gives its intent. */
    public static Intent started(final String className) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null && started[0].getComponent() != null
                        && className.equals(started[0].getComponent().getClassName());
            }
        });
        return started[0];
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
            // the looper's clock moves on with the real time, so the app's delayed tasks run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

    /** Another user's own phone: logs in on its own connection, sends one request and gives the answer's body. */
    public static byte[] fromOtherPhone(String phone, String password, int command, Message request)
            throws IOException {
        try (Socket socket = new Socket("127.0.0.1", 8180)) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            Frame login = new Frame();
            login.command = 1005;
            login.body = new LoginReq.Builder().login_info(new UserPlatformInfo.Builder().login_type(0).login_id(phone)
                    .login_passwd_token(Md5Helper.encode(password)).build()).build().encode();
            socket.getOutputStream().write(login.encode());
            LoginAns ans = LoginAns.ADAPTER.decode(Frame.read(in).body);
            Frame frame = new Frame();
            frame.command = command;
            frame.uid = ans.user_info.uid;
            frame.token = ans.user_login_token.toByteArray();
            frame.body = request.encode();
            socket.getOutputStream().write(frame.encode());
            return Frame.read(in).body;
        }
    }
}
