/*
 * Binds the four picker text views of ConfigurationVideoServerFragment by id, and clears them
 * again on unbind. The fragment's other views are looked up in its onViewCreated.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

/**
 * 视频服务配置
 */
public class ConfigurationVideoServerFragment_ViewBinding implements Unbinder {
    private ConfigurationVideoServerFragment target;

    /**
     * findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
     * the view is not a TextView.
     */
    public ConfigurationVideoServerFragment_ViewBinding(ConfigurationVideoServerFragment target, View source) {
        this.target = target;

        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);

        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);

        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);

    }

    @Override
    public void unbind() {
        ConfigurationVideoServerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;

    }
}
