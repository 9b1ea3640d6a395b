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
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<ActivityController<?>>();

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
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.add(controller);
        T activity = controller.get();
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
        // Android destroys the activities that finished (their event subscriptions end in onDestroy)
        for (Iterator<ActivityController<?>> it = CONTROLLERS.iterator(); it.hasNext(); ) {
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

    /** Clicks the row that shows the text: the nearest view with a click listener around it. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the launcher: LoginActivity switched to SMS login, the code the server sent typed, MainActivity shown. */
    public static MainActivity loginBySms(final ImServer server, final String phone) throws Exception {
        bindService();
        launch();
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tt_activity_login_login_type);
        type(login, R.id.login_et_username, phone);
        click(login, R.id.login_tv_get_auth_code);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSmsCode(phone) != null;
            }
        });
        type(login, R.id.login_et_password, server.lastSmsCode(phone));
        click(login, R.id.login_btn_login);
        return next(MainActivity.class);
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
