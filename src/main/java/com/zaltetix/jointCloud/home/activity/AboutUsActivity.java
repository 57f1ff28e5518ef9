package com.zaltetix.jointCloud.home.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.bus.RxBus;
import cn.lilingke.commonlibrary.utils.bus.event.BaseEvent;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.BaseActivity;
import com.zaltetix.jointCloud.base.utils.LocalFile;

/**
 * About / account, opened by MainActivity's img_account: the app version, and
 * logging out. Logging out forgets the token and posts RxBus event code 2, on which MainActivity
 * returns to LoginActivity and clears the task.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.titleText.setText(R.string.about_us);
        titleBar.leftExit(this);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(getString(R.string.version_number, getVersionName()));
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            LocalFile.saveToken("");
            RxBus.getDefault().post(new BaseEvent<>(2));
            finish();
        });
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
