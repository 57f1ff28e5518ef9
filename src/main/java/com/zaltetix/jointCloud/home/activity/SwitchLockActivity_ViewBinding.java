/*
 * Binds SwitchLockActivity's annotated fields to views found by id in a given root and sends
 * clicks on the four clickable views to onViewClicked. Each click listener is a
 * DebouncingOnClickListener, and the clickable views are kept in fields so unbind can remove their
 * listeners. unbind nulls every bound field and may be called once only; a second call throws.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class SwitchLockActivity_ViewBinding implements Unbinder {
    private SwitchLockActivity target;

    /**
     * These four fields keep the clickable views (tv_alarm, img_close, ly_start, ly_end in that
     * order) so unbind can detach their listeners after the target's fields are cleared.
     */
    private View view7f090302;
    private View view7f09016d;
    private View view7f0901d2;
    private View view7f0901cb;

    public SwitchLockActivity_ViewBinding(SwitchLockActivity target) {
        // Without an explicit root the activity's window decor view is searched, so its content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SwitchLockActivity_ViewBinding(SwitchLockActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // message string names the field for that error.
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'tvAlarm' and method 'onViewClicked'");
        target.tvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
        view7f090302 = view;
        // The debouncing listener drops clicks that arrive too close together, in addition to the
        // activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view7f09016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        // ly_start and ly_end both go to onViewClicked, where they share one branch that shows the
        // time picker.
        view = Utils.findRequiredView(source, R.id.ly_start, "field 'lyStart' and method 'onViewClicked'");
        target.lyStart = Utils.castView(view, R.id.ly_start, "field 'lyStart'", LinearLayout.class);
        view7f0901d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_end, "field 'lyEnd' and method 'onViewClicked'");
        target.lyEnd = Utils.castView(view, R.id.ly_end, "field 'lyEnd'", LinearLayout.class);
        view7f0901cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        SwitchLockActivity target = this.target;
        // target doubles as the bound flag: it is nulled right away, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etValue = null;
        target.tvAlarm = null;
        target.layoutSerarch = null;
        target.imgClose = null;
        target.tvStart = null;
        target.lyStart = null;
        target.tvEnd = null;
        target.lyEnd = null;
        target.mRecyclerView = null;
        target.titlebar = null;

        // Listeners are removed from the views kept above because the target's own references were
        // already set to null.
        view7f090302.setOnClickListener(null);
        view7f090302 = null;
        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f0901cb.setOnClickListener(null);
        view7f0901cb = null;
    }
}
