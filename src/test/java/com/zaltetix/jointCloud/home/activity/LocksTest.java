package com.zaltetix.jointCloud.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.RemoteView;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;

import java.io.ByteArrayInputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cloudserver.CloudServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lock screens of issue 9 against the stand-in server and the FastBle and HMS scan stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LocksTest {

    private static CloudServer server;
    private static String token;

    @BeforeClass
    public static void startServer() {
        server = CloudServer.start(0);
        System.setProperty("jointcloud.login.url", server.loginUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs in as LoginActivity does: saves the answer's base URL and token, rebuilds Retrofit. */
    @Before
    public void login() throws Exception {
        JsonObject answer = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(server.loginUrl())
                .post(new FormBody.Builder().add("FUserName", "demo").add("FPassword", "demo123").build())
                .build()).execute().body().string()).getAsJsonObject();
        token = answer.getAsJsonArray("FObject").get(0).getAsJsonObject().get("FTokenID").getAsString();
        LocalFile.saveBaseUrl(server.baseUrl());
        LocalFile.saveToken(token);
        NetworkManager.getInstance().updateApi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Job 25: the new static password is sent, the status poll confirms it, the screen closes. */
    @Test
    public void modifyLockPasswordChangesItOnTheServer() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModifyLockPwActivity screen = Robolectric.buildActivity(ModifyLockPwActivity.class,
                ModifyLockPwActivity.newIntent(caller, "123456", "D1")).setup().get();
        ((EditText) screen.findViewById(R.id.et_pw)).setText("246810");
        ((EditText) screen.findViewById(R.id.et_c_pw)).setText("246810");
        screen.findViewById(R.id.tv_confirm).performClick();

        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.Modify_Pwd_Success), ShadowToast.getTextOfLatestToast());
        assertEquals("246810", post("QueryAssetPassword", "FGUIDs", "D1").getAsJsonObject("FObject")
                .getAsJsonArray("Table1").get(0).getAsJsonObject().get("FStaticPsd").getAsString());
    }

    /** Job 26: scanning a closed padlock reads its broadcast, takes a photo and logs it on the server. */
    @Test
    public void lockPhotoOfAClosedPadlockIsUploadedAndLogged() {
        LockPhotosActivity screen = Robolectric.buildActivity(LockPhotosActivity.class).setup().get();
        RemoteView camera = (RemoteView) ((FrameLayout) screen.findViewById(R.id.fl_zxing_container)).getChildAt(0);
        assertTrue(camera.scanned("D43639A10002"));

        ShadowActivity shadow = shadowOf(screen);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper, its clock keeping pace with real time (the Bluetooth stand-in answers after delays), until cond or 20 s. */
    private static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One action posted to the stand-in server as the app posts its forms. */
    private static JsonObject post(String action, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("FAction", action).add("FTokenID", token);
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "CarCloud_APP")
                .post(form.build()).build()).execute().body().string()).getAsJsonObject();
    }
}
