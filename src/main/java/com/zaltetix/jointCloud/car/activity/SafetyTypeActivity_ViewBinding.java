/*
 * Wires the safety type screen's views into its activity and sends clicks on back, reselect and
 * complete to onViewClicked. Each required lookup throws if the id is missing or the view has
 * another type. The three clickable views are also kept in fields of this class, so unbind can
 * detach their listeners after it clears the activity's fields.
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

public class SafetyTypeActivity_ViewBinding implements Unbinder {
  private SafetyTypeActivity target;

  /**
   * Kept so unbind can remove the back button's listener; the next two fields do the same for
   * complete and reselect.
   */
  private View view7f090077;

  private View view7f0900bc;

  private View view7f090240;

  public SafetyTypeActivity_ViewBinding(SafetyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafetyTypeActivity_ViewBinding(final SafetyTypeActivity target, View source) {
    this.target = target;

    View view;
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    // A plain findRequiredView followed by castView is used here because the same view is needed
    // both as a typed field and as a View to attach the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'textView_back' and method 'onViewClicked'");
    target.textView_back = Utils.castView(view, R.id.back, "field 'textView_back'", TextView.class);
    view7f090077 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.re_select, "field 'textView_reselect' and method 'onViewClicked'");
    target.textView_reselect = Utils.castView(view, R.id.re_select, "field 'textView_reselect'", TextView.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'textView_complete' and method 'onViewClicked'");
    target.textView_complete = Utils.castView(view, R.id.complete, "field 'textView_complete'", TextView.class);
    view7f0900bc = view;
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
    SafetyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.textView_back = null;
    target.checkBox = null;
    target.textView_reselect = null;
    target.textView_complete = null;
    target.recyclerView = null;

    // Detaching the listeners drops the link from each view to the activity that the anonymous
    // listeners hold.
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
