/*
 * Binds the title bar and the Baidu map view of SwitchLockMapActivity from a view tree, and clears
 * both fields again on unbind.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

public class SwitchLockMapActivity_ViewBinding implements Unbinder {
    private SwitchLockMapActivity target;


    public SwitchLockMapActivity_ViewBinding(SwitchLockMapActivity target) {
        // Without a source view, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SwitchLockMapActivity_ViewBinding(SwitchLockMapActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the tree or is of another type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);

    }

    @Override
    public void unbind() {
        SwitchLockMapActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.mapView = null;

    }
}
