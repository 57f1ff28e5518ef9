/*
 * Binds LoginActivity's fields to views from the layout and routes clicks on five of them to
 * onViewClicked. The constructor looks up each view by id in the source view, casts it to the
 * field's type and assigns it into the target. For each clickable view it also keeps the view in a
 * field of its own. unbind later uses those fields to clear the views and remove the listeners,
 * and it may run only once per binding.
 */
package com.zaltetix.jointCloud.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * One field per clickable view, kept only so that unbind can remove its click listener.
     */
    private View view7f09033f;
    private View view7f090165;
    private View view7f090179;
    private View view7f09008e;
    private View view7f090350;

    /**
     * Binds against the window's decor view, so every id in the activity's content view can be
     * found.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Looks up the view once, then castView checks its type, because the same view serves both
        // the field and its click listener.
        view = Utils.findRequiredView(source, R.id.tv_node, "field 'tvNode' and method 'onViewClicked'");
        target.tvNode = Utils.castView(view, R.id.tv_node, "field 'tvNode'", TextView.class);
        view7f09033f = view;
        // Debouncing drops a second click that comes quickly after the first, so a double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_a_close, "field 'imgAClose' and method 'onViewClicked'");
        target.imgAClose = Utils.castView(view, R.id.img_a_close, "field 'imgAClose'", ImageView.class);
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Fields with no click binding are looked up and cast in one call.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_p_close, "field 'imgPClose' and method 'onViewClicked'");
        target.imgPClose = Utils.castView(view, R.id.img_p_close, "field 'imgPClose'", ImageView.class);
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cbRemeber = Utils.findRequiredViewAsType(source, R.id.cb_remeber, "field 'cbRemeber'", CheckBox.class);
        target.cb_privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'cb_privacy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view7f09008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvprivacy' and method 'onViewClicked'");
        target.tvprivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvprivacy'", TextView.class);
        view7f090350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        // viewTop is a plain View, so no cast is needed; its click listener is set in
        // LoginActivity.onCreate, not here.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call fails fast here instead of touching cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views so the binding no longer holds a reference to the activity.
        this.target = null;

        target.tvNode = null;
        target.imgAClose = null;
        target.etPassword = null;
        target.imgPClose = null;
        target.cbRemeber = null;
        target.cb_privacy = null;
        target.btnLogin = null;
        target.tvVersion = null;
        target.tvprivacy = null;
        target.layoutParent = null;
        target.etAccount = null;
        target.viewTop = null;

        // Removes each listener, which refers to the target, then drops the view reference.
        view7f09033f.setOnClickListener(null);
        view7f09033f = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f09008e.setOnClickListener(null);
        view7f09008e = null;
        view7f090350.setOnClickListener(null);
        view7f090350 = null;
    }
}
