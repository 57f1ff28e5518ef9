/*
 * Injects the route playback fragment's views into its fields, and sends clicks on its start and
 * end views to the fragment's onViewClicked handler. The constructor runs once against the
 * inflated layout and keeps the two click views, so unbind can detach their listeners later.
 * unbind must be called once: it clears the fragment's fields and its own references, and a second
 * call throws.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class RoutePlayBackGoogleMapFragment_ViewBinding implements Unbinder {
  private RoutePlayBackGoogleMapFragment target;

  private View viewLyStart;

  private View viewLyEnd;

  public RoutePlayBackGoogleMapFragment_ViewBinding(final RoutePlayBackGoogleMapFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // A required lookup fails at once if the id is not in the source layout, so a layout change
    // shows up here rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.ly_start, "method 'onViewClicked'");
    viewLyStart = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so one quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_end, "method 'onViewClicked'");
    viewLyEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoutePlayBackGoogleMapFragment target = this.target;
    // target is cleared on the first call, so it also serves as the guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.imgPlay = null;
    target.seekbar = null;
    target.cbCheck = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment once the bindings
    // are gone.
    viewLyStart.setOnClickListener(null);
    viewLyStart = null;
    viewLyEnd.setOnClickListener(null);
    viewLyEnd = null;
  }
}
