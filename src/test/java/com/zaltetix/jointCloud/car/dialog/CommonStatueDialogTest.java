/*
 * Exercises three UI pieces inside one hosting activity, none of them needing a server.
 * CommonStatueDialog must show a message and close itself, and ReminderDialog must run its confirm
 * callback. CarTreeDataBingAdapter must bind a company node into its data-binding row.
 */
package com.zaltetix.jointCloud.car.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.adapter.CarTreeDataBingAdapter;
import com.zaltetix.jointCloud.home.dialog.ReminderDialog;
import com.zaltetix.jointCloud.home.model.CarNodeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommonStatueDialogTest {

    /**
     * A freshly set-up activity for each test, since JUnit creates a new instance for every test
     * method.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** As LoginActivity reports a failed login: shown with the message, gone by itself. */
    @Test
    public void statusDialogShowsTheMessageAndClosesItself() {
        CommonStatueDialog dialog = new CommonStatueDialog(activity);
        // setOpenStatue both sets the message and shows the dialog; no separate show call is made.
        dialog.setOpenStatue(activity.getString(R.string.login_failed), R.mipmap.ic_inform);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == dialog && dialog.isShowing());
        assertEquals(activity.getString(R.string.login_failed),
                ((TextView) dialog.findViewById(R.id.tv_value)).getText().toString());

        // Advancing the main looper's clock by two seconds runs the dialog's delayed dismissal; a
        // longer delay in the dialog would fail here.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }

    /** As DispatchListFragment asks before completing a train: confirm runs the listener. */
    @Test
    public void reminderDialogAsksAndConfirms() {
        ReminderDialog dialog = new ReminderDialog(activity);
        dialog.setTvVlaue(activity.getString(R.string.is_or_not_complete_train));
        boolean[] confirmed = {false};
        // The listener dismisses the dialog itself, so the closed state checked below comes from
        // this callback and does not show that ReminderDialog closes on its own.
        dialog.show(() -> {
            confirmed[0] = true;
            dialog.dismiss();
        });

        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.is_or_not_complete_train),
                ((TextView) dialog.findViewById(R.id.tv_value)).getText().toString());
        // tv_right is the button whose click runs the listener.
        dialog.findViewById(R.id.tv_right).performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    /** A tree row inflated and bound through DataBindingUtil, as the car picker does. */
    @Test
    public void carTreeRowIsBoundThroughDataBinding() {
        CarNodeBean company = new CarNodeBean();
        company.FName = "North depot";
        company.FNType = 1;
        List<CarNodeBean> nodes = new ArrayList<>();
        nodes.add(company);
        // Built with both boolean flags false; the checks below expect an image, an invisible
        // zhankaiCb and an enabled quanxuanCb for a company node.
        CarTreeDataBingAdapter adapter = new CarTreeDataBingAdapter(activity, nodes, false, false);

        // Calls the adapter directly with a FrameLayout as parent and view type 0, without any
        // RecyclerView.
        CarTreeDataBingAdapter.BindingHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("North depot", holder.getBinding().fname.getText().toString());
        assertNotNull(holder.getBinding().iamge.getDrawable());
        assertEquals(View.INVISIBLE, holder.getBinding().zhankaiCb.getVisibility());
        assertTrue(holder.getBinding().quanxuanCb.isEnabled());
    }
}
