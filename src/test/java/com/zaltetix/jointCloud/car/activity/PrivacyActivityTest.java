/*
 * Checks that PrivacyActivity shows policy text in the resource language, English by default and
 * other text under the zh qualifier, and that its back icon finishes it.
 */
package com.zaltetix.jointCloud.car.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaltetix.jointCloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void showsThePolicyInTheLanguageOfTheResourcesAndGoesBack() {
        // setup runs the activity through create, start and resume, so its content is laid out
        // before it is read.
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        PrivacyActivity activity = controller.get();
        TextView content = activity.findViewById(R.id.content);
        assertTrue(content.getText().toString().startsWith("The app respects and protects the privacy"));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseResourcesShowTheChineseText() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.content);
        // Checks only that the text does not begin with the English opening, not its exact Chinese
        // wording.
        assertTrue(!content.getText().toString().startsWith("The app"));
    }
}
