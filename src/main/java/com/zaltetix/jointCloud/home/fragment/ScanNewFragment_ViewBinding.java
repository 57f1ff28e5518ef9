/*
 * Binds the fragment's four annotated view fields to views found by id in the inflated layout.
 * Calling unbind sets them back to null, so the fragment holds no views afterwards.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class ScanNewFragment_ViewBinding implements Unbinder{
    private ScanNewFragment target;

    public ScanNewFragment_ViewBinding(ScanNewFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", RelativeLayout.class);
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_zxing_container, "field 'flContainer'", FrameLayout.class);
        target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScanNewFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBg = null;
        target.ivShow = null;
        target.flContainer = null;
        target.ivLight = null;
    }
}
