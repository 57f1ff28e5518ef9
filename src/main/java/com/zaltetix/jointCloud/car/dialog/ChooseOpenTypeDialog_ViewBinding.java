/*
 * Binds ChooseOpenTypeDialog's three option views and divider, and routes clicks on the options to
 * its onViewClicked. unbind clears the fields and detaches the listeners.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class ChooseOpenTypeDialog_ViewBinding implements Unbinder {
  private ChooseOpenTypeDialog target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View fristItemClickView;
  private View middleItemClickView;
  private View lastItemClickView;

  public ChooseOpenTypeDialog_ViewBinding(ChooseOpenTypeDialog target) {
    // Uses the dialog window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseOpenTypeDialog_ViewBinding(final ChooseOpenTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frist_item, "field 'fristItem' and method 'onViewClicked'");
    target.fristItem = Utils.castView(view, R.id.frist_item, "field 'fristItem'", TextView.class);
    fristItemClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_item, "field 'middleItem' and method 'onViewClicked'");
    target.middleItem = Utils.castView(view, R.id.middle_item, "field 'middleItem'", TextView.class);
    middleItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_item, "field 'lastItem' and method 'onViewClicked'");
    target.lastItem = Utils.castView(view, R.id.last_item, "field 'lastItem'", TextView.class);
    lastItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider is bound without a click listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ChooseOpenTypeDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fristItem = null;
    target.middleItem = null;
    target.lastItem = null;
    target.view = null;

    // Listeners are removed so the views no longer call into the dialog.
    fristItemClickView.setOnClickListener(null);
    fristItemClickView = null;
    middleItemClickView.setOnClickListener(null);
    middleItemClickView = null;
    lastItemClickView.setOnClickListener(null);
    lastItemClickView = null;
  }
}
