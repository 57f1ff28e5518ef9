/*
 * Butter Knife view binding for ChildLockListActivity. The constructor looks up the three
 * @BindView views by id in the given view, which is the window's decor view by default, and
 * assigns them to the activity; unbind sets those fields to null.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class ChildLockListActivity_ViewBinding implements Unbinder {
    private ChildLockListActivity target;

    public ChildLockListActivity_ViewBinding(ChildLockListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChildLockListActivity_ViewBinding(ChildLockListActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tvLockName = Utils.findRequiredViewAsType(source, R.id.tv_lock_name, "field 'tvLockName'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        ChildLockListActivity target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvLockName = null;
        target.rvList = null;

    }
}
