/*
 * Binds DispatchListActivity's annotated view fields to views found under a source view. Clicks on
 * the company text and on the search layout are routed to onViewClicked. The one-argument
 * constructor uses the activity's decor view as the source. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.utlis.SearchEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DispatchListActivity_ViewBinding implements Unbinder {
  private DispatchListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the company view.
   */
  private View view7f0900b9;

  /**
   * Kept so that unbind can remove the click listener from the search layout.
   */
  private View view7f0901a4;

  public DispatchListActivity_ViewBinding(DispatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchListActivity_ViewBinding(final DispatchListActivity target, View source) {
    this.target = target;

    View view;
    // Each id must exist under the source view and have the stated type, or binding fails here.
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The company view both fills tvCompany and receives a click listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.company, "field 'tvCompany'", TextView.class);
    view7f0900b9 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_serarch, "method 'onViewClicked'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicindicator = null;
    target.viewPager = null;
    target.titlebar = null;
    target.tvCompany = null;
    target.tvValue = null;

    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
  }
}
