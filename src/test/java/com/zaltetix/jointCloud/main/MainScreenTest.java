/*
 * Robolectric tests of MainActivity opened through TestServer: the update prompt for a newer app
 * version and its link, and the start-up sync that sends queued lock records, stores the vehicle
 * tree, asset tree and alarms, and shows the pages behind the bottom tabs. Each test opens the
 * screen into main, and closeMain destroys it after.
 */
package com.zaltetix.jointCloud.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.entities.VersionRes;
import com.zaltetix.jointCloud.home.model.UploadBleBean;
import com.zaltetix.jointCloud.main.activity.MainActivity;
import com.zaltetix.jointCloud.room.manager.AlarmDataManager;
import com.zaltetix.jointCloud.room.manager.UploadBleBeanManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 5 and 6 on MainActivity: the update prompt, the pages and the background sync. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTest {
    /**
     * Set by every test; closeMain relies on it not being null.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        main.pause().stop().destroy();
    }

    @Test
    public void newerVersionIsOfferedAndOpensItsLink() {
        main = TestServer.openMain();
        MainActivity screen = main.get();
        // The version record the server returns, used to check the link the prompt opens.
        VersionRes res = TestServer.await(NetworkManager.getInstance().queryAdminAppVersion()).get(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.xupdate_lab_ready_update, "1.0.1"), shadowOf(dialog).getMessage().toString());
        // Nothing is started while the prompt is only showing; the browser opens after OK.
        assertNull("the link opens only on OK", shadowOf(screen).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser intent is a VIEW of the version record's FAppUrl.
        assertEquals(res.getFAppUrl(), browser.getDataString());
    }

    @Test
    public void syncUploadsQueuedLockRecordsAndStoresTreeCarsAndAlarms() {
        // A lock record queued before the screen opens, so the start-up sync has one to send.
        UploadBleBean record = new UploadBleBean();
        record.setFGUID("D1");
        record.setFDataType("0");
        record.setFLatitude("22.54");
        record.setFLongitude("113.95");
        record.setFBattery("77");
        UploadBleBeanManager.getInstance().insertData(record);
        main = TestServer.openMain();
        MainActivity screen = main.get();

        // The queue empties once the record is sent, which marks the upload as done.
        TestServer.waitFor("the queued record to be sent", () -> UploadBleBeanManager.getInstance().queryAllData().isEmpty());
        CarListData lock = TestServer.await(NetworkManager.getInstance().getCarInfo("D1")).get(0);
        assertEquals(1, lock.Lock.LS);
        // The server's reading of that lock now carries the battery level 77 sent in the record.
        assertEquals(77, lock.Lock.Bat);

        // The polling: the vehicle tree (its devices' GUIDs), the asset tree, the latest alarms (the badge).
        assertEquals(4, MyApplication.getInstance().selectCarId.split(",").length);
        assertEquals(MyApplication.getInstance().selectCarId, LocalFile.getSelectcarid());
        assertEquals(1, LocalFile.getDeviceList().size());
        TestServer.waitFor("the alarms", () -> AlarmDataManager.getInstance().queryAllAlarmData().size() == 6);
        // The badge shows the count of stored alarms, six.
        assertEquals("6", ((TextView) screen.findViewById(R.id.tv_msg)).getText().toString());

        // The home page's title shows from the start; the bottom tabs open the pages.
        assertEquals(screen.getString(R.string.table_one), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup tabs = screen.findViewById(R.id.alphaIndicator);
        // Tab 2 switches the title to the third page's title, tab 1 to the second's and marks
        // itself selected.
        tabs.getChildAt(2).performClick();
        assertEquals(screen.getString(R.string.table_three), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(screen.getString(R.string.table_two), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());
    }
}
