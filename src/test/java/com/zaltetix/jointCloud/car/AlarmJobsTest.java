package com.zaltetix.jointCloud.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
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
import java.util.function.BooleanSupplier;

import cloudserver.CloudServer;

/** Jobs 30-33 (alarms) against the stand-in server; a fresh server per test, as the jobs change its alarms. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    private CloudServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        server = CloudServer.start(0);
        System.setProperty("jointcloud.login.url", server.loginUrl());
        // TODO login helper
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Job 30: the inbox lists unhandled common alarms on tab 0 and active-safety alarms on tab 1; "ignore all" handles the common ones. */
    @Test
    public void inboxListsAlarmsByTabAndIgnoresAll() {
        AlarmInfoActivity inbox = Robolectric.buildActivity(AlarmInfoActivity.class, new Intent(app, AlarmInfoActivity.class)).setup().get();
        showInboxTabs(inbox);
        assertEquals(Arrays.asList("AL1", "AL2", "AL4", "AL5"), sorted(guids(inbox)));

        TitleBar titleBar = inbox.findViewById(R.id.titlebar);
        titleBar.rightImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> serverInbox().size() == 2);
        assertEquals(Arrays.asList("AD1", "AD2"), sorted(serverInboxGuids()));
        assertEquals(Collections.emptyList(), guids(inbox));
    }

    /** Job 31: a picked note sent for one alarm handles it; it leaves the inbox and the server's unhandled list. */
    @Test
    public void handlingOneAlarmRemovesIt() {
        ActivityController<AlarmInfoActivity> controller = Robolectric.buildActivity(AlarmInfoActivity.class, new Intent(app, AlarmInfoActivity.class)).setup();
        AlarmInfoActivity inbox = controller.get();
        showInboxTabs(inbox);
        List<String> unhandled = new ArrayList<>(Arrays.asList("AD1", "AD2", "AL1", "AL2", "AL4", "AL5"));
        unhandled.remove(guids(inbox).get(0));
        row(inbox.findViewById(R.id.recycler), 0).findViewById(R.id.tv_write).performClick();
        DealSuggestionActivity deal = Robolectric.buildActivity(DealSuggestionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        ((TitleBar) deal.findViewById(R.id.titlebar)).rightImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.middle_item).performClick();
        assertEquals(deal.getString(R.string.suggestion_havedeal), ((TextView) deal.findViewById(R.id.edit_deal)).getText().toString());
        deal.findViewById(R.id.submit).performClick();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return deal.isFinishing();
        });
        controller.pause().resume();
        assertEquals(unhandled.subList(2, 5), sorted(guids(inbox)));
        assertEquals(unhandled, sorted(serverInboxGuids()));
    }

    /** Job 32: one vehicle's unhandled alarms, then "ignore all" empties the list. */
    @Test
    public void oneCarListsItsUnhandledAlarmsAndIgnoresAll() {
        Intent intent = new Intent(app, AlarmOneCarActivity.class).putExtra("fguid", "V2");
        AlarmOneCarActivity oneCar = Robolectric.buildActivity(AlarmOneCarActivity.class, intent).setup().get();
        RecyclerView list = oneCar.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("ZA-1002[80022017]", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("AL2", ((AlarmOneCarData) adapter(list).getItem(0)).getFGUID());

        ((TitleBar) oneCar.findViewById(R.id.titlebar)).rightImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Job 33: counts per picked car over the dates, narrowed by the type filter; a car's alarms; one alarm with its track on the map. */
    @Test
    public void alarmReportFollowsCarsDatesAndTypesDownToTheMap() {
        AlarmReportActivity report = Robolectric.buildActivity(AlarmReportActivity.class, new Intent(app, AlarmReportActivity.class)).setup().get();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ((TextView) report.findViewById(R.id.tv_start)).setText(day.format(new Date(System.currentTimeMillis() - 3 * 86400_000L)));
        ((TextView) report.findViewById(R.id.tv_end)).setText(day.format(new Date()));
        Map<String, List<String>> picked = new HashMap<>();
        picked.put("AlarmReport", Arrays.asList("V1", "V2"));
        CarDetailLiveData.get().setValue(picked);
        RecyclerView counts = report.findViewById(R.id.rv_list);
        waitFor(() -> counts.getAdapter().getItemCount() == 2 && alarmCount(counts, 0) == 2 && alarmCount(counts, 1) == 2);

        // Type filter: only the first type (overspeed) is checked.
        report.findViewById(R.id.tv_alarm).performClick();
        Intent typeRequest = shadowOf(app).getNextStartedActivity();
        ActivityController<AlarmTypeActivity> types = Robolectric.buildActivity(AlarmTypeActivity.class, typeRequest).setup();
        RecyclerView typeList = types.get().findViewById(R.id.rv_list);
        assertEquals(4, typeList.getAdapter().getItemCount());
        row(typeList, 0).findViewById(R.id.ck).performClick();
        types.get().findViewById(R.id.complete).performClick();
        shadowOf(report).receiveResult(typeRequest, shadowOf(types.get()).getResultCode(), shadowOf(types.get()).getResultIntent());
        waitFor(() -> alarmCount(counts, 0) == 0 && alarmCount(counts, 1) == 2);

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        row(counts, 1).performClick();
        AlarmReportDetailActivity detail = Robolectric.buildActivity(AlarmReportDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView alarms = detail.findViewById(R.id.rv_list);
        waitFor(() -> alarms.getAdapter().getItemCount() == 2 && ((AlarmCommonInfoData) adapter(alarms).getItem(0)).getStartLocation() != null);
        assertEquals("AL2", ((AlarmCommonInfoData) adapter(alarms).getItem(0)).getFGUID());

        row(alarms, 0).performClick();
        AlarmDetailMapActivity map = Robolectric.buildActivity(AlarmDetailMapActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GoogleMap[] googleMap = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mapView_google)).getMapAsync(m -> googleMap[0] = m);
        waitFor(() -> googleMap[0] != null && !googleMap[0].getPolylines().isEmpty());
        assertEquals(3, googleMap[0].getPolylines().get(0).getPoints().size());
        assertEquals(2, googleMap[0].getMarkers().size());
    }

    /** Waits for the inbox's fetch, then shows tab 1 (checked) and tab 0 again, each drawn from the stored alarms. */
    private void showInboxTabs(AlarmInfoActivity inbox) {
        waitFor(() -> AlarmDataManager.getInstance().queryAllAlarmData().size() == 6);
        TabLayout tabs = inbox.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        waitFor(() -> guids(inbox).size() == 2);
        assertEquals(Arrays.asList("AD1", "AD2"), sorted(guids(inbox)));
        tabs.getTabAt(0).select();
        waitFor(() -> guids(inbox).size() > 2);
    }

    private static List<String> guids(Activity inbox) {
        ShadowLooper.idleMainLooper();
        List<String> guids = new ArrayList<>();
        for (Object o : adapter(inbox.findViewById(R.id.recycler)).getData()) {
            guids.add(((AlarmData) o).getFGUID());
        }
        return guids;
    }

    /** The unhandled alarms the server answers now. */
    private List<AlarmData> serverInbox() {
        List<List<AlarmData>> answer = new ArrayList<>();
        CarApi.get().QueryMessageAlarmListTop100(new Bean01Callback<AlarmBean>() {
            @Override
            public void onSuccess(AlarmBean bean) {
                answer.add(bean.getFObject());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
            }
        });
        waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }

    private List<String> serverInboxGuids() {
        List<String> guids = new ArrayList<>();
        for (AlarmData a : serverInbox()) {
            guids.add(a.getFGUID());
        }
        return guids;
    }

    private static int alarmCount(RecyclerView counts, int position) {
        return ((AlarmCommonData) adapter(counts).getItem(position)).getFAlarmCount();
    }

    private static BaseRecyclerAdapter<?> adapter(RecyclerView list) {
        return (BaseRecyclerAdapter<?>) list.getAdapter();
    }

    /** The row view at the position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
