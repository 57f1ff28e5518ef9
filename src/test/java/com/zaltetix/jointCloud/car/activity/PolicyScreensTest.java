package com.zaltetix.jointCloud.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zaltetix.jointCloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 and 3: the privacy policy and the service agreement, each closed by its back icon. */
@RunWith(RobolectricTestRunner.class)
public class PolicyScreensTest {

    @Test
    public void privacyPolicyShowsTheTextOfTheLanguage() {
        Activity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        String text = ((TextView) activity.findViewById(R.id.content)).getText().toString();
        // The tests run with the "en" resources, so the English branch shows.
        assertTrue(text.startsWith("The app respects and protects the privacy"));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceAgreementShowsItsText() {
        Activity activity = Robolectric.buildActivity(ServiceAgreementActivity.class).setup().get();
        assertEquals(activity.getString(R.string.service_agreement_content),
                ((TextView) activity.findViewById(R.id.content)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
