/*
 * Binds the password-change layout's title bar, two password inputs and confirm button into the
 * activity's fields, and sends confirm clicks to onViewClicked through a debouncing listener.
 * Unbind nulls the fields and detaches the listener, and it throws if called again.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class ModifyLockPwActivity_ViewBinding implements Unbinder {
  private ModifyLockPwActivity target;

  private View tvConfirmView;

  @UiThread
  public ModifyLockPwActivity_ViewBinding(ModifyLockPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyLockPwActivity_ViewBinding(final ModifyLockPwActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etCPw = Utils.findRequiredViewAsType(source, R.id.et_c_pw, "field 'etCPw'", EditText.class);
    // One lookup supplies both the field and the click target, and it throws if the confirm button
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyLockPwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etPw = null;
    target.etCPw = null;
    target.tvConfirm = null;

    // Detaching the listener drops the listener's reference to the activity after unbinding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
