/*
 * Binds the lock-photo layout's views into the activity's fields and routes clicks on the rescan
 * text to onViewClicked. Unbind nulls every field and removes the click listener, and it throws if
 * called a second time.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class LockPhotosActivity_ViewBinding implements Unbinder {
  private LockPhotosActivity target;

  /**
   * Keeps the rescan view itself so unbind can remove its listener after the activity field has
   * been nulled.
   */
  private View tvRescanView;

  @UiThread
  public LockPhotosActivity_ViewBinding(LockPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockPhotosActivity_ViewBinding(final LockPhotosActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_zxing_container, "field 'flContainer'", FrameLayout.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", RelativeLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.tvPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_photo_tip, "field 'tvPhotoTip'", TextView.class);
    // A single lookup serves both the field and the click binding, and it throws if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_rescan, "field 'tvRescan' and method 'onViewClicked'");
    target.tvRescan = Utils.castView(view, R.id.tv_rescan, "field 'tvRescan'", TextView.class);
    tvRescanView = view;
    // The debouncing listener drops taps that come too close together before forwarding the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockPhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.flContainer = null;
    target.ivLight = null;
    target.viewBg = null;
    target.ivShow = null;
    target.tvPhotoTip = null;
    target.tvRescan = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvRescanView.setOnClickListener(null);
    tvRescanView = null;
  }
}
