/*
 * Attaches a NewCarTreeActivity's title, search field, search list and tree list to its fields,
 * and routes clicks on the back image and the confirm text to its onViewClicked handler. The
 * constructor finds each view by id under a root view; a missing view or one of the wrong type
 * fails with the quoted field or method description. The two clickable views are kept so that
 * unbind can remove their listeners. unbind clears everything and may run only once per binding.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class NewCarTreeActivity_ViewBinding implements Unbinder {
  private NewCarTreeActivity target;

  private View view7f090169;

  private View view7f090365;

  public NewCarTreeActivity_ViewBinding(NewCarTreeActivity target) {
    // Searches the activity's whole window decor view, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewCarTreeActivity_ViewBinding(final NewCarTreeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    target.rvTree = Utils.findRequiredViewAsType(source, R.id.rv_tree, "field 'rvTree'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090169 = view;
    // The debouncing listener filters rapid repeat taps, so one tap normally reaches onViewClicked
    // once; the handler receives the clicked view so it can tell back from confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewCarTreeActivity target = this.target;
    // A cleared target marks a finished unbind, so a second call fails loudly instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etValue = null;
    target.searchList = null;
    target.rvTree = null;

    // Removing the listeners breaks the views' reference to the activity through the anonymous
    // listeners.
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
  }
}
