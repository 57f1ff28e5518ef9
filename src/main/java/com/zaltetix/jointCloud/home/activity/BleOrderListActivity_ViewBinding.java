/*
 * Looks up the title bar, editable value field, search layout and list under a root view and
 * stores them in the activity's fields. Any missing or wrong-typed view makes the lookup throw. No
 * listeners are attached, so unbind only nulls the fields, and a second unbind throws.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class BleOrderListActivity_ViewBinding implements Unbinder {
  private BleOrderListActivity target;

  public BleOrderListActivity_ViewBinding(BleOrderListActivity target) {
    // The decor view is the lookup root here, so bind only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BleOrderListActivity_ViewBinding(BleOrderListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BleOrderListActivity target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etValue = null;
    target.layoutSerarch = null;
    target.rvList = null;
  }
}
