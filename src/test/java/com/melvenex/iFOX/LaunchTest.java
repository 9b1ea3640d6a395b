/*
 * Starts the launcher activity named by the package's launch intent, with nobody logged in, and
 * checks that it hands over to LoginActivity, whose username field and login button must exist. It
 * also pins the Application class to BaseApplication.
 */
package com.melvenex.iFOX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melvenex.iFOX.ui.main.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSendsALoggedOutUserToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(BaseApplication.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest's launch intent rather than being named, so
        // the test follows whichever activity the manifest declares.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        // Robolectric records started activities instead of running them, so LoginActivity is
        // built from the recorded intent below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.login_et_username));
        assertNotNull(login.findViewById(R.id.login_btn_login));
    }
}
