/*
 * Runs the login screen: it restores remembered credentials, shows a privacy and agreement dialog
 * on first entry, checks the input and signs in through MainApi. A successful login starts three
 * requests in order: login, then user configuration, then common parameters. Each result is stored
 * through LocalFile before MainActivity is started and this screen finishes. The base URL and
 * token from the login reply are saved, and NetworkManager's API is updated, before the later two
 * requests are sent. Nine quick taps on the top view switch the static login URL between test and
 * release, and location helpers read permission and settings state and store the last known
 * coordinates.
 */
package com.zaltetix.jointCloud.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.callback.PermissionCallback;
import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.StatusBarUtil;

import com.google.gson.Gson;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.http.Urls;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.activity.PrivacyActivity;
import com.zaltetix.jointCloud.car.activity.ServiceAgreementActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.dialog.PrivacyAlertDialog;
import com.zaltetix.jointCloud.main.MainApi;
import com.zaltetix.jointCloud.main.model.CommonParameterBean;
import com.zaltetix.jointCloud.main.model.ConfigUserCallback;
import com.zaltetix.jointCloud.main.model.LoginBean;

public class LoginActivity extends BaseCommonActivity {

    @BindView(R.id.tv_node)
    TextView tvNode;
    @BindView(R.id.img_a_close)
    ImageView imgAClose;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_p_close)
    ImageView imgPClose;
    @BindView(R.id.cb_remeber)
    CheckBox cbRemeber;
    @BindView(R.id.privacy)
    CheckBox cb_privacy;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_privacy)
    TextView tvprivacy;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.view_top)
    View viewTop;

    private final int SDK_PERMISSION_REQUEST = 127;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Request code for the system location-source settings screen; onActivityResult branches on
     * it.
     */
    private static final int PRIVATE_CODE = 1315;//开启GPS权限

    /**
     * Together with DURATION: COUNTS taps on viewTop within DURATION milliseconds switch the login
     * environment.
     */
    static final int COUNTS = 9;
    static final long DURATION = 3000;
    /**
     * Sliding window of the uptimes of the last COUNTS taps, oldest first; it is set to null after
     * a switch and rebuilt on the next tap.
     */
    long[] mHits = new long[COUNTS];

    /**
     * Shared message dialog for every validation and login error; setOpenStatue takes the text and
     * an icon.
     */
    private CommonStatueDialog mCommonStatueDialog;

    /**
     * Holds whichever PrivacyAlertDialog was last built, either the first-run agreement or the
     * permission-denied prompt.
     */
    PrivacyAlertDialog dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // The version shown is the fixed text "1.0.0" formatted into the version_number string
        // resource.
        tvVersion.setText(getString(R.string.version_number, "1.0.0"));
        cbRemeber.setChecked(LocalFile.getRememberCheck());
        if (LocalFile.getRememberCheck()) {
            // Stored empty strings become null, so a field that was never saved stays empty
            // instead of showing blank text.
            etAccount.setText(LocalFile.getAccont().isEmpty() ? null : LocalFile.getAccont());
            etPassword.setText(LocalFile.getPassword().isEmpty() ? null : LocalFile.getPassword());
            // The clear icons are updated by hand here because the text watchers that normally do
            // it are only attached further down in onCreate.
            checkAccountClose();
            checkPsdClose();
        }

        // Must be created before any call to login, which reports every error through this dialog.
        mCommonStatueDialog = new CommonStatueDialog(this);

        //隐私合规弹框
        showPrivacy();

        // Restores the privacy checkbox from the flag that login() writes each time it is pressed.
        if (LocalFile.isAgreementPrivacy()) {
            cb_privacy.setChecked(true);
        }

        // 连续快速点击顶部区域时切换测试/正式环境
        viewTop.setOnClickListener(v -> {
            // After a switch mHits is null, so the next tap starts a fresh all-zero window and
            // nine new taps are needed.
            if (mHits == null) {
                mHits = new long[COUNTS];
            }
            // Shifts the window left by one and drops the oldest tap, then appends the current
            // uptime at the end.
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            // True only when the ninth-most-recent tap is no older than 3000 ms. For example, taps
            // every 300 ms span 2400 ms, so the ninth tap triggers the switch.
            if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                mHits = null;
                // Urls.URL_LOGIN is a static field, so the switch lasts for every later login
                // request in the process until switched back.
                if (Urls.URL_LOGIN.equals(Urls.URL_RELEASE_LOGIN)) {
                    showToast("切换为测试环境");
                    Urls.URL_LOGIN = Urls.URL_TEST_LOGIN;
                } else {
                    showToast("切换为正式环境");
                    Urls.URL_LOGIN = Urls.URL_RELEASE_LOGIN;
                }
            }
        });

        // Keeps the account clear icon in step with the text, including changes made by setText in
        // onCreate and onViewClicked.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAccountClose();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPsdClose();
            }
        });

    }

    /**
     * Shows the clear icon only while the account field has text. INVISIBLE keeps the icon's
     * layout space, so the field does not shift.
     */
    private void checkAccountClose() {
        String account = etAccount.getText().toString();
        imgAClose.setVisibility(TextUtils.isEmpty(account) ? View.INVISIBLE : View.VISIBLE);
    }

    private void checkPsdClose() {
        String account = etPassword.getText().toString();
        imgPClose.setVisibility(TextUtils.isEmpty(account) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Butter Knife binds this to the five listed views; tv_node has no action in the switch.
     */
    @OnClick({R.id.btn_login, R.id.img_a_close, R.id.img_p_close, R.id.tv_node, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_node:
                break;
            case R.id.img_a_close:
                etAccount.setText(null);
                checkAccountClose();
                break;
            case R.id.img_p_close:
                etPassword.setText(null);
                checkPsdClose();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
        }
    }

    /**
     * Checks the input in order: account, password, then the privacy checkbox. It stops at the
     * first failure with a message, sends the login request, and on success calls getSystemConfig,
     * which calls getDeviceData.
     */
    private void login() {
        final String name = etAccount.getText().toString();
        final String pw = etPassword.getText().toString();
        if (name == null || name.isEmpty()) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.please_input_username), R.mipmap.ic_inform);
            return;
        }
        if (pw == null || pw.isEmpty()) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.please_enter_password), R.mipmap.ic_inform);
            return;
        }
        // The agreement flag is saved on each press, both false and true, so onCreate restores the
        // last state of the checkbox.
        if (!cb_privacy.isChecked()) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.agree_privacy), R.mipmap.ic_inform);
            LocalFile.saveAgreementPrivacy(false);
            return;
        } else {
            LocalFile.saveAgreementPrivacy(true);
        }

        // The waiting dialog stays open across the whole request chain and is only dismissed on a
        // failure path or after getDeviceData finishes.
        showLoginDialog(true);
        MainApi.get().login(name, pw, new Bean01Callback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean response) {
                // Only the first FObject entry is used; a null or empty list counts as a failed
                // login.
                if (response.FObject != null && response.FObject.size() > 0) {
                    LocalFile.saveBaseUrl(response.FObject.get(0).FAPPAddress);
                    LocalFile.saveToken(response.FObject.get(0).FTokenID);
                    // Runs after the new base URL and token are saved, so the later config and
                    // parameter requests use them.
                    NetworkManager.getInstance().updateApi();
                    // Compares with the account stored by the previous login before it is
                    // overwritten. When remember was off the stored account is "", so any name
                    // clears the local data.
                    if (!name.equals(LocalFile.getAccont())) {
                        LocalFile.clearData();
                    }
                    // With remember off, the stored credentials are blanked, which also makes the
                    // next login's comparison above clear data.
                    LocalFile.setRememberCheck(cbRemeber.isChecked());
                    if (cbRemeber.isChecked()) {
                        LocalFile.saveAccount(name);
                        LocalFile.savePassword(pw);
                    } else {
                        LocalFile.saveAccount("");
                        LocalFile.savePassword("");
                    }
                    getSystemConfig();
                } else {
                    dismissWaitingDialog();
                    mCommonStatueDialog.setOpenStatue(getString(R.string.login_failed), R.mipmap.ic_inform);
                }
            }

            @Override
            public void onFailure(String errorMsg, Throwable error) {
                dismissWaitingDialog();
                // errorMsg is parsed as a BaseBean JSON body: Result 103 means the account does
                // not exist, 101 means it has expired, and any other value is a general failure.
                try {
                    //Result	103 - 账号不存在; 101 - 账号过期; 其他 - 登录失败
                    BaseBean baseBean = new Gson().fromJson(errorMsg, BaseBean.class);
                    if (baseBean.Result == 103) {
                        mCommonStatueDialog.setOpenStatue(getString(R.string.login_account_not_exits), R.mipmap.ic_inform);
                    } else if (baseBean.Result == 101) {
                        mCommonStatueDialog.setOpenStatue(getString(R.string.account_expired), R.mipmap.ic_inform);
                    } else {
                        mCommonStatueDialog.setOpenStatue(getString(R.string.login_failed), R.mipmap.ic_inform);
                    }
                } catch (Exception e) {
                    // Covers errorMsg that is not valid JSON, and a null bean from Gson, which
                    // makes reading Result throw.
                    mCommonStatueDialog.setOpenStatue(getString(R.string.login_failed), R.mipmap.ic_inform);
                }
            }
        });
    }

    /**
     * Last step of the login chain. Parameters are stored only when present, but MainActivity
     * opens on any successful reply, even an empty one.
     */
    private void getDeviceData() {
        MainApi.get().getCommonParameter(new Bean01Callback<CommonParameterBean>() {

            @Override
            public void onSuccess(CommonParameterBean response) {
                if (response.FObject != null && response.FObject.size() > 0) {
                    LocalFile.saveParameterData(response.FObject);
                }
                // finish() removes the login screen from the back stack, so Back from MainActivity
                // does not return here.
                startActivity(MainActivity.class);
                finish();
                dismissWaitingDialog();

            }

            @Override
            public void onFailure(String errorMsg, Throwable error) {
                dismissWaitingDialog();
                // Only a failed parameters request keeps the user on the login screen, even though
                // login itself succeeded.
                mCommonStatueDialog.setOpenStatue(getString(R.string.login_failed), R.mipmap.ic_inform);
            }
        });
    }

    /**
     * Second step of the login chain. Both success and failure go on to getDeviceData, so a failed
     * config request does not block login.
     */
    private void getSystemConfig() {
        MainApi.get().QueryConfigUser(new Bean01Callback<ConfigUserCallback>() {

            @Override
            public void onSuccess(ConfigUserCallback response) {

                boolean hasConfig = response.getFObject() != null && response.getFObject().size() > 0;
                // Bind power is true only if a config entry exists and its FAdminBinding equals 1;
                // an empty or null list saves false.
                LocalFile.saveHaveBindPower(hasConfig && response.getFObject().get(0).getFAdminBinding() == 1);
                getDeviceData();
            }

            @Override
            public void onFailure(String errorMsg, Throwable error) {
                getDeviceData();
            }
        });
    }

    //获取地址权限 判断权限
    private void getPersimmions() {
        // Asks for both fine and coarse location; granted continues to configureLocation and any
        // refusal opens the settings prompt.
        requestPermission(new PermissionCallback() {
            @Override
            public void granted() {
                configureLocation();
            }

            @Override
            public void requestFailed(String... permission) {
                handlePermission();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    private void configureLocation() {
    }

    /**
     * Returns true only when the system location mode is not off and at least one of coarse or
     * fine location is granted.
     */
    public boolean isLocationServicesAvailable() {
        int locationMode = 0;
        try {
            // If the setting is missing, locationMode keeps 0, the value of LOCATION_MODE_OFF, so
            // location counts as unavailable.
            locationMode = android.provider.Settings.Secure.getInt(getContentResolver(),
                    android.provider.Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        boolean isAvailable = false;

        if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
            isAvailable = true;
        }

        //定位服务开启且有定位权限时，定位功能可用
        boolean a1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean a2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;

        if (isAvailable && (a1 || a2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shown after location permission is refused. The first action closes the dialog and this
     * activity; the second opens this app's system details page with request code 1000.
     */
    private void handlePermission() {
        dialog = new PrivacyAlertDialog(this);
        dialog.show();
        dialog.setLeftValue(getString(R.string.not_now));
        dialog.setRightValue(getString(R.string.agreement));
        String stopTip=getString(R.string.Tip_Perssion_Stop);
        dialog.tvValue.setText(stopTip);
        dialog.show(() -> {
            dialog.dismiss();
            finish();
        }, () -> {
            Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            i.setData(uri);
            startActivityForResult(i, 1000);
            dialog.dismiss();
        });
    }

    /**
     * Reads the location at once if the GPS provider is enabled; otherwise it opens location
     * settings and handles the return in onActivityResult.
     */
    public void showGPSContacts() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //定位服务已经开启
            getLocation();//获取定位
        } else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, PRIVATE_CODE);
        }
    }

    /**
     * Only PRIVATE_CODE, the return from location settings, is handled here; other request codes
     * only reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PRIVATE_CODE:
                isLocationServicesAvailable();
                break;
        }
    }

    private void getLocation() {
        //1.获取位置管理器
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        //2.获取位置提供器，GPS或是NetWork
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//高精度
        criteria.setAltitudeRequired(false);//无需海拔
        criteria.setBearingRequired(false);//无需方位
        criteria.setCostAllowed(true);//允许产生资费
        criteria.setPowerRequirement(Criteria.POWER_LOW);//低功耗
        // Passing true limits the choice to providers that are enabled, so the result can be null
        // when none of them are.
        String provider = locationManager.getBestProvider(criteria, true);
        // The permission check must come before getLastKnownLocation, which throws
        // SecurityException without coarse or fine location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //3.获取上次的位置，一般第一次运行，此值为null
        Location location = locationManager.getLastKnownLocation(provider);
        // A null last-known location is passed on as is; updateLocation then only logs the error.
        updateLocation(location);
    }

    /**
     * Stores the coordinates as decimal strings through string joining, e.g. 31.5 becomes "31.5";
     * a null location stores nothing.
     */
    private void updateLocation(Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LocalFile.saveLat(location.getLatitude()+"");
            LocalFile.saveLon(location.getLongitude()+"");
            LogPlus.w("维度：" + latitude + "\n" + "经度" + longitude);
        } else {
            LogPlus.e("无法获取到位置信息");
        }
    }

    private void showPrivacy() {

        // The dialog appears only while LocalFile reports a first entry; agreeing in
        // showPrivacyDialog calls saveFirstEnterApp.
        if (LocalFile.isFirstEnterApp()) {
            showPrivacyDialog();
        }
    }

    /**
     * Builds the agreement text with two coloured, clickable titles: the first one in book-title
     * marks opens PrivacyActivity and the last one opens ServiceAgreementActivity.
     */
    private void showPrivacyDialog() {
        dialog = new PrivacyAlertDialog(this);
        dialog.show();
        dialog.setLeftValue(getString(R.string.not_now));
        dialog.setRightValue(getString(R.string.agreement));
        dialog.setTitleValue(getString(R.string.service_agreement_privacy));


        String builder = getString(R.string.Login_Page_Summary_Privacy);
        SpannableString spannableString = new SpannableString(builder);
        ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3F51B5"));
        // The string resource must contain 《 and 》: indexOf gives -1 if one is missing, and
        // setSpan rejects that range.
        int ppStart = builder.indexOf("《");
        // +1 because span ends are exclusive. In "x《P》y《S》" the first pair is at 1 and 3, giving
        // span [1, 4), which covers 《P》.
        int ppEnd = builder.indexOf("》") + 1;
        spannableString.setSpan(blueForegroundColorSpan, ppStart, ppEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan pp = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }
        };
        spannableString.setSpan(pp, ppStart, ppEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps in the text on to the ClickableSpans.
        dialog.tvValue.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.tvValue.setText(spannableString);

        // lastIndexOf picks the final pair: [5, 8) in "x《P》y《S》". With only one pair, both spans
        // cover the same range.
        int spStart = builder.lastIndexOf("《");
        int spEnd = builder.lastIndexOf("》") + 1;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3F51B5")), spStart, spEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan sp = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, ServiceAgreementActivity.class);
                startActivity(intent);
            }
        };
        spannableString.setSpan(sp, spStart, spEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.tvValue.setMovementMethod(LinkMovementMethod.getInstance());
        // setText is called again after the second spans are added, so the text shown carries both
        // links.
        dialog.tvValue.setText(spannableString);

        // Declining finishes the login screen; agreeing records the first-entry flag so that
        // showPrivacy skips this dialog afterwards.
        dialog.show(() -> finish(), () ->
                LocalFile.saveFirstEnterApp());

    }

}
