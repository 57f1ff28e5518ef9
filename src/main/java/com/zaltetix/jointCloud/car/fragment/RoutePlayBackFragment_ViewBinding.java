/*
 * Binds the fragment's annotated fields to views in the inflated layout, casting each to its type,
 * and wires the start and end time rows to onViewClicked. The two row views are kept so unbind can
 * detach their listeners. unbind nulls every bound field, which is why the fragment's timer checks
 * seekbar for null.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

public class RoutePlayBackFragment_ViewBinding implements Unbinder {
    private RoutePlayBackFragment target;

    private View viewLyStart;
    private View viewLyEnd;

    public RoutePlayBackFragment_ViewBinding(final RoutePlayBackFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name when an id is missing or has
        // another type, so the layout and the fields must agree.
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ly_start, "method 'onViewClicked'");
        viewLyStart = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap opens the
        // picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_end, "method 'onViewClicked'");
        viewLyEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RoutePlayBackFragment target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bmapView = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.imgPlay = null;
        target.seekbar = null;
        target.cbCheck = null;

        viewLyStart.setOnClickListener(null);
        viewLyStart = null;
        viewLyEnd.setOnClickListener(null);
        viewLyEnd = null;
    }
}
