/*
 * Exercises the alarm screens (inbox, one vehicle's list, alarm report down to the map) against a
 * server that each test starts and logs into, and stops afterwards. Each test builds a screen with
 * Robolectric, takes the intent that screen started from the application shadow, and builds the
 * next screen from it. It then polls the main looper through TestServer.waitFor until the adapters
 * hold the expected rows. Handled alarms are checked on both sides: in the screen's adapter and in
 * the server's own unhandled list, with both GUID lists sorted before they are compared.
 */
package com.zaltetix.jointCloud.car;

import static com.zaltetix.jointCloud.TestServer.click;
import static com.zaltetix.jointCloud.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.google.android.material.tabs.TabLayout;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.car.activity.AlarmDetailMapActivity;
import com.zaltetix.jointCloud.car.activity.AlarmInfoActivity;
import com.zaltetix.jointCloud.car.activity.AlarmOneCarActivity;
import com.zaltetix.jointCloud.car.activity.AlarmReportActivity;
import com.zaltetix.jointCloud.car.activity.AlarmReportDetailActivity;
import com.zaltetix.jointCloud.car.activity.AlarmTypeActivity;
import com.zaltetix.jointCloud.car.activity.DealSuggestionActivity;
import com.zaltetix.jointCloud.car.model.alarm.AlarmBean;
import com.zaltetix.jointCloud.car.model.alarm.AlarmData;
import com.zaltetix.jointCloud.car.model.alarm_onecar.AlarmOneCarData;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmCommonData;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmCommonInfoData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.room.manager.AlarmDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cloudserver.CloudServer;

