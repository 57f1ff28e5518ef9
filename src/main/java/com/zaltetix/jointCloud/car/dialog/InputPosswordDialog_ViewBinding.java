/*
 * Connects InputPosswordDialog's annotated fields and click handler to the views in its window,
 * and undoes that in unbind. The constructor looks up each id under the source view and throws if
 * one is absent. It keeps the two clickable views and sends their clicks through debounced
 * listeners to onViewClicked.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class InputPosswordDialog_ViewBinding implements Unbinder {
  private InputPosswordDialog target;

  /**
   * Kept only so unbind can remove the click listener from the tv_left view.
   */
  private View view7f090334;

  private View view7f090358;

  public InputPosswordDialog_ViewBinding(InputPosswordDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public InputPosswordDialog_ViewBinding(final InputPosswordDialog target, View source) {
    this.target = target;

    View view;
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f090334 = view;
    // The debouncing listener treats a rapid double tap as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPosswordDialog target = this.target;
    // A second call to unbind ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.tvLeft = null;
    target.tvRight = null;

    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
  }
}
