/*
 * Runs the report, fuel, temperature and sensor screens one at a time under Robolectric in the
 * "zh" locale, against a CloudServer that TestServer.start launches once for the class. Before
 * each test the default time zone is shifted so local time is near noon, then TestServer logs in.
 * Each test then starts its screen with start, which records the controller for teardown, and sets
 * the picker's answer on the process-wide CarDetailLiveData. Reports get a map from a screen key
 * to GUIDs; the curve and sensor screens get a CarDetailBean. Results arrive asynchronously and
 * are polled with TestServer.waitFor. next taps a row and builds the activity the tap asked for,
 * because Robolectric only records started intents.
 */
package com.zaltetix.jointCloud.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.car.activity.LockDetailMapActivity;
import com.zaltetix.jointCloud.car.activity.LockReportActivity;
import com.zaltetix.jointCloud.car.activity.LockReportDetailActivity;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeData;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportBean;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportInfoBean;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.activity.OilActivity;
import com.zaltetix.jointCloud.home.activity.OpenLockReportActivity;
import com.zaltetix.jointCloud.home.activity.ParkReportActivity;
import com.zaltetix.jointCloud.home.activity.ParkReportMapActivity;
import com.zaltetix.jointCloud.home.activity.SwitchLockActivity;
import com.zaltetix.jointCloud.home.activity.SwitchLockMapActivity;
import com.zaltetix.jointCloud.home.activity.TemperatureHumidityActivity;
import com.zaltetix.jointCloud.home.activity.TemperatureSensorActivity;
import com.zaltetix.jointCloud.home.activity.TravelReportDetailActivity;
import com.zaltetix.jointCloud.home.activity.TravelReportMapActivity;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.park_report.ParkReportData;
import com.zaltetix.jointCloud.home.model.switchlock_report.SwitchLockData;
import com.zaltetix.jointCloud.home.model.tem_hum.TemCallback;
import com.zaltetix.jointCloud.home.model.tem_hum.TemperatureBean;
import com.zaltetix.jointCloud.room.manager.AlarmTypeManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import cloudserver.CloudServer;