/**
 * Jobs 30-33 (alarms). Each test gets a fresh stand-in server, as the jobs handle its alarms. In Chinese ("zh"),
 * where addresses come from the Baidu geocoder stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class AlarmJobsTest {
    /**
     * Set per test rather than inherited from ServerTest, whose server lives for the whole class.
     */
    private CloudServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Must run before login: start() points the login address at this server's port.
        server = TestServer.start();
        // Stores the answer's base address and token and rebinds NetworkManager, so every CarApi
        // call below reaches this server.
        TestServer.login();
    }

    @After
    public void stopServer() {
        // Stops the server started in logIn, so the next test starts from the data file again.
        server.stop();
    }

    /** Job 30: the inbox lists unhandled common alarms on tab 0 and active-safety alarms on tab 1; "ignore all" handles the common ones. */
    @Test
    public void inboxListsAlarmsByTabAndIgnoresAll() {
        // setup() creates, starts, resumes and shows the inbox, which starts its fetch.
        AlarmInfoActivity inbox = Robolectric.buildActivity(AlarmInfoActivity.class, new Intent(app, AlarmInfoActivity.class)).setup().get();
        // Leaves tab 0 (the common alarms) selected.
        showInboxTabs(inbox);
        // Sorted, because the test does not rely on the adapter's order.
        assertEquals(Arrays.asList("AL1", "AL2", "AL4", "AL5"), sorted(guids(inbox)));

        ((TitleBar) inbox.findViewById(R.id.titlebar)).rightImage.performClick();
        // The title bar's right image opens a confirm dialog; tv_right is its confirm button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // guids() idles the looper on every poll, so the adapter's update is applied before it is
        // read.
        waitFor("the common tab to empty", () -> guids(inbox).isEmpty());
        // Only the two active-safety alarms stay unhandled on the server, so "ignore all" touched
        // only tab 0's alarms.
        assertEquals(Arrays.asList("AD1", "AD2"), serverInbox());
    }

    /** Job 31: a picked note sent for one alarm handles it; it leaves the inbox and the server's unhandled list. */
    @Test
    public void handlingOneAlarmRemovesIt() {
        // The controller is kept so that the inbox can be paused and resumed after the handling
        // screen closes.
        ActivityController<AlarmInfoActivity> controller = Robolectric.buildActivity(AlarmInfoActivity.class, new Intent(app, AlarmInfoActivity.class)).setup();
        AlarmInfoActivity inbox = controller.get();
        showInboxTabs(inbox);
        // All six unhandled GUIDs, sorted; the alarm about to be handled is dropped, and the list
        // stays sorted. E.g. if row 0 is AL1: AD1, AD2, AL2, AL4, AL5.
        List<String> unhandled = new ArrayList<>(Arrays.asList("AD1", "AD2", "AL1", "AL2", "AL4", "AL5"));
        unhandled.remove(guids(inbox).get(0));
        // tv_write on the row starts DealSuggestionActivity; its intent is read back on the next
        // line.
        TestServer.row(inbox.findViewById(R.id.recycler), 0).findViewById(R.id.tv_write).performClick();
        DealSuggestionActivity deal = Robolectric.buildActivity(DealSuggestionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        ((TitleBar) deal.findViewById(R.id.titlebar)).rightImage.performClick();
        // middle_item picks a stock note, which fills edit_deal with suggestion_havedeal.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.middle_item));
        assertEquals(deal.getString(R.string.suggestion_havedeal), ((TextView) deal.findViewById(R.id.edit_deal)).getText().toString());
        click(deal.findViewById(R.id.submit));
        // Each poll moves the looper clock 100 ms ahead, so tasks the screen posted with a delay
        // get to run.
        waitFor("the handling screen to close", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return deal.isFinishing();
        });
        // Pause then resume, as coming back from the handling screen does, before reading the list
        // again.
        controller.pause().resume();
        // subList(2, 5) skips AD1 and AD2 (tab 1's) and keeps the three common alarms still open;
        // in the AL1 example: AL2, AL4, AL5.
        assertEquals(unhandled.subList(2, 5), sorted(guids(inbox)));
        // The server's list is all six minus the one handled.
        assertEquals(unhandled, serverInbox());
    }

    /** Job 32: one vehicle's unhandled alarms, then "ignore all" empties the list. */
    @Test
    public void oneCarListsItsUnhandledAlarmsAndIgnoresAll() {
        // The screen reads the vehicle from the "fguid" extra.
        Intent intent = new Intent(app, AlarmOneCarActivity.class).putExtra("fguid", "V2");
        AlarmOneCarActivity oneCar = Robolectric.buildActivity(AlarmOneCarActivity.class, intent).setup().get();
        RecyclerView list = oneCar.findViewById(R.id.recycler_view);
        // V2 has two unhandled alarms.
        waitFor("V2's alarms", () -> list.getAdapter().getItemCount() == 2);
        // The row title is the plate followed by the bracketed number.
        assertEquals("ZA-1002[80022017]", ((TextView) TestServer.row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("AL2", ((AlarmOneCarData) adapter(list).getItem(0)).getFGUID());

        ((TitleBar) oneCar.findViewById(R.id.titlebar)).rightImage.performClick();
        // Same confirm dialog as the inbox's "ignore all".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitFor("an empty list", () -> list.getAdapter().getItemCount() == 0);
    }

    /** Job 33: counts per picked car over the dates, narrowed by the type filter; a car's alarms; one alarm with its track on the map. */
    @Test
    public void alarmReportFollowsCarsDatesAndTypesDownToTheMap() {
        AlarmReportActivity report = Robolectric.buildActivity(AlarmReportActivity.class, new Intent(app, AlarmReportActivity.class)).setup().get();
        // Locale.US keeps the date text independent of the "zh" configuration; the range runs from
        // three days (3 × 86 400 000 ms) before now to today.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ((TextView) report.findViewById(R.id.tv_start)).setText(day.format(new Date(System.currentTimeMillis() - 3 * 86400_000L)));
        ((TextView) report.findViewById(R.id.tv_end)).setText(day.format(new Date()));
        // As CarTreeActivity hands over the cars picked for the report.
        Map<String, List<String>> picked = new HashMap<>();
        // The map key tells the receiving screen which picker result is meant for it.
        picked.put("AlarmReport", Arrays.asList("V1", "V2"));
        // Setting the value makes the report query the counts for V1 and V2.
        CarDetailLiveData.get().setValue(picked);
        RecyclerView counts = report.findViewById(R.id.rv_list);
        // Row 0 and row 1 each count two alarms over the range.
        waitFor("both cars' counts", () -> counts.getAdapter().getItemCount() == 2 && alarmCount(counts, 0) == 2 && alarmCount(counts, 1) == 2);

        // Type filter: only the first type (overspeed) is checked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the screen drops taps within 500 ms of the last
        // tv_alarm starts AlarmTypeActivity, whose intent is taken on the next line.
        click(report.findViewById(R.id.tv_alarm));
        Intent typeRequest = shadowOf(app).getNextStartedActivity();
        ActivityController<AlarmTypeActivity> types = Robolectric.buildActivity(AlarmTypeActivity.class, typeRequest).setup();
        RecyclerView typeList = types.get().findViewById(R.id.rv_list);
        // Four alarm types are offered.
        assertEquals(4, typeList.getAdapter().getItemCount());
        TestServer.row(typeList, 0).findViewById(R.id.ck).performClick();
        // complete sets the picker's result.
        click(types.get().findViewById(R.id.complete));
        // The two screens are built separately, so the picker's result is handed to the report by
        // hand, as returning to it would do.
        shadowOf(report).receiveResult(typeRequest, shadowOf(types.get()).getResultCode(), shadowOf(types.get()).getResultIntent());
        // With only the first type, row 0 falls to 0 and row 1 keeps both of its alarms.
        waitFor("the overspeed counts", () -> alarmCount(counts, 0) == 0 && alarmCount(counts, 1) == 2);

        // Moves the clock past the tap guard again before the next tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Row 1's tap starts AlarmReportDetailActivity for that car.
        TestServer.row(counts, 1).performClick();
        AlarmReportDetailActivity detail = Robolectric.buildActivity(AlarmReportDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView alarms = detail.findViewById(R.id.rv_list);
        waitFor("V2's alarms with addresses", () -> alarms.getAdapter().getItemCount() == 2
                && ((AlarmCommonInfoData) adapter(alarms).getItem(0)).getStartLocation() != null);
        assertEquals("AL2", ((AlarmCommonInfoData) adapter(alarms).getItem(0)).getFGUID());

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Tapping the alarm starts AlarmDetailMapActivity.
        TestServer.row(alarms, 0).performClick();
        AlarmDetailMapActivity map = Robolectric.buildActivity(AlarmDetailMapActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // In Chinese, on the Baidu map: the track and its start and end markers.
        List<Overlay> overlays = ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays();
        waitFor("the track", () -> overlays.stream().anyMatch(o -> o instanceof Polyline));
        // The track has three points.
        assertEquals(3, overlays.stream().filter(o -> o instanceof Polyline).map(o -> ((Polyline) o).getPoints().size()).findFirst().get().intValue());
        // Two markers, the track's start and end.
        assertEquals(2, overlays.stream().filter(o -> o instanceof Marker).count());
    }

    /** Job 33's type filter as the report sends it ("1, 2"): only those types of the car's alarms are listed; one opens on the map. */
    @Test
    public void reportDetailKeepsToTheChosenTypes() {
        // A null dataTypes extra leaves the list unfiltered: both of V1's alarms.
        AlarmReportDetailActivity all = Robolectric.buildActivity(AlarmReportDetailActivity.class, reportRow("V1", null)).setup().get();
        waitFor("all of V1's alarms", () -> ((RecyclerView) all.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        // The filter string uses the report's ", " separator.
        AlarmReportDetailActivity some = Robolectric.buildActivity(AlarmReportDetailActivity.class, reportRow("V1", "1, 2")).setup().get();
        RecyclerView alarms = some.findViewById(R.id.rv_list);
        waitFor("V1's alarms of types 1 and 2", () -> alarms.getAdapter().getItemCount() == 1);
        // Only AL3 of V1's alarms has type 1 or 2.
        assertEquals("AL3", ((AlarmCommonInfoData) adapter(alarms).getItem(0)).getFGUID());

        // Low battery has no marker image of its own: the map marks the alarm with the plain one.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        TestServer.row(alarms, 0).performClick();
        AlarmDetailMapActivity map = Robolectric.buildActivity(AlarmDetailMapActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // One Marker is enough to show the alarm was placed.
        assertTrue(((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays().stream().anyMatch(o -> o instanceof Marker));
    }

    /** The extras AlarmReportActivity puts when a car's count row is tapped, over the last three days. */
    private Intent reportRow(String vehicleGuid, String dataTypes) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // TitleName is set to the GUID itself; the tests here do not check the title.
        return new Intent(app, AlarmReportDetailActivity.class).putExtra("FVGuid", vehicleGuid).putExtra("dataTypes", dataTypes)
                .putExtra("startDate", day.format(new Date(System.currentTimeMillis() - 3 * 86400_000L)))
                .putExtra("endDate", day.format(new Date())).putExtra("TitleName", vehicleGuid);
    }

    /** Waits for the inbox's fetch, then shows tab 1 (checked) and tab 0 again, each drawn from the stored alarms. */
    private void showInboxTabs(AlarmInfoActivity inbox) {
        // Six alarms reach the local store: four common, two active-safety.
        waitFor("the stored inbox", () -> AlarmDataManager.getInstance().queryAllAlarmData().size() == 6);
        TabLayout tabs = inbox.findViewById(R.id.tablayout);
        // Tab 1 is drawn first, so that returning to tab 0 redraws the list from the stored
        // alarms.
        tabs.getTabAt(1).select();
        waitFor("tab 1", () -> guids(inbox).size() == 2);
        assertEquals(Arrays.asList("AD1", "AD2"), sorted(guids(inbox)));
        tabs.getTabAt(0).select();
        // More than two rows means tab 1's two rows have been replaced.
        waitFor("tab 0", () -> guids(inbox).size() > 2);
    }

    /**
     * Idles the looper first, so posted adapter changes are seen; it is called inside waitFor's
     * checks.
     */
    private static List<String> guids(Activity inbox) {
        ShadowLooper.idleMainLooper();
        List<String> guids = new ArrayList<>();
        for (Object o : adapter(inbox.findViewById(R.id.recycler)).getData()) {
            guids.add(((AlarmData) o).getFGUID());
        }
        return guids;
    }

    /** The GUIDs of the unhandled alarms the server answers now, sorted. */
    private static List<String> serverInbox() {
        // Queried directly through CarApi, independent of any screen.
        TestServer.Answer<AlarmBean> answer = new TestServer.Answer<>();
        CarApi.get().QueryMessageAlarmListTop100(answer);
        List<String> guids = new ArrayList<>();
        // Sorted through sorted() below, to compare with the fixed expected lists.
        for (AlarmData a : answer.await().value.getFObject()) {
            guids.add(a.getFGUID());
        }
        return sorted(guids);
    }

    private static int alarmCount(RecyclerView counts, int position) {
        return ((AlarmCommonData) adapter(counts).getItem(position)).getFAlarmCount();
    }

    private static BaseRecyclerAdapter<?> adapter(RecyclerView list) {
        return (BaseRecyclerAdapter<?>) list.getAdapter();
    }

    /**
     * Sorts a copy, so the adapter's own data list is not reordered.
     */
    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}
