package com.zaltetix.jointCloud.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.dialog.PrivacyAlertDialog;
import com.zaltetix.jointCloud.main.model.CommonParameterBean;
import com.zaltetix.jointCloud.main.model.ConfigUserCallback;
import com.zaltetix.jointCloud.main.model.LoginBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloudserver.CloudServer;

/**
 * Job 1, log in: the first-run prompt as LoginActivity shows it, and the login's own calls
 * (MainApi) against the stand-in server. LoginActivity itself joins the build with MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
    public void firstRunPromptStoresTheConsentOrCloses() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(LocalFile.isFirstEnterApp());

        PrivacyAlertDialog agree = new PrivacyAlertDialog(activity);
        agree.show(activity::finish, LocalFile::saveFirstEnterApp);
        TestServer.click(agree.findViewById(R.id.tv_right));
        assertFalse(agree.isShowing());
        assertFalse(LocalFile.isFirstEnterApp());
        assertFalse(activity.isFinishing());

        PrivacyAlertDialog notNow = new PrivacyAlertDialog(activity);
        notNow.show(activity::finish, LocalFile::saveFirstEnterApp);
        TestServer.click(notNow.findViewById(R.id.tv_left));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongAndExpiredAccountsFailThenTheAccountLogsIn() {
        TestServer.Answer<LoginBean> wrong = new TestServer.Answer<>();
        MainApi.get().login("nobody", "x", wrong);
        assertNull(wrong.await().value);
        assertEquals(103, new Gson().fromJson(wrong.failure, BaseBean.class).Result);

        TestServer.Answer<LoginBean> expired = new TestServer.Answer<>();
        MainApi.get().login(TestServer.EXPIRED_ACCOUNT, TestServer.EXPIRED_PASSWORD, expired);
        assertEquals(101, new Gson().fromJson(expired.await().failure, BaseBean.class).Result);

        TestServer.login();
        assertEquals(server.baseUrl(), LocalFile.getBaseUrl());
        assertFalse(LocalFile.getToken().isEmpty());

        TestServer.Answer<ConfigUserCallback> config = new TestServer.Answer<>();
        MainApi.get().QueryConfigUser(config);
        assertEquals(1, config.await().value.getFObject().get(0).getFAdminBinding());

        TestServer.Answer<CommonParameterBean> parameters = new TestServer.Answer<>();
        MainApi.get().getCommonParameter(parameters);
        LocalFile.saveParameterData(parameters.await().value.FObject);
        assertEquals(1, LocalFile.queryParameterData("2801").FBle);
        assertEquals(86400, LocalFile.queryParameterData("2802").FOfflineTime);
    }
}
