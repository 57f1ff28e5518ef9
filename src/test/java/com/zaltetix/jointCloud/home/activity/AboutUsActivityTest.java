/*
 * Checks that MainActivity's account button leads to AboutUsActivity, which shows the version, and
 * that logging out there clears the token and starts LoginActivity in a fresh task. Started
 * intents are read from MainActivity's shadow, and AboutUsActivity is built by hand from the first
 * one.
 */
package com.zaltetix.jointCloud.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.main.activity.LoginActivity;
import com.zaltetix.jointCloud.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 4: MainActivity's account button shows the version; logging out returns to login. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends ServerTest {

    @Test
    public void showsTheAccountAndLogsOut() {
        ActivityController<MainActivity> main = TestServer.openMain();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen drops taps within 500 ms of the last
        TestServer.click(main.get().findViewById(R.id.img_account));
        Intent about = shadowOf(main.get()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The version string is built from the version_number resource with "1.0.0" filled in.
        assertEquals(activity.getString(R.string.version_number, "1.0.0"), ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        activity.findViewById(R.id.tv_logout).performClick();
        ShadowLooper.idleMainLooper();
        // Logging out must leave the stored token as an empty string.
        assertEquals("", LocalFile.getToken());
        assertTrue(activity.isFinishing());
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are compared exactly, so the intent must carry these two and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The main controller is taken through pause, stop and destroy so it does not outlive the
        // test.
        main.pause().stop().destroy();
    }
}
