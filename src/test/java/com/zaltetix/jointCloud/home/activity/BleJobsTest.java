package com.zaltetix.jointCloud.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.main.activity.ScanActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zaltetix.jointCloud.TestServer.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The BLE jobs from the home menu's entry, against the stand-in server and the FastBle
 * and HMS scan stand-ins: the code scanned is the Bluetooth child lock 700160818001 of D1 (type
 * 2801), firmware V1.2.0 in the stand-in lock.
 */
@RunWith(RobolectricTestRunner.class)
public class BleJobsTest extends ServerTest {

    private static final String LOCK = "700160818001";

    @Before
    public void login() {
        TestServer.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
    }

    /** Job 28: the lock's instructions listed and narrowed by name; a time sync composed, written to the lock and its reply shown. */
    @Test
    public void bleInstructionIsSentAndTheLockReplies() {
        BleOrderListActivity list = next(scanFromMenu(0), BleOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals(5, rows.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.et_value)).setText("time");
        assertEquals(1, rows.getAdapter().getItemCount());
        tapRow(rows, 0);

        SendBleOrderActivity send = next(list, SendBleOrderActivity.class);
        assertEquals("Sync time", text(send, R.id.tv_name));
        ((TextView) send.findViewById(R.id.et_input)).setText("20250101120000");
        TestServer.click(send.findViewById(R.id.tv_send));
        String frame = "(700160818000,1,001,BASE,2,20250101120000)";
        assertEquals(frame, text(send, R.id.tv_content));
        runUntil(() -> send.findViewById(R.id.reback_ly).getVisibility() == View.VISIBLE);
        assertEquals(frame, text(send, R.id.tv_reback));
        assertEquals(send.getString(R.string.Ble_Success), text(send, R.id.tv_statue));
    }

    /** Job 29: the lock's version and the type's firmware files; an upgrade sent in packets to the end, after which the lock runs the new version. */
    @Test
    public void otaUpgradeRunsToTheEndAndTheLockReportsTheNewVersion() {
        OtaVersionInfoActivity ota = next(scanFromMenu(1), OtaVersionInfoActivity.class);
        assertEquals(ota.getString(R.string.ota_current_version, "V1.2.0"), text(ota, R.id.tv_current));
        RecyclerView rows = ota.findViewById(R.id.rv_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        tapRow(rows, 0);
        runUntil(() -> ota.getString(R.string.ota_current_version, "V1.3.0").equals(text(ota, R.id.tv_current)));
        assertEquals(ota.getString(R.string.Commend_Upgrade_Success), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the BLE entry as HomeTitleFragment does (menu 96: mode 0, 93: mode 1), taps scan and shows the lock's code to the scanner. */
    private static ScanActivity scanFromMenu(int mode) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BleOperationActivity entry = Robolectric.buildActivity(BleOperationActivity.class,
                BleOperationActivity.newIntent(home, mode)).setup().get();
        TestServer.click(entry.findViewById(R.id.scan_ly));
        ScanActivity scan = next(entry, ScanActivity.class);
        FrameLayout camera = scan.findViewById(R.id.fl_zxing_container);
        ((RemoteView) camera.getChildAt(0)).scanned(LOCK);
        return scan;
    }

    /** Waits for the screen the activity starts, checks its class and creates it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        runUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(from).peekNextStartedActivity());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tapRow(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

}
