/*
 * Binds the views of LoginWithRegisterActivity's layout into the activity's fields and sends taps
 * on the login and register labels to its onViewClicked, using ButterKnife's lookup helpers. The
 * constructor does every lookup at once and fails if any id is missing from the layout. unbind
 * must then be called exactly once; it clears the fields and detaches the listeners so this
 * binding stops holding the views.
 */
package com.example.weimiao.navy.login;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class LoginWithRegisterActivity_ViewBinding implements Unbinder {
    private LoginWithRegisterActivity target;

    private View tvLoginView;
    private View tvRegisterView;

    public LoginWithRegisterActivity_ViewBinding(LoginWithRegisterActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must already have set
        // its content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginWithRegisterActivity_ViewBinding(final LoginWithRegisterActivity target, View source) {
        this.target = target;

        target.vpLogin = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // Both labels share one handler, so onViewClicked gets the tapped view and has to tell the
        // two apart by id. The debouncing listener ignores repeated taps that come in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view_block = Utils.findRequiredView(source, R.id.view_block, "field 'view_block'");
        target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'",
                TextView.class);
    }

    @Override
    public void unbind() {
        LoginWithRegisterActivity target = this.target;
        // A second call throws here, because the target reference is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpLogin = null;
        target.tvLogin = null;
        target.tvRegister = null;
        target.view_block = null;
        target.loginTitle = null;

        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
