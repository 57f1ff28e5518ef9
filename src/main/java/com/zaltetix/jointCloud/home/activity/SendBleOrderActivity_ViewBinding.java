/*
 * Sets SendBleOrderActivity's view fields from a root view and wires the send view to its
 * onViewClicked method, and unbind undoes both. The one-argument constructor binds against the
 * window's decor view. The send view is also kept in tvSendClickView, so unbind can remove its
 * listener after the activity fields are cleared.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class SendBleOrderActivity_ViewBinding implements Unbinder {
  private SendBleOrderActivity target;

  /**
   * Holds the send view separately from target, because unbind nulls target.tvSend but still has
   * to detach the listener.
   */
  private View tvSendClickView;

  public SendBleOrderActivity_ViewBinding(SendBleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendBleOrderActivity_ViewBinding(final SendBleOrderActivity target, View source) {
    this.target = target;

    // Every findRequiredViewAsType call throws if its id is missing under source or the view is
    // not of the given class, so the layout must contain all of these ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same reference can carry the click listener and be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-arms, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.typeLy = Utils.findRequiredViewAsType(source, R.id.type_ly, "field 'typeLy'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.contentLy = Utils.findRequiredViewAsType(source, R.id.content_ly, "field 'contentLy'", LinearLayout.class);
    target.tvReback = Utils.findRequiredViewAsType(source, R.id.tv_reback, "field 'tvReback'", TextView.class);
    target.rebackLy = Utils.findRequiredViewAsType(source, R.id.reback_ly, "field 'rebackLy'", LinearLayout.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.statueLy = Utils.findRequiredViewAsType(source, R.id.statue_ly, "field 'statueLy'", LinearLayout.class);
    target.llTiming = Utils.findRequiredViewAsType(source, R.id.ll_timing, "field 'llTiming'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", TextView.class);
    target.tvTiming = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tvTiming'", TextView.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    target.rgCommend = Utils.findRequiredViewAsType(source, R.id.rg_commend, "field 'rgCommend'", RadioGroup.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.etCommend = Utils.findRequiredViewAsType(source, R.id.et_commend, "field 'etCommend'", EditText.class);
  }

  @Override
  public void unbind() {
    SendBleOrderActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etValue = null;
    target.layoutSerarch = null;
    target.tvName = null;
    target.tvSend = null;
    target.tvType = null;
    target.typeLy = null;
    target.tvContent = null;
    target.contentLy = null;
    target.tvReback = null;
    target.rebackLy = null;
    target.tvStatue = null;
    target.statueLy = null;
    target.llTiming = null;
    target.etInput = null;
    target.tvTiming = null;
    target.llReset = null;
    target.rgCommend = null;
    target.llContent = null;
    target.etCommend = null;

    // The listener captures the constructor's target, so detaching it drops the send view's last
    // path back to the activity.
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
  }
}
