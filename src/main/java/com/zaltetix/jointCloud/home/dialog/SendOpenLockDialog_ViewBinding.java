/*
 * Binds SendOpenLockDialog's imgShow image view, looked up by id in the dialog window's decor
 * view, and clears it again on unbind; a second unbind call throws because target is already null.
 */
package com.zaltetix.jointCloud.home.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class SendOpenLockDialog_ViewBinding implements Unbinder {
  private SendOpenLockDialog target;

  @UiThread
  public SendOpenLockDialog_ViewBinding(SendOpenLockDialog target) {
    // The dialog's content must already be set, since the lookup starts from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendOpenLockDialog_ViewBinding(SendOpenLockDialog target, View source) {
    this.target = target;

    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendOpenLockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShow = null;
  }
}
