package com.zaltetix.jointCloud.car.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.BaseActivity;

/**
 * The user service agreement, opened from the login screen's first-run prompt and from
 * PrivacyAlertDialog. A text screen like PrivacyActivity, on the same layout; the text is a string
 * resource, so the language follows the resources (values-en for "en").
 */
public class ServiceAgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvContent = findViewById(R.id.content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvContent.setText(R.string.service_agreement_content);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