/**
 * Jobs 37-44 (reports, fuel and temperature curves, temperature sensors) against the stand-in
 * server, on the Baidu side (the "zh" locale). The picker's answer is set on CarDetailLiveData as
 * CarTreeActivity/DeviceTreeActivity hand it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class ReportJobsTest {
    private static CloudServer server;
    /**
     * The JVM's default zone before logIn shifts it; stopServer puts it back so later test classes
     * do not run in the shifted zone.
     */
    private static TimeZone zone;
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screens a test started; destroyed after it, so none still observes the shared picker answer. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
        zone = TimeZone.getDefault();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /** Local time near noon, so the data's records (hours before now) fall on today and the days before. */
    @Before
    public void logIn() {
        // The offset is 12 minus the current UTC hour, so local time reads 12:xx. At 05:xx UTC
        // this gives "GMT+07:00"; at 20:xx UTC, "GMT-08:00". %+03d always writes a sign and two
        // digits. Offsets run from +12 (UTC hour 0) to -11 (UTC hour 23).
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", 12 - LocalTime.now(ZoneOffset.UTC).getHour())));
        // Logs in after the zone change, so everything from here on sees the shifted local time.
        TestServer.login();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Destroying each screen stops it observing the shared CarDetailLiveData, so a later
            // test's pick cannot reach it.
            screen.pause().stop().destroy();
        }
    }

    /** Job 37: open and close counts per car (narrowed by the alarm types), a car's records, one record on the map. */
    @Test
    public void lockReport() {
        AlarmTypeData overspeed = new AlarmTypeData();
        overspeed.setFType(1);
        // Stored before LockReportActivity starts, so the alarm type is already in the local store
        // when the screen opens.
        AlarmTypeManager.getInstance().insertAlarmData(overspeed);
        LockReportActivity report = start(LockReportActivity.class, null);
        RecyclerView counts = report.findViewById(R.id.rv_list);
        // Dates from two days ago to today, with cars V1 and V2, under the "LockReport" key.
        pick(report, 2, "LockReport", "V1", "V2");
        TestServer.waitFor("lock counts", () -> counts.getAdapter().getItemCount() == 2);
        LockReportBean v1 = item(counts, 0);
        // Five values are packed into one list so a single assertion reports them all on failure.
        // ZA-1002 is still listed even though its open count is 0.
        assertEquals(Arrays.asList("ZA-1001", 2, 3, "ZA-1002", 0), Arrays.asList(v1.getFVehicleName(), v1.getFOpenCount(),
                v1.getFCloseCount(), ((LockReportBean) item(counts, 1)).getFVehicleName(), ((LockReportBean) item(counts, 1)).getFOpenCount()));

        LockReportDetailActivity detail = next(LockReportDetailActivity.class, TestServer.row(counts, 0));
        RecyclerView records = detail.findViewById(R.id.rv_list);
        // Rows can appear before their address, so the wait also requires the first record's
        // address.
        TestServer.waitFor("lock records", () -> records.getAdapter().getItemCount() == 6 && ((LockReportInfoBean) item(records, 0)).address != null);
        assertEquals("ZA-1001[70016081]", ((TitleBar) detail.findViewById(R.id.titlebar)).titleText.getText().toString());
        // The first record has view type 1.
        assertEquals(1, ((LockReportInfoBean) item(records, 0)).getViewType());
        LockDetailMapActivity map = next(LockDetailMapActivity.class, TestServer.row(records, 0));
        assertEquals(app.getString(R.string.lock), text(map, R.id.tv_two));
        assertEquals("ZA-1001[70016081]", text(map, R.id.tv_one));
    }

    /** Job 38: a device's child-lock records grouped by day, one of them on the map. */
    @Test
    public void switchLockReport() {
        SwitchLockActivity report = start(SwitchLockActivity.class, null);
        RecyclerView list = report.findViewById(R.id.rv_list);
        pick(report, 2, "SwitchLockReport", "D1");
        TestServer.waitFor("child-lock records", () -> list.getAdapter().getItemCount() == 2 && ((SwitchLockData) item(list, 1)).getAddress() != null);
        SwitchLockData unlock = item(list, 1);
        assertEquals(Arrays.asList("0101", 1, 0), Arrays.asList(unlock.getFSubAssetID(), unlock.getFType(), unlock.getViewType()));
        assertEquals("0101", ((TextView) TestServer.row(list, 0).findViewById(R.id.tv_num)).getText().toString());

        SwitchLockMapActivity map = next(SwitchLockMapActivity.class, TestServer.row(list, 1));
        assertEquals(app.getString(R.string.unlock), text(map, R.id.tv_two));
        // The map holds exactly one overlay for the tapped record.
        assertEquals(1, ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays().size());

        // Back on the list, a range with no records shows "No data" and leaves no earlier row to tap.
        screens.remove(0).pause().stop().destroy();
        ((TextView) report.findViewById(R.id.tv_start)).setText("2020-01-01");
        ((TextView) report.findViewById(R.id.tv_end)).setText("2020-01-31");
        // The date fields were written directly above; setting the answer again is what makes the
        // screen query with the new range.
        CarDetailLiveData.get().setValue(Collections.singletonMap("SwitchLockReport", Collections.singletonList("D1")));
        TestServer.waitFor("no records", () -> report.findViewById(R.id.empty_ly).getVisibility() == View.VISIBLE);
        // The adapter really is empty, so no row from the earlier query is left to tap.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Job 39: the mock screen starts from the manifest with its fixed rows. */
    @Test
    public void openLockReportMock() {
        OpenLockReportActivity mock = start(OpenLockReportActivity.class, null);
        // The screen is started with no picker answer; the 7 rows are there right after setup.
        assertEquals(7, ((RecyclerView) mock.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    /** Job 40: the stops of the picked cars that start in the range, one on the map. */
    @Test
    public void parkingReport() {
        ParkReportActivity report = start(ParkReportActivity.class, null);
        RecyclerView list = report.findViewById(R.id.rv_list);
        // One day back, so the range is yesterday through today.
        pick(report, 1, "ParkReport", "V1", "V2");
        TestServer.waitFor("stops", () -> list.getAdapter().getItemCount() == 2 && ((ParkReportData) item(list, 0)).getStartLocation() != null);
        // The durations are seconds: 69600 is 19 h 20 min and 1800 is 30 min. The later rows are
        // only read after the wait confirms the first row's start location.
        assertEquals(Arrays.asList("ZA-1002", 69600, 1, 1800), Arrays.asList(((ParkReportData) item(list, 0)).getFVehicleName(),
                ((ParkReportData) item(list, 0)).getFDuration(), ((ParkReportData) item(list, 0)).getFStatus(), ((ParkReportData) item(list, 1)).getFDuration()));

        ParkReportMapActivity map = next(ParkReportMapActivity.class, TestServer.row(list, 0));
        assertEquals("ZA-1002[80022017]", text(map, R.id.tv_one));
    }

    /** Job 41: today's trip of the picked car, on the map with its track. */
    @Test
    public void drivingReport() {
        TravelReportDetailActivity report = start(TravelReportDetailActivity.class, null);
        RecyclerView list = report.findViewById(R.id.rv_list);
        // daysBack 0 makes start and end both today.
        pick(report, 0, "TravelReport", "V2");
        // The end location fills in later than the row itself, so the wait requires it to be
        // non-empty.
        TestServer.waitFor("trips", () -> list.getAdapter().getItemCount() == 1 && !text(TestServer.row(list, 0), R.id.tv_end_location).isEmpty());
        assertEquals("4km", text(TestServer.row(list, 0), R.id.tv_mileage));

        TravelReportMapActivity map = next(TravelReportMapActivity.class, TestServer.row(list, 0));
        MapView mapView = map.findViewById(R.id.bmapView);
        TestServer.waitFor("the track", () -> !mapView.getMap().getOverlays().isEmpty());
        // The first overlay is the track line, with 5 points.
        assertEquals(5, ((Polyline) mapView.getMap().getOverlays().get(0)).getPoints().size());
    }

    /** Job 42: the picked car's fuel points of today, then of the day before. */
    @Test
    public void fuelCurve() {
        OilActivity oil = start(OilActivity.class, null);
        CarDetailBean car = new CarDetailBean();
        car.FGUID = "V2";
        car.temperName = "ZA-1002";
        // Curve screens take a single CarDetailBean as the pick, not a map of GUIDs.
        CarDetailLiveData.get().setValue(car);
        LineChart chart = oil.findViewById(R.id.chart);
        TestServer.waitFor("today's fuel", () -> chart.getData().getDataSetCount() == 4);
        // Checks data sets 0 and 1 of the four.
        assertEquals(Arrays.asList(147f, 130f, 61.25f), Arrays.asList(set(chart, 1).getYMax(), set(chart, 1).getYMin(), set(chart, 0).getYMax()));

        // Uses this class's click helper, which waits 600 ms first.
        click(oil.findViewById(R.id.arrow_left));
        // Today's chart also has 4 sets, so the 180 maximum is what shows that yesterday's data
        // has replaced it.
        TestServer.waitFor("yesterday's fuel", () -> chart.getData().getDataSetCount() == 4 && set(chart, 1).getYMax() == 180f);
        assertEquals(147f, set(chart, 1).getYMin(), 0f);
    }

    /** Job 43: a temperature and a humidity line per sensor of the picked car today; a line ticked off stays in the chart. */
    @Test
    public void temperatureCurves() {
        TemperatureHumidityActivity curves = start(TemperatureHumidityActivity.class, null);
        CarDetailBean car = new CarDetailBean();
        car.FGUID = "V3";
        car.temperName = "ZB-2001";
        CarDetailLiveData.get().setValue(car);
        LineChart chart = curves.findViewById(R.id.chart);
        TestServer.waitFor("the curves", () -> chart.getData().getDataSetCount() == 4);
        assertEquals(Arrays.asList(9.5f, 4.3f, 62f, -17.5f, -18.2f), Arrays.asList(set(chart, 0).getYMax(), set(chart, 0).getYMin(),
                set(chart, 1).getYMax(), set(chart, 2).getYMax(), set(chart, 2).getYMin()));
        View sensor2 = ((ViewGroup) curves.findViewById(R.id.ly_sensors)).getChildAt(1);
        assertEquals(app.getString(R.string.Sensor) + 2, text(sensor2, R.id.tv_title));
        // The checkbox label joins the sensor's highest and lowest temperature with "~".
        assertEquals(app.getString(R.string.temperature) + "-17.5℃~-18.2℃", text(sensor2, R.id.ck_temperature));
        sensor2.findViewById(R.id.ck_humidity).performClick();
        // Unticking humidity leaves the data-set count unchanged.
        assertEquals(4, chart.getData().getDataSetCount());
    }

    /** Job 44: a device's sensors; a new ID saved, one unbound and a sync, each reaching the server. */
    @Test
    public void temperatureSensors() {
        TemperatureSensorActivity sensors = start(TemperatureSensorActivity.class, null);
        CarDetailBean device = new CarDetailBean();
        device.FGUID = "D3";
        device.FName = "80033025";
        CarDetailLiveData.get().setValue(device);
        RecyclerView list = sensors.findViewById(R.id.rv_list);
        // The list has 6 rows.
        TestServer.waitFor("the sensors", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("T0012202", ((TemperatureBean) item(list, 1)).FTempID);
        assertEquals("-18.0℃", text(TestServer.row(list, 1), R.id.tv_temperature));

        ((TextView) TestServer.row(list, 2).findViewById(R.id.et_num)).setText("T0012203");
        click(sensors.findViewById(R.id.tv_save));
        // The server count shows the save arrived; the row's FAssetID shows the list was reloaded
        // from the server.
        TestServer.waitFor("the saved sensor", () -> serverSensors().size() == 3 && ((TemperatureBean) item(list, 2)).FAssetID != null);
        TestServer.row(list, 0).findViewById(R.id.unbind).performClick();
        TestServer.waitFor("the unbound sensor", () -> serverSensors().size() == 2);
        // The first bound sensor was the one removed, so the remaining two are in order.
        assertEquals(Arrays.asList("T0012202", "T0012203"), Arrays.asList(serverSensors().get(0).FTempID, serverSensors().get(1).FTempID));

        click(sensors.findViewById(R.id.tv_syn));
        // The sync shows up as a timestamp on the second sensor the server reports.
        TestServer.waitFor("the sync", () -> serverSensors().get(1).FDateTime != null);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // A null intent becomes an explicit intent for the screen; setup takes the activity
        // through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent == null ? new Intent(app, screen) : intent).setup();
        // Inserted at the front so teardown and screens.remove(0) close the newest screen first.
        screens.add(0, controller);
        return controller.get();
    }

    /** Dates from daysBack days ago to today, then the cars or devices as the picker answers them. */
    private static void pick(Activity report, int daysBack, String key, String... guids) {
        // SimpleDateFormat uses the default zone, which logIn has shifted, so the "today" written
        // here matches the screen's local day.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ((TextView) report.findViewById(R.id.tv_start)).setText(day.format(new Date(System.currentTimeMillis() - daysBack * 86400_000L)));
        ((TextView) report.findViewById(R.id.tv_end)).setText(day.format(new Date()));
        // The map is keyed by the screen's own key, mirroring the shape CarTreeActivity and
        // DeviceTreeActivity hand back.
        Map<String, List<String>> picked = new HashMap<>();
        picked.put(key, Arrays.asList(guids));
        CarDetailLiveData.get().setValue(picked);
    }

    /** Clicks the view (past the screens' fast-click guard) and starts the screen it opened. */
    private <T extends Activity> T next(Class<T> screen, View view) {
        click(view);
        // Robolectric records the intent rather than launching it; the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the activity from the recorded intent keeps the extras the row put there.
        return start(screen, intent);
    }

    private static void click(View view) {
        // Moving the clock 600 ms gets this click past the screens' fast-click guard after the
        // previous one.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        TestServer.click(view);
    }

    @SuppressWarnings("unchecked")
    private static <T> T item(RecyclerView list, int position) {
        // The caller chooses T; a wrong type fails at the caller's first use, not here. Assumes
        // the adapter is a BaseRecyclerAdapter.
        return (T) ((BaseRecyclerAdapter<?>) list.getAdapter()).getItem(position);
    }

    private static String text(Object parent, int id) {
        // Accepts either an Activity or a View as the parent, so the same helper reads screens and
        // list rows.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static ILineDataSet set(LineChart chart, int index) {
        // Data sets are indexed in the order the chart was given them.
        return chart.getData().getDataSetByIndex(index);
    }

    /** The sensors the server now has on D3. */
    private static List<TemperatureBean> serverSensors() {
        // The Answer collects the async callback, and await blocks until it arrives.
        TestServer.Answer<TemCallback> answer = new TestServer.Answer<>();
        HomeApi.get().QueryTempSensorInfoByFAssetGUID("D3", answer);
        // Copied into a new list so the caller holds its own list, not the server response's.
        return new ArrayList<>(answer.await().value.getFObject());
    }
}
