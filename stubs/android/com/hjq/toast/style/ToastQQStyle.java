// Stand-in for com.hjq.toast (not served by any registry here): the QQ-like toast style; toasts here use the system look.
package com.hjq.toast.style;

import android.content.Context;

import com.hjq.toast.IToastStyle;

public class ToastQQStyle implements IToastStyle {
    public ToastQQStyle(Context context) {
    }
}
