/*
 * Connects AlarmTypeActivity's annotated fields to their views and routes clicks on the back,
 * reselect and complete views to its onViewClicked; unbind undoes all of it. The constructor needs
 * the activity's layout already set, because each lookup requires the view to exist. unbind may be
 * called only once.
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

public class AlarmTypeActivity_ViewBinding implements Unbinder {
  private AlarmTypeActivity target;

  private View backView;
  private View reselectView;
  private View completeView;

  public AlarmTypeActivity_ViewBinding(AlarmTypeActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmTypeActivity_ViewBinding(final AlarmTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has a different type, rather than leaving a null field.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'textView_back' and method 'onViewClicked'");
    target.textView_back = Utils.castView(view, R.id.back, "field 'textView_back'", TextView.class);
    // Views that take clicks are kept so unbind can detach their listeners later.
    backView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.re_select, "field 'textView_reselect' and method 'onViewClicked'");
    target.textView_reselect = Utils.castView(view, R.id.re_select, "field 'textView_reselect'", TextView.class);
    reselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'textView_complete' and method 'onViewClicked'");
    target.textView_complete = Utils.castView(view, R.id.complete, "field 'textView_complete'", TextView.class);
    completeView = view;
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
    AlarmTypeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.textView_back = null;
    target.checkBox = null;
    target.textView_reselect = null;
    target.textView_complete = null;
    target.recyclerView = null;

    // Removing the listeners lets the views release the activity captured in the anonymous
    // listeners.
    backView.setOnClickListener(null);
    backView = null;
    reselectView.setOnClickListener(null);
    reselectView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
