/*
 * Connects EventTypeActivity's annotated fields to views found in its layout, and routes clicks on
 * the back, reselect and complete views to its onViewClicked. Every lookup is required, so the
 * constructor must run after the content view is set and fails if an id is missing. unbind
 * reverses all of this and may be called only once.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class EventTypeActivity_ViewBinding implements Unbinder {
  private EventTypeActivity target;

  /**
   * The three click targets are kept so unbind can detach their listeners later.
   */
  private View view7f0a0053;

  private View view7f0a00d8;

  private View view7f0a00fc;

  public EventTypeActivity_ViewBinding(EventTypeActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EventTypeActivity_ViewBinding(final EventTypeActivity target, View source) {
    this.target = target;

    View view;
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'textView_back' and method 'onViewClicked'");
    target.textView_back = Utils.castView(view, R.id.back, "field 'textView_back'", TextView.class);
    view7f0a0053 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click's
    // reset has run on the main thread, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.re_select, "field 'textView_reselect' and method 'onViewClicked'");
    target.textView_reselect = Utils.castView(view, R.id.re_select, "field 'textView_reselect'", TextView.class);
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'textView_complete' and method 'onViewClicked'");
    target.textView_complete = Utils.castView(view, R.id.complete, "field 'textView_complete'", TextView.class);
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventTypeActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.textView_back = null;
    target.checkBox = null;
    target.textView_reselect = null;
    target.textView_complete = null;
    target.recyclerView = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    view7f0a0053.setOnClickListener(null);
    view7f0a0053 = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
  }
}
