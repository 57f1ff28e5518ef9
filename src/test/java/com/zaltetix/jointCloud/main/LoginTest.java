/*
 * Robolectric tests of LoginActivity against TestServer: the first-run privacy prompt, the
 * messages for empty fields, an unticked privacy box and refused accounts, a successful login
 * through to MainActivity, and the nine-tap switch of the login address. login sets up a screen
 * after the first-run consent and enter fills its fields and taps "log in"; message reads the text
 * of the status dialog that is showing, and privacyPrompt fetches the consent dialog. Only the
 * successful test opens MainActivity, kept in main so closeMain can destroy it.
 */
package com.zaltetix.jointCloud.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.http.Urls;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.dialog.PrivacyAlertDialog;
import com.zaltetix.jointCloud.main.activity.LoginActivity;
import com.zaltetix.jointCloud.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 1, log in, on LoginActivity against the stand-in server, through to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {
    /**
     * Set only by the successful login test; null in the other tests, so closeMain skips it.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void firstRunPromptClosesTheAppOrStoresTheConsent() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Declining finishes the screen and stores nothing, so the first-run flag stays true.
        TestServer.click(privacyPrompt().findViewById(R.id.tv_left));
        assertTrue(first.isFinishing());
        assertTrue(LocalFile.isFirstEnterApp());

        // With no consent stored, a new start shows the prompt again; accepting stores the
        // consent.
        Robolectric.buildActivity(LoginActivity.class).setup();
        TestServer.click(privacyPrompt().findViewById(R.id.tv_right));
        assertFalse(LocalFile.isFirstEnterApp());
        // Reset so the prompt shown earlier cannot count as a dialog shown by this third start.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyFieldsUntickedPrivacyAndRefusedAccountsShowTheirMessages() {
        // The checks run in order, so each message appears only once every earlier field is valid:
        // account, then password, then the privacy box.
        LoginActivity login = login("", "", false);
        assertEquals(login.getString(R.string.please_input_username), message());
        enter(login, TestServer.ACCOUNT, "", false);
        assertEquals(login.getString(R.string.please_enter_password), message());
        enter(login, TestServer.ACCOUNT, TestServer.PASSWORD, false);
        assertEquals(login.getString(R.string.agree_privacy), message());

        // Unknown and expired accounts are refused by the server, each with its own message.
        enter(login, "nobody", "x", true);
        TestServer.waitFor("the unknown account's message", () -> login.getString(R.string.login_account_not_exits).equals(message()));
        enter(login, TestServer.EXPIRED_ACCOUNT, TestServer.EXPIRED_PASSWORD, true);
        TestServer.waitFor("the expired account's message", () -> login.getString(R.string.account_expired).equals(message()));
        // A refused login stores no token and leaves the screen open.
        assertEquals("", LocalFile.getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theDataAccountReachesTheMainScreenWithItsCountsAndAlarmBadge() {
        // login ticks the remember box, which the last check of this test relies on.
        LoginActivity login = login(TestServer.ACCOUNT, TestServer.PASSWORD, true);
        // The screen finishes as it starts MainActivity, so finishing marks a completed login.
        TestServer.waitFor("the main screen", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The base URL stored is the server's, so later requests go to the same server.
        assertEquals(server.baseUrl(), LocalFile.getBaseUrl());
        assertFalse(LocalFile.getToken().isEmpty());
        assertEquals(TestServer.ACCOUNT, LocalFile.getAccont());
        assertTrue(LocalFile.isHaveBindPower());
        assertEquals(86400, LocalFile.queryParameterData("2802").FOfflineTime);

        // MainActivity is built from the intent LoginActivity actually started.
        main = TestServer.openMain(next);
        TextView all = main.get().findViewById(R.id.tv_all_num);
        TextView badge = main.get().findViewById(R.id.tv_msg);
        // Counts and badge arrive by separate requests, so both are waited for together.
        TestServer.waitFor("the counts and the badge", () -> "5".equals(all.getText().toString())
                && "6".equals(badge.getText().toString()));

        // Remembered: the next start fills the account in.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(TestServer.ACCOUNT, ((TextView) again.findViewById(R.id.et_account)).getText().toString());
    }

    /** Nine quick taps on the top switch between the release and the test login address. */
    @Test
    public void nineTapsSwitchTheLoginAddress() {
        // Consent stored first so no privacy prompt covers the screen.
        LocalFile.saveFirstEnterApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Five seconds of main-looper time let posted start-up work run before the taps.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        for (int i = 0; i < 9; i++) {
            login.findViewById(R.id.view_top).performClick();
        }
        // Urls.URL_LOGIN is static; nine taps set it to the release address and nine more to the
        // test address.
        assertEquals(Urls.URL_RELEASE_LOGIN, Urls.URL_LOGIN);
        for (int i = 0; i < 9; i++) {
            login.findViewById(R.id.view_top).performClick();
        }
        assertEquals(Urls.URL_TEST_LOGIN, Urls.URL_LOGIN);
    }

    /** LoginActivity after the first-run consent, with the fields and boxes set, then "log in" tapped. */
    private static LoginActivity login(String account, String password, boolean privacy) {
        // Stores the consent so the privacy prompt does not appear over the login form.
        LocalFile.saveFirstEnterApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_remeber)).setChecked(true);
        enter(login, account, password, privacy);
        return login;
    }

    private static void enter(LoginActivity login, String account, String password, boolean privacy) {
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.privacy)).setChecked(privacy);
        // TestServer.click taps "log in" once the fields and the privacy box hold the given
        // values.
        TestServer.click(login.findViewById(R.id.btn_login));
    }

    private static Dialog privacyPrompt() {
        // The newest dialog must be the privacy prompt and still showing, or the assertion fails.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PrivacyAlertDialog && prompt.isShowing());
        return prompt;
    }

    /** The message of the status dialog showing now, or null. */
    private static String message() {
        // Scans every dialog shown so far and returns the text of the first status dialog still
        // showing; null when none is.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CommonStatueDialog && dialog.isShowing()) {
                return ((TextView) dialog.findViewById(R.id.tv_value)).getText().toString();
            }
        }
        return null;
    }
}
