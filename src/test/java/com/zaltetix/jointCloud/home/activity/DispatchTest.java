/*
 * Robolectric tests of the dispatch screens, each run against a new server that logIn starts and
 * stopServer stops. logIn fills what the screens read before any test opens one: the vehicle tree
 * in LocalFile, one Room row per car, the device list, and an empty picker result. Each test opens
 * screens through open, taps with click, reads lists through page, rows and text, and polls with
 * waitFor until asynchronous answers land. Where a change must reach the server, departures asks
 * it directly instead of trusting the screen.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.activity.AlarmMessageActivity;
import com.zaltetix.jointCloud.car.activity.LockDetailMapActivity;
import com.zaltetix.jointCloud.car.activity.SwitchLockDetailsActivity;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportInfoBean;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.dispatch.DispatchBean;
import com.zaltetix.jointCloud.home.model.dispatch.DispatchCallBack;
import com.zaltetix.jointCloud.room.AppDao;
import com.zaltetix.jointCloud.room.AppDataBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cloudserver.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.zaltetix.jointCloud.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 48-51 (dispatch) against a fresh stand-in server per test, as they change its departures. The
 * departures of North Freight (A1): R1 arrived (ZA-1001, three lock records on the way), R2 sent
 * (ZA-1002, one overspeed alarm on the way), R3 not sent (ZA-1001).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class DispatchTest {
    /**
     * Assigned in logIn and stopped in stopServer, so no two tests share departures.
     */
    private CloudServer server;

    /** Logs in and keeps what MainActivity's polling keeps: the trees, and the cars as Room rows. */
    @Before
    public void logIn() {
        server = TestServer.start();
        TestServer.login();
        // TestServer.await returns the tree before anything is stored from it, so the cars below
        // come from this login's answer.
        List<CarNodeBean> vehicles = TestServer.await(NetworkManager.getInstance().queryAdminVehicleTree());
        LocalFile.setVehicleTree(vehicles);
        // The screens read the cars through AppDaoManager, which opens AppDataBase.getDatabase.
        AppDao cars = AppDataBase.getDatabase(MyApplication.getInstance()).getDao();
        // Emptied first, so the table holds exactly the cars of the tree just fetched.
        cars.deleteAllCarDetailBean();
        for (CarDetailBean car : cars(vehicles, new ArrayList<>())) {
            cars.insertCarDetailBean(car);
        }
        LocalFile.saveDeviceList(TestServer.await(NetworkManager.getInstance().queryAdminAssetTree()));
        // The picker result is shared between screens; resetting it keeps a value left by an
        // earlier test from reaching a screen opened here.
        CarDetailLiveData.get().setValue(null);
    }

    /** Destroys the screens, as the shared pickers' results and trees are watched by every open one. */
    @After
    public void stopServer() {
        TestServer.closeScreens();
        server.stop();
    }

    /**
     * Job 48: the tabs list A1's departures by status; the keyword filters; completing and voiding move
     * them; another company's list replaces them.
     */
    @Test
    public void departuresListByStatusFilterAndMoveWhenCompletedOrVoided() {
        Activity list = open(DispatchListActivity.class, null);
        // The arrived tab (status flag 2) is read without tapping it, so the list screen loads it
        // on its own.
        waitFor("the arrived tab", () -> rows(page(list, 2)).size() == 1);
        // A row reads as its visible texts joined by spaces, so the vehicle name and bracketed
        // device ID come first.
        assertTrue(rows(page(list, 2)).get(0).startsWith("ZA-1001[70016081]"));
        tab(list, R.string.have_send);
        waitFor("the sent tab", () -> rows(page(list, 1)).size() == 1);
        assertTrue(rows(page(list, 1)).get(0).startsWith("ZA-1002[80022017] " + list.getString(R.string.train_status_have)));

        ((TextView) list.findViewById(R.id.tv_value)).setText("Li Wei");
        // The asserts follow without waitFor, so they rely on the keyword filtering both tabs as
        // the text is set.
        assertEquals(0, rows(page(list, 1)).size());
        assertEquals(1, rows(page(list, 2)).size());
        ((TextView) list.findViewById(R.id.tv_value)).setText("");

        // Completing the sent departure asks for confirmation; tv_right of the latest dialog
        // confirms it.
        row(page(list, 1), 0).findViewById(R.id.tv_train_finish).performClick();
        TestServer.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitFor("the sent tab to empty", () -> rows(page(list, 1)).isEmpty());
        tab(list, R.string.arrived);
        // The completed departure joins the one already arrived, taking the tab from 1 row to 2.
        waitFor("the completed one under arrived", () -> rows(page(list, 2)).size() == 2);

        tab(list, R.string.no_send);
        waitFor("the not-sent tab", () -> rows(page(list, 0)).size() == 1);
        row(page(list, 0), 0).findViewById(R.id.tv_invalid_train).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the voided one to leave", () -> rows(page(list, 0)).isEmpty());
        // Voiding is checked on the server as well: A1 has no departure left with flag 0.
        assertEquals(0, departures("A1", 0).size());

        tab(list, R.string.arrived);
        assertEquals(2, rows(page(list, 2)).size());
        click(list.findViewById(R.id.company));
        // The company picker is opened with the intent the list itself started, as the list would
        // launch it.
        RecyclerView companies = open(CompanyTreeActivity.class, shadowOf(list).getNextStartedActivity()).findViewById(R.id.car_tree_recycler);
        waitFor("the companies", () -> rows(companies).contains("South Cold Chain"));
        // rows lists children in layout order, so its index is also the child index for
        // getChildAt.
        companies.getChildAt(rows(companies).indexOf("South Cold Chain")).performClick();
        waitFor("South Cold Chain's (no) arrivals", () -> rows(page(list, 2)).isEmpty());
    }

    /** Job 49: a dispatch of a picked device with its line and main driver appears as not sent. */
    @Test
    public void issuedDispatchAppearsAsNotSent() {
        Activity form = open(TrainNumDistributionActivity.class, null);
        click(form.findViewById(R.id.et_deviceid));
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The list of the started intent is checked before opening the picker with that intent.
        assertEquals(13, picker.getIntExtra("statue", 0));
        RecyclerView tree = open(DeviceTreeActivity.class, picker).findViewById(R.id.car_tree_recycler);
        waitFor("the car tree", () -> rows(tree).contains("ZB-2001[80033025]"));
        tree.getChildAt(rows(tree).indexOf("ZB-2001[80033025]")).performClick();
        // Picking a device fills the main driver once its answer arrives, hence the wait.
        waitFor("the main driver", () -> text(form, R.id.et_driver).equals("Chen Jie"));
        assertEquals("ZB-2001", text(form, R.id.et_travel));

        click(form.findViewById(R.id.et_travel_line_name));
        Intent lines = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity lineScreen = open(TrainLineActivity.class, lines);
        RecyclerView lineList = lineScreen.findViewById(R.id.rv_list);
        waitFor("the lines of South Cold Chain", () -> rows(lineList).size() == 1);
        lineList.getChildAt(0).performClick();
        // Robolectric does not carry a result from one activity to another, so the line screen's
        // result is handed to the form by hand.
        shadowOf(form).receiveResult(lines, shadowOf(lineScreen).getResultCode(), shadowOf(lineScreen).getResultIntent());
        assertEquals("Cold Store - Market", text(form, R.id.et_travel_line_name));

        ((TextView) form.findViewById(R.id.et_delivery_bill)).setText("WB-NEW");
        click(form.findViewById(R.id.et_arriver_time));
        // The arrival time takes two dialogs in turn, each accepted with its positive button.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        click(form.findViewById(R.id.confirm));
        // An emptied device field shows the form accepted the dispatch.
        waitFor("the form to clear", () -> text(form, R.id.et_deviceid).isEmpty());

        DispatchBean sent = departures("A2", 0).get(0);
        // One joined string, so a mismatch shows every field at once.
        assertEquals("ZB-2001 80033025 Cold Store - Market Chen Jie 13800000003 WB-NEW", sent.getFVehicleName() + " " + sent.getFAssetID()
                + " " + sent.getFRouteName() + " " + sent.getFDriverName() + " " + sent.getFDriverPhone() + " " + sent.getFWaybill());
        assertEquals("DR3", sent.getFDriverGUID());
    }

    /** Job 49's rules: an edit saves onto the same departure; a device already on a departure is refused. */
    @Test
    public void editSavesTheDepartureAndABusyDeviceIsRefused() {
        DispatchBean waiting = departures("A1", 0).get(0);
        // The bare Activity only serves as the intent's context; it_type 1 with the departure's
        // JSON opens the form on an existing departure.
        Intent edit = new Intent(Robolectric.buildActivity(Activity.class).setup().get(), TrainNumDistributionActivity.class)
                .putExtra("it_type", 1).putExtra("it_json", new Gson().toJson(waiting));
        Activity form = open(TrainNumDistributionActivity.class, edit);
        ((TextView) form.findViewById(R.id.et_goods_name)).setText("Paper");
        click(form.findViewById(R.id.confirm));
        waitFor("the save", () -> departures("A1", 0).get(0).getFGoods().equals("Paper"));
        // The same FGUID, vehicle and device show the edit replaced the departure instead of
        // adding one.
        assertEquals(waiting.getFGUID() + " V1 D1", departures("A1", 0).get(0).getFGUID() + " " + departures("A1", 0).get(0).getFVehicleGUID()
                + " " + departures("A1", 0).get(0).getFAssetGUID());

        // Back out of the saved form; a new one for ZA-1001, whose device is on that waiting departure.
        TestServer.close(form);
        // The intent is reused with it_type 0 and empty JSON, so it opens a new, blank form.
        edit.putExtra("it_type", 0).putExtra("it_json", "");
        form = open(TrainNumDistributionActivity.class, edit);
        // The car is handed over as the device picker would, using the V1 row stored by logIn.
        CarDetailLiveData.get().setValue(AppDataBase.getDatabase(MyApplication.getInstance()).getDao().queryCarDetailBeanByFGuid("V1"));
        ((TextView) form.findViewById(R.id.et_travel_line_name)).setText("Depot - Port");
        ((TextView) form.findViewById(R.id.et_arriver_time)).setTag(Long.MAX_VALUE);
        click(form.findViewById(R.id.confirm));
        String busy = form.getString(R.string.Vehicle_equipment_occupied);
        waitFor("the refusal", () -> {
            // The latest dialog may not hold a tv_value yet, hence the null check before reading
            // it.
            View shown = ShadowDialog.getLatestDialog().findViewById(R.id.tv_value);
            return shown != null && busy.contentEquals(((TextView) shown).getText());
        });
        // The refused dispatch left A1 with only its one waiting departure.
        assertEquals(1, departures("A1", 0).size());
    }

    /** Job 50: a departure's lock records, oldest first, from its device while it ran; one opens on the map. */
    @Test
    public void lockRecordsOfADepartureOpenOnTheMap() {
        // R1 is the arrived departure with three lock records.
        SwitchLockDetailsActivity screen = open(SwitchLockDetailsActivity.class, fromList(SwitchLockDetailsActivity.class, "R1"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitFor("the records", () -> rows(list).size() == 3);
        String unlock = screen.getString(R.string.unlock);
        assertTrue(rows(list).get(0).contains(unlock + " ZA-1001[70016081]"));
        // The leading space makes the lock word match only as a separate text, not as the end of a
        // longer one.
        assertTrue(rows(list).get(1).contains(" " + screen.getString(R.string.lock) + " ZA-1001[70016081]"));
        assertTrue(rows(list).get(2).contains(unlock + " ZA-1001[70016081]"));

        // A row shows the default address until its lookup answers; the tap waits for the real
        // one.
        waitFor("the address", () -> !text(row(list, 2), R.id.tv_location).equals(ErrorConstant.getDefaultAddress()));
        click(row(list, 2));
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(LockDetailMapActivity.class.getName(), map.getComponent().getClassName());
        LockReportInfoBean record = (LockReportInfoBean) map.getSerializableExtra("alarmCommonInfoData");
        // The record travels to the map as a Serializable extra; the latitude is compared within
        // 1e-6.
        assertEquals(22.485, record.getFLatitude(), 1e-6);
    }

    /** Job 51: a departure's alarms are those of its device while it ran; the arrived one had none. */
    @Test
    public void faultsOfADepartureComeFromItsDevicesAlarms() {
        AlarmMessageActivity screen = open(AlarmMessageActivity.class, fromList(AlarmMessageActivity.class, "R2"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitFor("the alarm", () -> rows(list).size() == 1);
        // The alarm type is the text shown under the zh qualifier this class runs with.
        assertTrue(rows(list).get(0).startsWith("ZA-1002[80022017] 超速报警"));

        AlarmMessageActivity none = open(AlarmMessageActivity.class, fromList(AlarmMessageActivity.class, "R1"));
        // An empty list cannot be waited for, so the looper runs a second before the count is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, rows(none.findViewById(R.id.rv_list)).size());
    }


    /** As DispatchListFragment opens a departure's records: the departure's FGUID under "FVGuid". */
    private static Intent fromList(Class<? extends Activity> screen, String departure) {
        // The bare Activity only serves as the intent's context.
        return new Intent(Robolectric.buildActivity(Activity.class).setup().get(), screen).putExtra("FVGuid", departure);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T opened = TestServer.open(screen, intent);
        // Running the main looper a second lets the screen's posted work and first loads finish
        // before the caller reads it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return opened;
    }

    /** A tap a second after the last one (the screens drop quicker repeats). */
    private static void click(View view) {
        // Idling first keeps consecutive taps at least a second apart.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestServer.click(view);
    }

    /** The departures of a company with the status flag, as the server answers them. */
    private static List<DispatchBean> departures(String company, int status) {
        TestServer.Answer<DispatchCallBack> answer = new TestServer.Answer<>();
        // Status flags follow the tabs: 0 not sent, 1 sent, 2 arrived.
        HomeApi.get().QueryDepartureListByFAgentGUID(company, status, answer);
        // await blocks until the callback answers, then the departures are taken from the answer's
        // Table1.
        return answer.await().value.getFObject().getTable1();
    }

    /** Taps the status tab with that title; the screen then loads the tab. */
    private static void tab(Activity list, int title) {
        // If no text matches, find returns null and the tap throws.
        find(list.findViewById(R.id.magicindicator), list.getString(title)).performClick();
    }

    private static View find(View view, String text) {
        // Depth-first: the first TextView whose text equals the title wins, before any later
        // sibling.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list of the tab with that status flag. */
    private static RecyclerView page(Activity list, int status) {
        for (Fragment tab : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its status flag under "statue", the key page matches
            // against.
            if (tab.getArguments().getInt("statue") == status) {
                return tab.getView().findViewById(R.id.rv_list);
            }
        }
        // Fails the test when no tab with that flag has been created.
        throw new AssertionError("no tab " + status);
    }

    private static String text(Object screen, int id) {
        // The same lookup serves a whole screen or a single row.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static View row(RecyclerView list, int index) {
        // Called only for its layout, so that the rows exist as children.
        rows(list);
        return list.getChildAt(index);
    }

    /** The texts of the shown rows, each row's visible non-empty texts joined. */
    private static List<String> rows(RecyclerView list) {
        // An exact 480 by 4000 size lets the RecyclerView lay out its rows without a window; the
        // height leaves room for every row of these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i), new StringBuilder()).toString());
        }
        return rows;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Hidden or empty TextViews add nothing, and a hidden group is skipped with all its
        // children; a space goes only between two texts, so a name and a status give "name
        // status".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            out.append(out.length() > 0 ? " " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The Room rows MainActivity keeps: each vehicle node with a device, with its vehicle's GUID, name and company. */
    private static List<CarDetailBean> cars(List<CarNodeBean> nodes, List<CarDetailBean> out) {
        for (CarNodeBean node : nodes) {
            // Only a type 2 node with a car becomes a row; its children are not searched further.
            if (node.FNType == 2 && node.FCar != null) {
                // The car bean takes the node's GUID, name and company, which is how the screens
                // find it by vehicle.
                node.FCar.FGUID = node.FGUID;
                node.FCar.FName = node.FName;
                node.FCar.AGUID = node.AGUID;
                out.add(node.FCar);
            } else if (node.FChild != null) {
                cars(node.FChild, out);
            }
        }
        return out;
    }
}
