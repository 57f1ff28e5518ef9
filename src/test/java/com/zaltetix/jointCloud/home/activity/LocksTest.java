package com.zaltetix.jointCloud.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.hmsscankit.RemoteView;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.activity.CarDetailGoogleMapActivity;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.adapter.ChildLockAdapter;
import com.zaltetix.jointCloud.home.adapter.ChildLockListdapter;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.ChildLockBean;
import com.zaltetix.jointCloud.home.model.ChildLockData;
import com.zaltetix.jointCloud.main.MainApi;
import com.zaltetix.jointCloud.home.fragment.ScanNewFragment;
import com.zaltetix.jointCloud.main.activity.MainActivity;
import com.zaltetix.jointCloud.main.activity.ScanActivity;
import com.zaltetix.jointCloud.main.model.CommonParameterBean;
import com.zaltetix.jointCloud.room.AppDataBase;
import com.zaltetix.jointCloud.room.manager.UploadBleBeanManager;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static com.zaltetix.jointCloud.TestServer.open;
import static com.zaltetix.jointCloud.TestServer.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lock screens against the stand-in server and the FastBle and HMS scan stand-ins.
 * D1 (main lock 70016081) has the child locks 0101 and 0102 (opened through it) and the Bluetooth
 * child locks 700160818003 (a padlock, with its static password) and 700160818001 (no static
 * password on the server).
 */
@RunWith(RobolectricTestRunner.class)
public class LocksTest extends ServerTest {

    @Before
    public void login() {
        CarDetailLiveData.get().setValue(null);
        TestServer.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeScreens() {
        TestServer.closeScreens();
    }

    /** Job 20: a padlock opens over Bluetooth with its static password, and its records reach the server; a wrong typed password fails. */
    @Test
    public void bluetoothUnlockOpensWithTheLockPasswordAndFailsWithAWrongOne() {
        ChildLockListActivity screen = childLockList();
        unlock(screen, "700160818003", R.id.middle_item);
        runUntil(() -> screen.getString(R.string.Unlock_Success).equals(text(ShadowDialog.getLatestDialog(), R.id.tv_unlock)));
        runUntil(() -> screen.getString(R.string.ChildLockList_Open).equals(text(row(screen, "700160818003"), R.id.tv_status)));
        // cfy 7: the lock's records are read, queued in Room and uploaded (AddBluetoothLockEvent), which empties the queue
        runUntil(() -> !UploadBleBeanManager.getInstance().queryAllData().isEmpty());
        runUntil(() -> UploadBleBeanManager.getInstance().queryAllData().isEmpty());
        assertEquals(1, childLock("700160818003").FLockStatus);

        unlock(screen, "700160818001", R.id.middle_item);
        typePassword("000000");
        typePassword("000000");
        runUntil(() -> screen.getString(R.string.password_error).equals(text(ShadowDialog.getLatestDialog(), R.id.tv_value)));
        assertEquals(screen.getString(R.string.ChildLockList_Close), text(row(screen, "700160818001"), R.id.tv_status));
    }

    /** Job 20: the data lock D1 opened remotely from its car detail; the status poll reports success and the lock is open. */
    @Test
    public void remoteUnlockOfTheDataLockSucceedsAfterPolling() {
        TestServer.Answer<CommonParameterBean> parameters = new TestServer.Answer<>();
        MainApi.get().getCommonParameter(parameters);
        LocalFile.saveParameterData(parameters.await().value.FObject);
        CarDetailBean car = new CarDetailBean();
        car.FGUID = "V1";
        car.GUID = "D1";
        car.ID = "70016081";
        car.Type = "2801";
        car.Cfy = "1";
        AppDataBase.getInstance().insertCarDetailBean(car);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CarDetailGoogleMapActivity detail = open(CarDetailGoogleMapActivity.class, CarDetailGoogleMapActivity.newIntent(caller, 1, "D1"));
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        runUntil(() -> rows.getAdapter().getItemCount() > 0);

        detail.findViewById(R.id.tv_one).performClick();
        TestServer.click(ShadowDialog.getLatestDialog().findViewById(R.id.frist_item));
        runUntil(() -> detail.getString(R.string.Unlock_Success).equals(text(ShadowDialog.getLatestDialog(), R.id.tv_unlock)));
        assertEquals(1, TestServer.await(NetworkManager.getInstance().getCarInfo("D1")).get(0).Lock.LS);
    }

    /** Job 23: a child lock opened through its main lock, unbound, and the list synchronised. */
    @Test
    public void childLockListOpensUnbindsAndSynchronises() {
        ChildLockListActivity screen = childLockList();
        assertEquals(screen.getString(R.string.ChildLockList_Page_Title, "70016081"), text(screen, R.id.tv_lock_name));
        unlock(screen, "0101", R.id.frist_item);
        runUntil(() -> screen.getString(R.string.ChildLockList_Status_Success).equals(text(row(screen, "0101"), R.id.tv_status_tip)));
        assertEquals(1, childLock("0101").FOpenIns);

        row(screen, "0102").findViewById(R.id.tv_unbind).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil(() -> row(screen, "0102") == null);
        assertNull(childLock("0102"));

        screen.titlebar.rightText.performClick();
        runUntil(() -> screen.getString(R.string.synchronize_success).equals(text(ShadowDialog.getLatestDialog(), R.id.tv_value)));
    }

    /** Job 21: on the main screen's scan tab a child lock's code unlocks it remotely (by its flags), a terminal's code opens its detail, a failed lookup shows as failed. */
    @Test
    public void scannedCodesUnlockOrOpenTheDevice() {
        // Laid out (its pages created) before onResume starts the polling whose answers fill the pages,
        // as the first frame comes before any answer on a device.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the scan's beep
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TestServer.opened(controller.resume());
        MainActivity main = controller.get();
        ViewPager pages = main.findViewById(R.id.view_page);
        pages.setCurrentItem(2);
        View scan = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            scan = page instanceof ScanNewFragment ? page.getView() : scan;
        }
        FrameLayout camera = scan.findViewById(R.id.fl_zxing_container);
        runUntil(() -> camera.getChildCount() > 0);
        assertTrue(((RemoteView) camera.getChildAt(0)).scanned("0101"));
        ImageView shown = scan.findViewById(R.id.iv_show);
        runUntil(() -> shown.getDrawable() != null && shadowOf(shown.getDrawable()).getCreatedFromResId() == R.drawable.ic_open_succes);
        runUntil(() -> pages.getCurrentItem() == 0);

        pages.setCurrentItem(2);
        assertTrue(((RemoteView) camera.getChildAt(0)).scanned("80022017"));
        Intent[] detail = new Intent[1];
        runUntil(() -> (detail[0] = shadowOf(main).getNextStartedActivity()) != null && detail[0].getComponent() != null
                && detail[0].getComponent().getClassName().equals(CarDetailActivity.class.getName()));
        assertEquals("D2", detail[0].getStringExtra("guid"));

        // With the server down the lookup fails: the fail icon shows, then the home page again.
        View overlay = scan.findViewById(R.id.view_bg);
        pages.setCurrentItem(2);
        server.stop();
        try {
            assertTrue(((RemoteView) camera.getChildAt(0)).scanned("0101"));
            runUntil(() -> shown.getDrawable() != null && shadowOf(shown.getDrawable()).getCreatedFromResId() == R.drawable.ic_open_fail);
            runUntil(() -> pages.getCurrentItem() == 0 && overlay.getVisibility() == View.GONE);
        } finally {
            server = TestServer.start();
        }
    }

