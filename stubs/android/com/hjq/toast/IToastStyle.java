// Stand-in for com.hjq.toast (not served by any registry here): the style handed to ToastUtils.init.
package com.hjq.toast;

public interface IToastStyle {
}
