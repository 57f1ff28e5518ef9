/*
 * Attaches the seven annotated fields of OpenLockAuthorizeActivity to views found by id under a
 * root view, and sends clicks on the confirm button to its onViewClicked handler. A missing view
 * or one of the wrong type fails with the quoted description. The confirm view is looked up once
 * and used both as the btn_ok field and as the click source. It is kept so unbind can detach its
 * listener after nulling every field.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class OpenLockAuthorizeActivity_ViewBinding implements Unbinder {
  private OpenLockAuthorizeActivity target;

  private View view7f0900bd;

  public OpenLockAuthorizeActivity_ViewBinding(OpenLockAuthorizeActivity target) {
    // Uses the activity's window decor view as the search root, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public OpenLockAuthorizeActivity_ViewBinding(final OpenLockAuthorizeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'tv_id'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'tv_tel'", EditText.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'tv_person'", EditText.class);
    target.tv_duratime = Utils.findRequiredViewAsType(source, R.id.tv_duretime, "field 'tv_duratime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'btn_ok' and method 'onViewClicked'");
    // Casting the already-found view avoids a second lookup and fails with btn_ok's description if
    // it is not a Button.
    target.btn_ok = Utils.castView(view, R.id.confirm, "field 'btn_ok'", Button.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTipHours = Utils.findRequiredViewAsType(source, R.id.tv_tip_hours, "field 'tvTipHours'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenLockAuthorizeActivity target = this.target;
    // Fails on a second unbind because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_id = null;
    target.tv_tel = null;
    target.tv_person = null;
    target.tv_duratime = null;
    target.btn_ok = null;
    target.tvTipHours = null;

    // Detaching the listener drops the button's reference back to the activity.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
