/*
 * Fragment base class adding a shortcut that starts an activity by class, building the explicit
 * intent from the inherited mActivity.
 */
package com.zaltetix.jointCloud.base;

import android.app.Activity;
import android.content.Intent;

import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;

public abstract class BaseFragment extends BaseCommonFragment {

    protected void startActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(mActivity, clazz);
        startActivity(intent);
    }
}
