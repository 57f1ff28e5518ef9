/*
 * Assigns DealSuggestionActivity's annotated view fields from a root view and routes submit clicks
 * to onViewClicked through a debouncing listener. unbind reverses both steps and may run only
 * once.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class DealSuggestionActivity_ViewBinding implements Unbinder {
  private DealSuggestionActivity target;

  private View view7f0902b7;

  @UiThread
  public DealSuggestionActivity_ViewBinding(DealSuggestionActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealSuggestionActivity_ViewBinding(final DealSuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_deal, "field 'editText'", EditText.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.submit, "field 'btn_submit'", Button.class);
    // Kept so unbind can remove the click listener.
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealSuggestionActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.editText = null;
    target.btn_submit = null;

    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
  }
}
