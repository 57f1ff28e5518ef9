/*
 * Drives the event report, the active-safety report and the behaviour portrait against one server
 * that runs for the whole class. Before each test it logs in, clears the stored event and ADAS
 * types, and stores the vehicles from the vehicle tree, where list rows and the portrait look them
 * up. Screens are opened through TestServer.open, so the @After step destroys every one. Each tap
 * goes through clickLater, which moves the looper clock 600 ms first; the intent the tap started
 * is then read from the activity's shadow and opened in turn. Type pickers are built on their own,
 * and their result is handed back with receiveResult.
 */
package com.zaltetix.jointCloud.car;

import static com.zaltetix.jointCloud.TestServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.Constant;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.activity.EventDetailMapActivity;
import com.zaltetix.jointCloud.car.activity.EventReportActivity;
import com.zaltetix.jointCloud.car.activity.EventReportDetailActivity;
import com.zaltetix.jointCloud.car.activity.EventTypeActivity;
import com.zaltetix.jointCloud.car.activity.SafetyDetailMapActivity;
import com.zaltetix.jointCloud.car.activity.SafetyReportActivity;
import com.zaltetix.jointCloud.car.activity.SafetyReportDetailActivity;
import com.zaltetix.jointCloud.car.activity.SafetyTypeActivity;
import com.zaltetix.jointCloud.car.model.event_report.EventDetailData;
import com.zaltetix.jointCloud.car.model.event_report.EventReportData;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyDetailData;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyReportData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.activity.BehavioralActivity;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.room.AppDataBase;
import com.zaltetix.jointCloud.room.manager.EventTypeManager;
import com.zaltetix.jointCloud.room.manager.SafetyTypeManager;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Jobs 34-36 (event report, active-safety report, behaviour portrait) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest extends ServerTest {
    /**
     * The test application, used for intents and string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Logs in, stores the vehicles as MainActivity's polling does (the list rows look their plates
     * up there) and starts with no stored event or ADAS types, as a first run does.
     */
    @Before
    public void logIn() {
        // Logs in again for each test, though the server runs once per class.
        TestServer.login();
        // With both type tables empty, the reports must fetch and store the types; the waits below
        // count them (4 event types, 3 ADAS types).
        AppDataBase.getDatabase(app).getEventTypeDao().deleteAllData();
        AppDataBase.getDatabase(app).getSafetyTypeDao().deleteAllData();
        // TestServer.await throws an AssertionError unless the answer's Result is 200.
        store(TestServer.await(NetworkManager.getInstance().queryAdminVehicleTree()));
    }

    @After
    public void closeScreens() {
        // Without this, an open screen would keep receiving RxBus events and picker results in
        // later tests.
        TestServer.closeScreens();
    }

    /**
     * Job 34 (Baidu map, as in Chinese): counts per picked car over the dates, narrowed to one type;
     * a car's events by day; one event with its track.
     */
    @Test
    @Config(qualifiers = "zh")
    public void eventReportFollowsCarsDatesAndTypesDownToTheTrack() {
        // Without the zh qualifier on a test, screens below use the Google map; this test sets it
        // so the map is Baidu's.
        EventReportActivity report = open(EventReportActivity.class, new Intent(app, EventReportActivity.class));
        // Counts come back in the order the cars were picked: V1, V2, V3.
        RecyclerView counts = pickCarsAndDates(report, "EventReport", "V1", "V2", "V3");
        // The wait covers both the three counts and the four stored types, since the picker lists
        // the stored types.
        TestServer.waitFor("event counts and types", () -> eventCounts(counts).equals(Arrays.asList(2, 1, 1))
                && EventTypeManager.getInstance().queryAllData().size() == 4);

        // Type filter: only "Leave fence" (type 4).
        Intent typeRequest = click(report, R.id.tv_alarm);
        // Built from the intent that tv_alarm started.
        ActivityController<EventTypeActivity> types = Robolectric.buildActivity(EventTypeActivity.class, typeRequest).setup();
        RecyclerView typeList = types.get().findViewById(R.id.rv_list);
        assertEquals(4, typeList.getAdapter().getItemCount());
        // Row 3 is the fourth type, "Leave fence" (type 4).
        TestServer.row(typeList, 3).findViewById(R.id.ck).performClick();
        types.get().findViewById(R.id.complete).performClick();
        // Hands the picker's result to the report, as returning to it would.
        shadowOf(report).receiveResult(typeRequest, shadowOf(types.get()).getResultCode(), shadowOf(types.get()).getResultIntent());
        // Only V1 and V2 have a fence exit in the range.
        TestServer.waitFor("filtered counts", () -> eventCounts(counts).equals(Arrays.asList(1, 1, 0)));

        // Row 0 is V1; the tap starts the detail screen.
        Intent detailIntent = clickRow(report, counts, 0);
        assertEquals("ZA-1001[70016081]", detailIntent.getStringExtra("TitleName"));
        // The chosen type is passed on as the filter string.
        assertEquals("4", detailIntent.getStringExtra("dataTypes"));
        EventReportDetailActivity detail = open(EventReportDetailActivity.class, detailIntent);
        RecyclerView events = detail.findViewById(R.id.rv_list);
        // The start address arrives after the list, so the wait also needs it.
        TestServer.waitFor("the car's events", () -> events.getAdapter().getItemCount() == 1
                && ((EventDetailData) adapter(events).getItem(0)).getStartLocation() != null);
        assertEquals("EV1", ((EventDetailData) adapter(events).getItem(0)).getFGUID());
        // The first row of a day shows the day header.
        assertEquals(View.VISIBLE, TestServer.row(events, 0).findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.VISIBLE, TestServer.row(events, 0).findViewById(R.id.content_one).getVisibility());

        EventDetailMapActivity map = open(EventDetailMapActivity.class, clickRow(detail, events, 0));
        MapView mapView = map.findViewById(R.id.bmapView);
        // The track is drawn only after its points arrive.
        TestServer.waitFor("the track", () -> track(mapView) != null);
        // The track points between leaving and re-entering the fence (09:15, 09:30, 09:45).
        assertEquals(3, track(mapView).getPoints().size());
    }

    /**
     * Job 35: counts per car over the dates and the checked ADAS types; a car's alarms by day;
     * photo, audio and video evidence; the map.
     */
    @Test
    public void safetyReportShowsCountsAlarmsEvidenceAndMap() {
        SafetyReportActivity report = open(SafetyReportActivity.class, new Intent(app, SafetyReportActivity.class));
        // The second car, V4, has three ADAS alarms; V3 has none.
        RecyclerView counts = pickCarsAndDates(report, "SafetyReport", "V3", "V4");
        TestServer.waitFor("ADAS counts and types", () -> safetyCounts(counts).equals(Arrays.asList(0, 3))
                && SafetyTypeManager.getInstance().queryAllData().size() == 3);

        // Type filter: fatigue (101) and forward collision (103).
        Intent typeRequest = click(report, R.id.tv_alarm);
        ActivityController<SafetyTypeActivity> types = Robolectric.buildActivity(SafetyTypeActivity.class, typeRequest).setup();
        RecyclerView typeList = types.get().findViewById(R.id.rv_list);
        assertEquals(3, typeList.getAdapter().getItemCount());
        // Here the whole row is tapped, not its check box, to check the type.
        TestServer.row(typeList, 0).performClick();
        // Rows 0 and 2 are fatigue (101) and forward collision (103).
        TestServer.row(typeList, 2).performClick();
        types.get().findViewById(R.id.complete).performClick();
        shadowOf(report).receiveResult(typeRequest, shadowOf(types.get()).getResultCode(), shadowOf(types.get()).getResultIntent());
        // One of V4's three alarms is of the third type, so its count falls to 2.
        TestServer.waitFor("filtered counts", () -> safetyCounts(counts).equals(Arrays.asList(0, 2)));
        // Row 1 is V4.
        Intent detailIntent = clickRow(report, counts, 1);
        // Chosen types are joined with ", ".
        assertEquals("101, 103", detailIntent.getStringExtra("dataTypes"));
        SafetyReportDetailActivity detail = open(SafetyReportDetailActivity.class, detailIntent);
        RecyclerView alarms = detail.findViewById(R.id.rv_list);
        // Waits for the second alarm's start address.
        TestServer.waitFor("the car's alarms and their places", () -> alarms.getAdapter().getItemCount() == 2
                && ((SafetyDetailData) adapter(alarms).getItem(1)).getStartLocation() != null);
        SafetyDetailData newest = (SafetyDetailData) adapter(alarms).getItem(0);
        SafetyDetailData older = (SafetyDetailData) adapter(alarms).getItem(1);
        // Listed newest first.
        assertEquals(Arrays.asList("AD3", "AD1"), Arrays.asList(newest.getFGUID(), older.getFGUID()));
        // A day header over each day's first alarm: the two are 80 minutes apart, on one day
        // unless the data's dates, moved to the present, put midnight between them.
        boolean oneDay = newest.getFStartTime().substring(0, 10).equals(older.getFStartTime().substring(0, 10));
        // The first row always carries a day header.
        assertEquals(View.VISIBLE, TestServer.row(alarms, 0).findViewById(R.id.tv_title).getVisibility());
        // The second row shows a header only if it falls on another day than the first.
        assertEquals(oneDay ? View.GONE : View.VISIBLE, TestServer.row(alarms, 1).findViewById(R.id.tv_title).getVisibility());

        // AD1 has a photo and a video, AD3 an audio file.
        assertEquals("1", ((TextView) TestServer.row(alarms, 1).findViewById(R.id.tv_tip_photo)).getText().toString());
        // clickLater moves the clock past the tap guard and clears ButterKnife's debounce flag
        // before tapping.
        clickLater(TestServer.row(alarms, 1).findViewById(R.id.tv_photo));
        // dialogContent() is null while no dialog shows, so a dismissed dialog can't satisfy the
        // wait.
        TestServer.waitFor("the photo", () -> dialogContent() instanceof ImageView);
        ShadowDialog.getLatestDialog().dismiss();

        // Registers the audio source with the player shadow: a 3000 ms length and no prepare
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://files.example/adas/ad3.wav"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        clickLater(TestServer.row(alarms, 0).findViewById(R.id.tv_voice));
        // The dialog's tv_value shows event_voice_playing once playback starts.
        TestServer.waitFor("the audio", () -> ShadowDialog.getLatestDialog() != null
                && app.getString(R.string.event_voice_playing).equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_value))));
        ShadowDialog.getLatestDialog().dismiss();

        clickLater(TestServer.row(alarms, 1).findViewById(R.id.tv_video));
        TestServer.waitFor("the video", () -> dialogContent() instanceof FrameLayout
                && ((FrameLayout) dialogContent()).getChildAt(0) instanceof VideoView);
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping the row's content area starts SafetyDetailMapActivity.
        SafetyDetailMapActivity map = open(SafetyDetailMapActivity.class, clickIn(detail, TestServer.row(alarms, 1).findViewById(R.id.ll_content)));
        // A one-slot array lets the map callback hand the map out of the lambda.
        GoogleMap[] googleMap = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mapView_google)).getMapAsync(m -> googleMap[0] = m);
        // Waits until the map has been delivered and carries a marker.
        TestServer.waitFor("the alarm on the map", () -> googleMap[0] != null && !googleMap[0].getMarkers().isEmpty());
    }

    /** Job 36: the picker opens in behaviour mode; a driver's and then a vehicle's scores reach the radar. */
    @Test
    public void behaviourRadarShowsTheScoresOfThePickedDriverOrVehicle() {
        BehavioralActivity portrait = open(BehavioralActivity.class, new Intent(app, BehavioralActivity.class));
        // Tapping et_value starts the car picker; its intent is checked below.
        Intent picker = clickIn(portrait, portrait.findViewById(R.id.et_value));
        assertEquals("com.zaltetix.jointCloud.car.activity.CarTreeActivity", picker.getComponent().getClassName());
        // The "statue" extra tells the picker to run in behaviour mode; isSingle allows one
        // choice.
        assertEquals(Constant.TreeType.BEHAVIOR, picker.getIntExtra("statue", 0));
        assertTrue(picker.getBooleanExtra("isSingle", false));
        RadarChart chart = portrait.findViewById(R.id.chart);

        // As DriverTreeFragment hands over a driver: Type "1".
        CarDetailBean driver = new CarDetailBean();
        driver.FGUID = "DR2";
        driver.FName = "Zhang Min";
        driver.temperName = "Zhang Min";
        driver.Type = "1";
        // Setting the live value is what the portrait reacts to; Type "1" marks the pick as a
        // driver.
        CarDetailLiveData.get().setValue(driver);
        // Zhang Min drives ZA-1002: two overspeed alarms (speeding 60) and a fence exit (80), no ADAS alarms (100).
        TestServer.waitFor("the driver's radar", () -> chart.getData() != null);
        // The radar's lowest score, 60, is the overspeed score, and its highest, 100, the ADAS
        // score.
        assertEquals(60f, chart.getData().getDataSetByIndex(0).getYMin(), 0f);
        assertEquals(100f, chart.getData().getDataSetByIndex(0).getYMax(), 0f);
        // The total score shown.
        assertEquals("Score 88", text(portrait.findViewById(R.id.tv_score)));

        // ZB-2002: three ADAS alarms of different types (80 each), no overspeed or fence exit.
        CarDetailLiveData.get().setValue(AppDataBase.getInstance().queryCarDetailBeanByFGuid("V4"));
        // V4 was stored in @Before; its lowest radar score, 80, comes from the ADAS alarms.
        TestServer.waitFor("the vehicle's radar", () -> chart.getData().getDataSetByIndex(0).getYMin() == 80f);
        // Same total as the driver's, from different per-category scores.
        assertEquals("Score 88", text(portrait.findViewById(R.id.tv_score)));
    }

    /** Sets a three-day range and hands the cars over as CarTreeActivity does for the report's key; returns the count list. */
    private static RecyclerView pickCarsAndDates(Activity report, String key, String... cars) {
        // Dates are written straight into the screen's text views, from three days before now to
        // today.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ((TextView) report.findViewById(R.id.tv_start)).setText(day.format(new Date(System.currentTimeMillis() - 3 * 86400_000L)));
        ((TextView) report.findViewById(R.id.tv_end)).setText(day.format(new Date()));
        Map<String, List<String>> picked = new HashMap<>();
        picked.put(key, Arrays.asList(cars));
        // Setting the map is what starts the report's query for these cars.
        CarDetailLiveData.get().setValue(picked);
        return report.findViewById(R.id.rv_list);
    }

    /**
     * Event counts in adapter order, one per picked car.
     */
    private static List<Integer> eventCounts(RecyclerView counts) {
        List<Integer> list = new ArrayList<>();
        for (Object row : adapter(counts).getData()) {
            list.add(((EventReportData) row).getFEventCount());
        }
        return list;
    }

    /**
     * Alarm counts in adapter order, one per picked car.
     */
    private static List<Integer> safetyCounts(RecyclerView counts) {
        List<Integer> list = new ArrayList<>();
        for (Object row : adapter(counts).getData()) {
            list.add(((SafetyReportData) row).getFAlarmCount());
        }
        return list;
    }

    /**
     * The first Polyline overlay on the map, or null while none is drawn.
     */
    private static Polyline track(MapView mapView) {
        for (Overlay overlay : mapView.getMap().getOverlays()) {
            if (overlay instanceof Polyline) {
                return (Polyline) overlay;
            }
        }
        return null;
    }

    /** Stores each vehicle node's car as MainActivity.recursiveTraversal does. */
    private static void store(List<CarNodeBean> nodes) {
        // Walks the tree depth first: a type-2 node with a car is stored, and any other node with
        // children is descended into; a type-2 node without a car is also descended into if it has
        // children.
        for (CarNodeBean node : nodes) {
            if (node.FNType == 2 && node.FCar != null) {
                // The node's GUID, name, parent GUID and display name are copied onto the car
                // before it is inserted.
                node.FCar.FGUID = node.FGUID;
                node.FCar.FName = node.FName;
                node.FCar.AGUID = node.AGUID;
                node.FCar.temperName = node.getCarName();
                AppDataBase.getInstance().insertCarDetailBean(node.FCar);
            } else if (node.FChild != null) {
                store(node.FChild);
            }
        }
    }

    /** Clicks after the screens' 500 ms double-click guard and returns the activity it started. */
    private Intent click(Activity activity, int id) {
        // Looks the view up by id, then taps it.
        return clickIn(activity, activity.findViewById(id));
    }

    private Intent clickIn(Activity activity, View view) {
        // Returns null if the tap started no activity.
        clickLater(view);
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent clickRow(Activity activity, RecyclerView list, int position) {
        // Lays the list out so the row exists before it is tapped.
        return clickIn(activity, TestServer.row(list, position));
    }

    private static void clickLater(View view) {
        // 600 ms clears the 500 ms guard even right after a previous tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        TestServer.click(view);
    }

    /** The content view of the latest dialog while it shows. */
    private static View dialogContent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null while no dialog has been shown or the latest one is dismissed; otherwise the first
        // child of the dialog's content frame.
        return dialog == null || !dialog.isShowing() ? null : ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View view) {
        // Null-safe, for a dialog view that is not there yet.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static BaseRecyclerAdapter<?> adapter(RecyclerView list) {
        // Both screens' lists use BaseRecyclerAdapter, whose getItem and getData the tests read.
        return (BaseRecyclerAdapter<?>) list.getAdapter();
    }

}
