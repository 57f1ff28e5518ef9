/*
 * Binds the tv_server view from the given root to the fragment's tvServer field as a required
 * TextView, and unbind clears that field again.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class ConfigurationSafetyFragment_ViewBinding implements Unbinder {
  private ConfigurationSafetyFragment target;

  public ConfigurationSafetyFragment_ViewBinding(ConfigurationSafetyFragment target,
      View source) {
    this.target = target;

    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfigurationSafetyFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServer = null;
  }
}
