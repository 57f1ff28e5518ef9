/*
 * Binds SuggestionDialog's four item views and one plain view to the dialog's window. Clicks on
 * the four items go to onViewClicked through debounced listeners. Each clickable view also gets a
 * field of its own so unbind can detach its listener. unbind then nulls every target field and
 * works only once.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class SuggestionDialog_ViewBinding implements Unbinder {
  private SuggestionDialog target;

  /**
   * Holds frist_item; the next three fields hold middle_item, last_item and bottom_item, in that
   * order.
   */
  private View view7f09013a;

  private View view7f0901dd;

  private View view7f09019f;

  private View view7f090083;

  public SuggestionDialog_ViewBinding(SuggestionDialog target) {
    // All lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionDialog_ViewBinding(final SuggestionDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field description when its id is missing. A layout
    // change therefore fails on first construction rather than leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.frist_item, "field 'fristItem' and method 'onViewClicked'");
    target.fristItem = Utils.castView(view, R.id.frist_item, "field 'fristItem'", TextView.class);
    view7f09013a = view;
    // A rapid double tap is handled as one click, so the listener is not told twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_item, "field 'middleItem' and method 'onViewClicked'");
    target.middleItem = Utils.castView(view, R.id.middle_item, "field 'middleItem'", TextView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_item, "field 'lastItem' and method 'onViewClicked'");
    target.lastItem = Utils.castView(view, R.id.last_item, "field 'lastItem'", TextView.class);
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_item, "field 'bottomItem' and method 'onViewClicked'");
    target.bottomItem = Utils.castView(view, R.id.bottom_item, "field 'bottomItem'", TextView.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener and not stored separately, since there is nothing to detach.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    SuggestionDialog target = this.target;
    // Stops a second unbind before it reaches view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fristItem = null;
    target.middleItem = null;
    target.lastItem = null;
    target.bottomItem = null;
    target.view = null;

    // Removing the listeners releases the anonymous objects that keep a reference to the dialog.
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
