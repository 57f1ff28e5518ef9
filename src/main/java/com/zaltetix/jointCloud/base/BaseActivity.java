package com.zaltetix.jointCloud.base;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;

/**
 * Base of the app's plain screens: the common activity, which sets {@link #getLayoutID()} as the
 * content view in onCreate.
 */
public abstract class BaseActivity extends BaseCommonActivity {
}