    /** Job 22: the main lock picked, a row added (four is the least), the IDs sent, the status poll confirms them, the list opens. */
    @Test
    public void childLocksAreConfiguredOnTheMainLock() {
        ChildLockActivity screen = childLockConfiguration();
        TestServer.click(screen.findViewById(R.id.tv_reduce));
        assertEquals(screen.getString(R.string.child_lock_limit), text(ShadowDialog.getLatestDialog(), R.id.tv_value));
        TestServer.click(screen.findViewById(R.id.tv_add));
        String[] ids = {"0101", "0102", "700160818003", "700160818001", "0105"};
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        for (int i = 0; i < ids.length; i++) {
            ((EditText) item(rows, i).findViewById(R.id.et_value)).setText(ids[i]);
        }
        TestServer.click(screen.findViewById(R.id.tv_confirm));

        ShadowActivity shadow = shadowOf(screen);
        runUntil(() -> shadow.peekNextStartedActivity() != null);
        assertEquals("D1", shadow.getNextStartedActivity().getStringExtra("parentsId"));
        assertEquals(screen.getString(R.string.the_configuration_is_successful), text(ShadowDialog.getLatestDialog(), R.id.tv_value));
        assertEquals("0105", childLock("0105").FSubAssetID);
    }

    /** Job 27: the scanner opened for a child lock ID returns the scanned value (status -1), which fills a row. */
    @Test
    public void scannerReturnsTheScannedValueToItsCaller() {
        ChildLockActivity screen = childLockConfiguration();
        TestServer.click(screen.findViewById(R.id.scan_ly));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        ScanActivity scanner = open(ScanActivity.class, started.intent);
        ((RemoteView) ((FrameLayout) scanner.findViewById(R.id.fl_zxing_container)).getChildAt(0)).scanned("CL0106");
        runUntil(scanner::isFinishing);

        assertEquals(100, shadowOf(scanner).getResultCode());
        shadowOf(screen).receiveResult(started.intent, 100, shadowOf(scanner).getResultIntent());
        assertEquals("0106", ((ChildLockAdapter) ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter()).getChildLockId());
    }

