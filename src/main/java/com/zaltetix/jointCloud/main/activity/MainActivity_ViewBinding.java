/*
 * Binds MainActivity's layout views to its fields and sends clicks on four of them to its
 * onViewClicked method, then undoes both in unbind. The constructor finds each view by id under
 * the source view, casts it to the field's type and stores it on the target. For the four
 * clickable views it also keeps its own reference, so unbind can detach their listeners. unbind
 * may run only once; after it, all of the target's bound fields are null.
 */
package com.zaltetix.jointCloud.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.NoScrollViewPager;
import cn.lilingke.commonlibrary.ui.widget.alphatabs.AlphaTabsIndicator;

import com.zaltetix.jointCloud.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is cleared
   * separately.
   */
  private View imgAccountView;
  private View imgMessageView;
  private View layoutSerarchView;
  private View imgCloseView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is missing,
    // so a layout without the view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_account, "field 'imgAccount' and method 'onViewClicked'");
    target.imgAccount = Utils.castView(view, R.id.img_account, "field 'imgAccount'", ImageView.class);
    imgAccountView = view;
    // The debouncing listener ignores rapid repeat clicks. All four clickable views share one
    // onViewClicked, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onViewClicked'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_serarch, "field 'layoutSerarch' and method 'onViewClicked'");
    target.layoutSerarch = Utils.castView(view, R.id.layout_serarch, "field 'layoutSerarch'", FrameLayout.class);
    layoutSerarchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoScrollViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.messageLy = Utils.findRequiredViewAsType(source, R.id.message_ly, "field 'messageLy'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAccount = null;
    target.tvTitle = null;
    target.imgMessage = null;
    target.tvValue = null;
    target.layoutSerarch = null;
    target.viewPage = null;
    target.alphaIndicator = null;
    target.tvMsg = null;
    target.imgClose = null;
    target.messageLy = null;

    // Removing the listeners releases the anonymous classes, which capture the target activity.
    imgAccountView.setOnClickListener(null);
    imgAccountView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    layoutSerarchView.setOnClickListener(null);
    layoutSerarchView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
