package com.zaltetix.jointCloud.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltetix.jointCloud.MyApplication;

/**
 * SharedPreferences of the app's own settings (such as the remember-password check), kept in a
 * file apart from the common library's SPUtils.
 */
public class SPUtilsEx {
    private static final String FILE_NAME = "share_data_ex";

    private static final SPUtilsEx instance = new SPUtilsEx();

    public static SPUtilsEx getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a Boolean as a boolean, anything else as its text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
