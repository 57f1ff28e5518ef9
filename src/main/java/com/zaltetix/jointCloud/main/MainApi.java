package com.zaltetix.jointCloud.main;

import cn.lilingke.commonlibrary.okgo.OkGoWrapper;
import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;

import com.lzy.okgo.model.HttpParams;
import com.zaltetix.jointCloud.base.http.Urls;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.main.model.CommonParameterBean;
import com.zaltetix.jointCloud.main.model.ConfigUserCallback;
import com.zaltetix.jointCloud.main.model.LoginBean;

/**
 * Process-wide client for the login and the account calls made right after it, in HomeApi's
 * style. The login goes to Urls.URL_LOGIN as it is at call time (the hidden switch changes it);
 * every later call goes to the base address the login answer gave, with the saved token.
 */
public class MainApi {

    private final OkGoWrapper mOkGoWrapper;

    private MainApi() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    public static MainApi get() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        private final static MainApi sInstance = new MainApi();
    }

    /**
     * A failure answer (103 no such account, 101 expired) reaches onFailure with the raw body,
     * which LoginActivity parses as a BaseBean.
     */
    public void login(String account, String password, Bean01Callback<LoginBean> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", "Login");
        params.put("FUserName", account);
        params.put("FPassword", password);
        mOkGoWrapper.post(Urls.URL_LOGIN, params, LoginBean.class, callback);
    }

    public void QueryConfigUser(Bean01Callback<ConfigUserCallback> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", Urls.ACIOTN_QueryConfigUser);
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + Urls.CAR_CARCLOUD_ADMIN,
                params,
                ConfigUserCallback.class,
                callback
        );
    }

    /**
     * The parameters of each asset type (BLE, MQTT, classification, offline time), which
     * LocalFile keeps in memory for MainActivity's car list.
     */
    public void getCommonParameter(Bean01Callback<CommonParameterBean> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryCommonParameter");
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + Urls.CAR_CARCLOUD_COMMON,
                params,
                CommonParameterBean.class,
                callback
        );
    }
}
