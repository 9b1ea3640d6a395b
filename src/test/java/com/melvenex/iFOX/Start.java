package com.melvenex.iFOX;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.ImServer;

/**
 * The start (README): the server stand-in with its seed accounts, then the app in Robolectric from its Application and
 * launcher activity; logs in as -Dphone / -Dpassword (a seeded account by default) and prints each screen it passes.
 * Not part of the test suite: run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        ImServer server = AppHarness.startServer();
        try {
            AppHarness.bindService();
            print(AppHarness.launch());
            LoginActivity login = AppHarness.next(LoginActivity.class);
            print(login);
            AppHarness.type(login, R.id.login_et_username, System.getProperty("phone", AppHarness.ALICE_PHONE));
            AppHarness.type(login, R.id.login_et_password, System.getProperty("password", "123456"));
            AppHarness.click(login, R.id.login_btn_login);
            MainActivity main = AppHarness.next(MainActivity.class);
            int[] tabs = {R.id.main_tab_recent, R.id.main_tab_friend, R.id.main_tab_my};
            for (int tab : tabs) {
                AppHarness.click(main, tab);
                Thread.sleep(500);
                AppHarness.idle();
                print(main);
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
