/*
 * Starts ServiceAgreementActivity and checks that its content shows the service_agreement_content
 * string unchanged and that its back icon finishes it.
 */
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

/** Job 3: the service agreement, closed by its back icon (job 2 is PrivacyActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class ServiceAgreementActivityTest {

    @Test
    public void serviceAgreementShowsItsText() {
        Activity activity = Robolectric.buildActivity(ServiceAgreementActivity.class).setup().get();
        // Compares against the string resource itself, so the check holds whichever language's
        // resources are in use.
        assertEquals(activity.getString(R.string.service_agreement_content),
                ((TextView) activity.findViewById(R.id.content)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