    /** Job 24: the picked devices' password locks listed; D1's dynamic password turned on, confirmed by the status poll. */
    @Test
    public void dynamicPasswordIsTurnedOnForAListedLock() {
        PwLockManagerActivity screen = passwordLocks();
        assertEquals("60055120", text(item(screen.rvList, 1), R.id.tv_name));
        assertEquals("406172", text(item(screen.rvList, 1), R.id.tv_pw_dynamic));

        item(screen.rvList, 0).findViewById(R.id.img_switch).performClick();
        runUntil(() -> screen.getString(R.string.Pwd_Success_Open).equals(text(ShadowDialog.getLatestDialog(), R.id.tv_value)));
        runUntil(() -> item(screen.rvList, 0).findViewById(R.id.img_switch).isSelected());
        assertEquals(1, TestServer.await(NetworkManager.getInstance().queryAssetPassword("D1")).getTable1().get(0).getFDynPsd());
    }

    /** Job 25: opened from the password list, the new static password is sent and confirmed, and the list reloads (RxBus 4). */
    @Test
    public void modifyLockPasswordChangesItOnTheServer() {
        PwLockManagerActivity list = passwordLocks();
        item(list.rvList, 0).findViewById(R.id.img_modify).performClick();
        ModifyLockPwActivity screen = open(ModifyLockPwActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.et_pw)).setText("246810");
        ((EditText) screen.findViewById(R.id.et_c_pw)).setText("246810");
        TestServer.click(screen.findViewById(R.id.tv_confirm));

        runUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.Modify_Pwd_Success), ShadowToast.getTextOfLatestToast());
        runUntil(() -> "246810".equals(text(item(list.rvList, 0), R.id.tv_pw_static)));
    }

    /** Job 26: an open lock is refused; scanning a closed padlock reads its broadcast, takes a photo and logs it on the server. */
    @Test
    public void lockPhotoOfAClosedPadlockIsUploadedAndLogged() {
        LockPhotosActivity screen = open(LockPhotosActivity.class, null);
        RemoteView camera = (RemoteView) ((FrameLayout) screen.findViewById(R.id.fl_zxing_container)).getChildAt(0);
        assertTrue(camera.scanned("D43639A10003"));
        runUntil(() -> screen.getString(R.string.Lock_Photos_Tip_Close).equals(text(screen, R.id.tv_photo_tip)));
        TestServer.click(screen.findViewById(R.id.tv_rescan));

        assertTrue(camera.scanned("D43639A10002"));

        ShadowActivity shadow = shadowOf(screen);
        runUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        runUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }

    /** The child-lock configuration (home menu 62) with D1 picked, as DeviceTreeActivity (mode 17) hands it back. */
    private static ChildLockActivity childLockConfiguration() {
        ChildLockActivity screen = open(ChildLockActivity.class, null);
        CarDetailBean picked = new CarDetailBean();
        picked.FGUID = "D1";
        picked.GUID = "D1";
        picked.FName = "70016081";
        picked.ID = "70016081";
        CarDetailLiveData.get().setValue(picked);
        runUntil(() -> screen.tvCheck.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The password-lock list (home menu 68) with D1 and D5 picked, as CarTreeActivity (mode 14) hands them back. */
    private static PwLockManagerActivity passwordLocks() {
        PwLockManagerActivity screen = open(PwLockManagerActivity.class, null);
        Map<String, List<String>> picked = new HashMap<>();
        picked.put("PwLockReport", Arrays.asList("D1", "D5"));
        CarDetailLiveData.get().setValue(picked);
        runUntil(() -> screen.rvList.getAdapter().getItemCount() == 2);
        return screen;
    }

    /** The list of D1's child locks, as CarChildFragment opens it (action 3). */
    private static ChildLockListActivity childLockList() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChildLockListActivity screen = open(ChildLockListActivity.class, ChildLockListActivity.newIntent(caller, "D1"));
        runUntil(() -> row(screen, "0101") != null);
        return screen;
    }

    /** Taps the row's unlock button and picks the open type (first item: through the main lock; middle: Bluetooth). */
    private static void unlock(ChildLockListActivity screen, String childLock, int openType) {
        row(screen, childLock).findViewById(R.id.tv_unlock).performClick();
        TestServer.click(ShadowDialog.getLatestDialog().findViewById(openType));
    }

    private static void typePassword(String password) {
        runUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.et_value) instanceof EditText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_value)).setText(password);
        TestServer.click(dialog.findViewById(R.id.tv_right));
        assertFalse(dialog.isShowing());
    }

    /** The shown row of the child lock, or null when the list does not hold it. */
    private static View row(Activity screen, String childLock) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        ChildLockListdapter<?> adapter = (ChildLockListdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getFSubAssetID().equals(childLock)) {
                return item(list, i);
            }
        }
        return null;
    }

    /** The view of a list row, scrolled to and laid out. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static ChildLockData childLock(String id) {
        TestServer.Answer<ChildLockBean> answer = new TestServer.Answer<>();
        CarApi.get().querysubassetinfobyfassetguid("D1", answer);
        for (ChildLockData lock : answer.await().value.FObject) {
            if (lock.FSubAssetID.equals(id)) {
                return lock;
            }
        }
        return null;
    }

    private static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id)
                : parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
