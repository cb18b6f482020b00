/*
 * Wraps one InputPwdView in a bottom Dialog that is built on the first show and reused afterwards.
 * The view's events pass through an inner listener that forwards them to the caller's listener;
 * for hide() it dismisses the dialog first. The builder carries only the window animation, which
 * is read once when the dialog is made, so it takes effect only if set before the first show.
 */
package com.example.common.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.example.common.R;

/**
 * 底部弹出的支付密码输入框，内容为 InputPwdView。The cancel key closes it and then tells the
 * listener (hide()).
 */
public class MyInputPwdUtil {
    private final Context context;
    private final MyInputDialogBuilder myInputDialogBuilder = new MyInputDialogBuilder();
    private final InputPwdView inputPwdView;
    private Dialog dialog;
    private InputPwdView.InputPwdListener listener;

    public MyInputPwdUtil(Context context) {
        this.context = context;
        // The view is created once and kept, so typed digits survive hide and show until
        // reSetView.
        inputPwdView = new InputPwdView(context);
        inputPwdView.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                // The call names the outer class because an unqualified hide() here would recurse
                // into this listener method.
                MyInputPwdUtil.this.hide();
                if (listener != null) {
                    listener.hide();
                }
            }

            @Override
            public void finishPwd(String pwd) {
                if (listener != null) {
                    listener.finishPwd(pwd);
                }
            }

            @Override
            public void forgetPwd() {
                if (listener != null) {
                    listener.forgetPwd();
                }
            }
        });
    }

    public MyInputDialogBuilder getMyInputDialogBuilder() {
        return myInputDialogBuilder;
    }

    public void setListener(InputPwdView.InputPwdListener listener) {
        // This can be set before or after show, since the inner listener reads the field on every
        // event.
        this.listener = listener;
    }

    /**
     * The dialog is made on the first show, with the builder's settings at that time.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.BottomDialog);
            dialog.setContentView(inputPwdView);
            // A touch outside dismisses the dialog without calling the listener's hide.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height, pinned to the bottom edge by the gravity above.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 0 means no animation was chosen, so the style's default window animation stays.
            if (myInputDialogBuilder.animStyle != 0) {
                window.setWindowAnimations(myInputDialogBuilder.animStyle);
            }
        }
        dialog.show();
    }

    public void hide() {
        // Does nothing before the first show, since the dialog does not exist yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void reSetView() {
        inputPwdView.reSetView();
    }

    /**
     * Settings of the dialog; only the window animation can be chosen.
     */
    public static class MyInputDialogBuilder {
        private int animStyle;

        public MyInputDialogBuilder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }
    }
}
