package com.zaltetix.jointCloud;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.clj.fastble.BleManager;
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
        SDKInitializer.initialize(this);
        BleManager.getInstance().init(this);
        initIcons();
    }

    /** The home menu's icons, one per FSolutionID that HomeTitleFragment routes. */
    private static void initIcons() {
        int[][] table = {
                {0, R.drawable.menu_icon_0}, {1, R.drawable.menu_icon_1}, {2, R.drawable.menu_icon_2},
                {3, R.drawable.menu_icon_3}, {59, R.drawable.menu_icon_59}, {60, R.drawable.menu_icon_60},
                {61, R.drawable.menu_icon_61}, {62, R.drawable.menu_icon_62}, {63, R.drawable.menu_icon_63},
                {64, R.drawable.menu_icon_64}, {65, R.drawable.menu_icon_65}, {66, R.drawable.menu_icon_66},
                {67, R.drawable.menu_icon_67}, {68, R.drawable.menu_icon_68}, {70, R.drawable.menu_icon_70},
                {71, R.drawable.menu_icon_71}, {73, R.drawable.menu_icon_73}, {76, R.drawable.menu_icon_76},
                {77, R.drawable.menu_icon_77}, {91, R.drawable.menu_icon_91}, {93, R.drawable.menu_icon_93},
                {96, R.drawable.menu_icon_96}, {98, R.drawable.menu_icon_98}, {99, R.drawable.menu_icon_99},
                {119, R.drawable.menu_icon_119},
        };
        for (int[] row : table) {
            icons.put(row[0], row[1]);
        }
    }
}
