/*
 * Drives BindDevicesActivity, DevicesListActivity and OpenLockAuthorizeActivity under Robolectric
 * against the server provided through ServerTest and TestServer, and each test logs in first. The
 * bind test opens the bind screen for a vehicle and passes the pick intent it starts to a real
 * DevicesListActivity. It then hands that list's result back, confirms the bind and unbind
 * dialogs, and checks the outcome through the RxBus events and a freshly loaded device list. The
 * authorisation test stores the vehicle in Room first, then checks the validity-period input
 * rules, a successful grant, and that a second grant for the same phone is reported as already
 * authorised.
 */
package com.zaltetix.jointCloud.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.utils.bus.RxBus;
import cn.lilingke.commonlibrary.utils.bus.event.BaseEvent;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.room.AppDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 14 (bind or unbind a device: BindDevicesActivity, DevicesListActivity) and job 15 (unlock
 * authorisation: OpenLockAuthorizeActivity), started as their callers start them.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAndAuthorizeTest extends ServerTest {

    /** Vehicle V1 with its lock D1, as MainActivity's vehicle tree hands it to the car list. */
    private static CarDetailBean vehicleOne() {
        // Builds a new bean on each call, so later steps can change its fields without affecting
        // any other caller.
        CarDetailBean car = new CarDetailBean();
        car.FGUID = "V1";
        car.FName = "ZA-1001";
        car.AGUID = "A1";
        car.GUID = "D1";
        car.ID = "70016081";
        car.Type = "2801";
        car.Cfy = "1";
        return car;
    }

    /**
     * Returns the displayed text of the TextView with that id in the activity's content.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The company's device list as DevicesListActivity shows it, once loaded. */
    private static List<String> deviceRows(Intent intent) {
        // Builds a new list activity from the same pick intent on each call, so the rows come from
        // a fresh load and not from a screen built earlier.
        DevicesListActivity list = Robolectric.buildActivity(DevicesListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Loading is asynchronous: this waits until at least one row exists, and idling the main
        // looper then lets RecyclerView lay out the view holders read below.
        TestServer.waitFor("the device list", () -> rv.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so every
        // row must fit the Robolectric screen for this loop to succeed.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return rows;
    }

    /**
     * Idles the looper so the dialog opened by the previous click exists, then presses the
     * positive button of the latest AlertDialog; the click before must have opened one.
     */
    private static void confirm() {
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Binds and then unbinds on the same company's list; the expected rows show the vehicle name
     * added to the device's row and then removed.
     */
    @Test
    public void bindingAPickedDeviceShowsItBoundAndUnbindingFreesIt() {
        TestServer.login();
        List<Object> events = new ArrayList<>();
        // Records every BaseEvent posted on the RxBus as "code:data", so the bind and unbind can
        // be checked by the events they post.
        RxBus.getDefault().toObservable(BaseEvent.class).subscribe(e -> events.add(e.getEventCode() + ":" + e.getData()));
        // A bare host activity, needed only as the context for newIntent.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        BindDevicesActivity bind = Robolectric.buildActivity(BindDevicesActivity.class,
                BindDevicesActivity.newIntent(host, vehicleOne())).setup().get();
        assertEquals("ZA-1001", text(bind, R.id.tv_car));
        // Tapping the device field starts an activity for a result, and the test checks that its
        // intent carries the vehicle's AGUID as FAgentGUID.
        TestServer.click(bind.findViewById(R.id.tv_devices));
        Intent pick = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals("A1", pick.getStringExtra("FAgentGUID"));

        // The list of company A1 filtered by the typed text; picking the row returns it.
        DevicesListActivity list = Robolectric.buildActivity(DevicesListActivity.class, pick).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // More than one row must load first, so the filter below is seen to narrow the list to
        // exactly one.
        TestServer.waitFor("the device list", () -> rv.getAdapter().getItemCount() > 1);
        ((EditText) list.findViewById(R.id.et_value)).setText("Terminal");
        // The count is checked right after setText with no wait, so the filter must apply as soon
        // as the text changes.
        assertEquals(1, rv.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pick ends with result code 100, which the bind screen is then fed through
        // receiveResult together with the list's result intent.
        assertEquals(100, shadowOf(list).getResultCode());
        shadowOf(bind).receiveResult(pick, 100, shadowOf(list).getResultIntent());
        // The picked device's ID, 80022017, now fills the device field.
        assertEquals("80022017", text(bind, R.id.tv_devices));

        ShadowLooper.idleMainLooper();
        // Bind opens a confirmation dialog; the test confirms it and waits for the screen to
        // finish.
        TestServer.click(bind.findViewById(R.id.tv_bind));
        confirm();
        TestServer.waitFor("the bind", bind::isFinishing);
        // Binding posts event code 6 with the vehicle FGUID V1 as data.
        assertTrue(events.contains("6:V1"));
        // Once bound, the device's row gains the vehicle name as a further bracketed part.
        assertTrue(deviceRows(pick).contains("80022017[Vehicle Terminal][ZA-1001]"));

        // Unbinding sends an empty asset: the device is then free.
        CarDetailBean bound = vehicleOne();
        // Same vehicle V1, now carrying terminal D2 with ID 80022017 (the device bound above), so
        // the unbind screen acts on it.
        bound.GUID = "D2";
        bound.ID = "80022017";
        BindDevicesActivity unbind = Robolectric.buildActivity(BindDevicesActivity.class,
                BindDevicesActivity.newIntent(host, bound)).setup().get();
        TestServer.click(unbind.findViewById(R.id.tv_unbind));
        confirm();
        TestServer.waitFor("the unbind", unbind::isFinishing);
        // Unbinding posts event code 5 with V1 as data.
        assertTrue(events.contains("5:V1"));
        List<String> rows = deviceRows(pick);
        // Both 80022017 and 70016081 are now listed without a vehicle part.
        assertTrue(rows.toString(), rows.contains("80022017[Vehicle Terminal]") && rows.contains("70016081[E-Lock]"));
    }

    /**
     * Checks the period rules on one screen, a successful grant, and then a second screen for the
     * same phone.
     */
    @Test
    public void authorisationIsCheckedSentAndStoredOncePerPhone() {
        TestServer.login();
        // The intent carries only GUIDs, yet the screen must show the stored lock ID 70016081, so
        // the vehicle is stored first.
        AppDataBase.getInstance().insertCarDetailBean(vehicleOne());
        Intent intent = new Intent().putExtra("guid", "D1").putExtra("fguid", "V1").putExtra("aguid", "A1");
        intent.setClassName("com.zaltetix.jointCloud", OpenLockAuthorizeActivity.class.getName());

        OpenLockAuthorizeActivity first = Robolectric.buildActivity(OpenLockAuthorizeActivity.class, intent).setup().get();
        assertEquals("70016081", text(first, R.id.tv_guid));
        ((EditText) first.findViewById(R.id.et_tel)).setText("13900000009");
        ((EditText) first.findViewById(R.id.et_person)).setText("Wang Fang");
        ((EditText) first.findViewById(R.id.tv_duretime)).setText("1200");
        // Typing 1200 shows the hours tip at once, and Confirm is then refused with that tip as a
        // toast.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_tip_hours).getVisibility());
        TestServer.click(first.findViewById(R.id.confirm));
        assertEquals(first.getString(R.string.OpenLock_Page_hours_Tip), ShadowToast.getTextOfLatestToast());
        // A lone "." (the decimal field allows it) is no number: no tip, and Confirm asks for the period.
        ((EditText) first.findViewById(R.id.tv_duretime)).setText(".");
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_tip_hours).getVisibility());
        TestServer.click(first.findViewById(R.id.confirm));
        assertEquals(first.getString(R.string.validity_period_cannot_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) first.findViewById(R.id.tv_duretime)).setText("1.5");
        // 1.5 passes the checks; the result is read from the status dialog's text, not from a
        // toast.
        ShadowLooper.idleMainLooper();
        TestServer.click(first.findViewById(R.id.confirm));
        // statusText gives "" until a status dialog with tv_value is shown, so the wait keeps
        // polling until then.
        TestServer.waitFor("the authorisation", () -> statusText().equals(first.getString(R.string.authorization_success)));

        // The server keeps it: the same phone again is answered 106, shown as already authorised.
        OpenLockAuthorizeActivity again = Robolectric.buildActivity(OpenLockAuthorizeActivity.class, intent).setup().get();
        ((EditText) again.findViewById(R.id.et_tel)).setText("13900000009");
        ((EditText) again.findViewById(R.id.et_person)).setText("Wang Fang");
        ((EditText) again.findViewById(R.id.tv_duretime)).setText("2");
        // The second attempt uses a different period, 2, and is still answered as already
        // authorised for this phone.
        TestServer.click(again.findViewById(R.id.confirm));
        TestServer.waitFor("the repeated authorisation", () -> statusText().equals(again.getString(R.string.authorized)));
    }

    /** The message of the status dialog shown last. */
    private static String statusText() {
        // getLatestDialog is null before any dialog has been shown, and a dialog without tv_value
        // also gives null; both cases return an empty string so callers can poll.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView value = dialog == null ? null : dialog.findViewById(R.id.tv_value);
        return value == null ? "" : value.getText().toString();
    }
}
