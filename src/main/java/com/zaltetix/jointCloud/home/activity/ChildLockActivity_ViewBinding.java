/*
 * Connects ChildLockActivity to its layout. Each bound field is looked up by id and cast to its
 * declared type, and eight views get click listeners that all call onViewClicked, which tells them
 * apart by view id. The view references kept here exist so unbind can detach those listeners
 * later. unbind also nulls every bound field and may run only once.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class ChildLockActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second call is detected.
   */
  private ChildLockActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View tvAddView;
  private View tvReduceView;
  private View tvConfirmView;
  private View tvValueView;
  private View scanLyView;
  private View tvChildlockListView;
  private View imgCloseView;
  private View scanSmallView;

  public ChildLockActivity_ViewBinding(ChildLockActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChildLockActivity_ViewBinding(final ChildLockActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, using the quoted text to name the
    // field in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, so a quick double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onViewClicked'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onViewClicked'");
    target.tvValue = Utils.castView(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    tvValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_ly, "field 'scanLy' and method 'onViewClicked'");
    target.scanLy = Utils.castView(view, R.id.scan_ly, "field 'scanLy'", FrameLayout.class);
    scanLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view fills field tvCheck even though its id is tv_childlock_list.
    view = Utils.findRequiredView(source, R.id.tv_childlock_list, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_childlock_list, "field 'tvCheck'", TextView.class);
    tvChildlockListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'tv_close' and method 'onViewClicked'");
    target.tv_close = Utils.castView(view, R.id.img_close, "field 'tv_close'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_small, "field 'img_scan' and method 'onViewClicked'");
    target.img_scan = Utils.castView(view, R.id.scan_small, "field 'img_scan'", ImageView.class);
    scanSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildLockActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed activity release its views; any later access to them
    // finds null.
    target.titlebar = null;
    target.rvList = null;
    target.tvAdd = null;
    target.tvReduce = null;
    target.tvConfirm = null;
    target.tvValue = null;
    target.scanLy = null;
    target.tvCheck = null;
    target.tv_close = null;
    target.img_scan = null;

    // Removing the listeners stops clicks from reaching the released target.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvValueView.setOnClickListener(null);
    tvValueView = null;
    scanLyView.setOnClickListener(null);
    scanLyView = null;
    tvChildlockListView.setOnClickListener(null);
    tvChildlockListView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    scanSmallView.setOnClickListener(null);
    scanSmallView = null;
  }
}
