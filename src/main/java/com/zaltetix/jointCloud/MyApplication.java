package com.zaltetix.jointCloud;

import android.app.Application;
import android.content.Context;

import com.zaltetix.jointCloud.base.http.Urls;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application: a process-wide instance and context for LocalFile, Room and the
 * helpers, the comma list of selected asset GUIDs, the menu icons and the language type.
 */
public class MyApplication extends Application {

    /** When set, the login address the app starts with (runs and tests point it at this machine). */
    public static final String LOGIN_URL_PROPERTY = "jointcloud.login.url";

    /** FSolutionID of a menu item to its icon; key 0 is the icon of any other item. */
    public static Map<Integer, Integer> icons = new HashMap<>();
    /** 1 when the app runs in Chinese. */
    public static int languageType;

    private static MyApplication instance;

    /** Comma list of the asset GUIDs of the vehicle tree, rebuilt by MainActivity. */
    public String selectCarId = "";

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String loginUrl = System.getProperty(LOGIN_URL_PROPERTY);
        if (loginUrl != null && !loginUrl.isEmpty()) {
            Urls.URL_LOGIN = loginUrl;
        }
    }
}
