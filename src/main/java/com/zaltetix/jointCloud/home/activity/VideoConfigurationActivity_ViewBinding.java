/*
 * Connects VideoConfigurationActivity's four view fields to the views in its layout and
 * disconnects them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id in the given source view and fails if the view is
 * missing or has the wrong type.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class VideoConfigurationActivity_ViewBinding implements Unbinder {
  private VideoConfigurationActivity target;

  @UiThread
  public VideoConfigurationActivity_ViewBinding(VideoConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoConfigurationActivity_ViewBinding(VideoConfigurationActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoConfigurationActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind hit the check above.
    this.target = null;

    target.titlebar = null;
    target.tv_value = null;
    target.vpVideo = null;
    target.imgClose = null;
  }
}
