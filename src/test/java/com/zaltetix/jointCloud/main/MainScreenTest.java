package com.zaltetix.jointCloud.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.alarm.AlarmBean;
import com.zaltetix.jointCloud.car.model.alarm.AlarmData;
import com.zaltetix.jointCloud.entities.VersionRes;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.UploadBleBean;
import com.zaltetix.jointCloud.room.manager.AlarmDataManager;
import com.zaltetix.jointCloud.room.manager.UploadBleBeanManager;
import com.zaltetix.jointCloud.utlis.AppUtils;
import com.zaltetix.jointCloud.utlis.DialogUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cloudserver.CloudServer;

/**
 * Jobs 5 and 6: MainActivity's update prompt and its background sync, through the calls it
 * makes (NetworkManager, HomeApi, CarApi, the Room managers, DialogUtils). MainActivity itself
 * joins the build once all its pages do.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static CloudServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void newerVersionIsOfferedAndOpensItsLink() {
        TestServer.login();
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<VersionRes> versions = TestServer.await(NetworkManager.getInstance().queryAdminAppVersion());
        VersionRes res = versions.get(0);
        assertTrue("1.0.0".compareTo(res.getFAppVersion()) < 0);
        // As MainActivity.updateVersion shows it.
        DialogUtils.getInstance().showConfirmDialog(activity, activity.getString(R.string.xupdate_lab_update),
                activity.getString(R.string.xupdate_lab_ready_update, res.getFAppVersion()), null, null,
                res.getFIsForceUpgrade() != 1, true, () -> AppUtils.startWebView(activity, res.getFAppUrl()));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New version 1.0.1 is ready, update now?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(res.getFAppUrl(), browser.getDataString());
    }

    @Test
    public void syncUploadsQueuedLockRecordsAndFetchesTreePositionsAndAlarms() {
        TestServer.login();
        UploadBleBean record = new UploadBleBean();
        record.setFGUID("D1");
        record.setFDataType("0");
        record.setFLatitude("22.54");
        record.setFLongitude("113.95");
        record.setFBattery("77");
        UploadBleBeanManager.getInstance().insertData(record);
        // As MainActivity.uploadBleData: each queued record is sent and deleted once accepted.
        for (UploadBleBean queued : UploadBleBeanManager.getInstance().queryAllData()) {
            TestServer.Answer<BaseBean> answer = new TestServer.Answer<>();
            HomeApi.get().uploadData(queued, answer);
            assertNotNull(answer.await().failure, answer.value);
            UploadBleBeanManager.getInstance().deleteData(queued);
        }
        assertTrue(UploadBleBeanManager.getInstance().queryAllData().isEmpty());

        // The polling: the vehicle tree gives the bound devices, whose positions come next.
        List<CarNodeBean> tree = TestServer.await(NetworkManager.getInstance().queryAdminVehicleTree());
        List<String> guids = new ArrayList<>();
        collectDevices(tree, guids);
        assertEquals(4, guids.size());
        List<CarListData> cars = TestServer.await(NetworkManager.getInstance().getCarInfo(String.join(",", guids)));
        assertEquals(4, cars.size());
        for (CarListData car : cars) {
            if ("70016081".equals(car.ID)) {
                assertEquals(1, car.Lock.LS);
                assertEquals(77, car.Lock.Bat);
            }
        }
        assertEquals(1, TestServer.await(NetworkManager.getInstance().queryAdminAssetTree()).size());

        // As MainActivity.initAlarmData and getNum: the latest alarms replace the local table,
        // whose size is the badge.
        TestServer.Answer<AlarmBean> alarms = new TestServer.Answer<>();
        CarApi.get().QueryMessageAlarmListTop100(alarms);
        List<AlarmData> latest = alarms.await().value.getFObject();
        assertFalse(latest.isEmpty());
        AlarmDataManager.getInstance().deleteAllAlarmData();
        for (AlarmData alarm : latest) {
            AlarmDataManager.getInstance().insertAlarmData(alarm);
        }
        assertEquals(latest.size(), AlarmDataManager.getInstance().queryAllAlarmData().size());
    }

    /** As MainActivity.recursiveTraversal: the GUIDs of the devices bound to vehicle nodes. */
    private static void collectDevices(List<CarNodeBean> nodes, List<String> guids) {
        for (CarNodeBean node : nodes) {
            if (node.FNType == 2 && node.FCar != null) {
                guids.add(node.FCar.GUID);
            } else if (node.FChild != null) {
                collectDevices(node.FChild, guids);
            }
        }
    }
}
