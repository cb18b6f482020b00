/*
 * Wraps the payment password entry dialog and the follow-up dialogs for its error codes.
 * initPayDialog must run first, because it stores the context and builds the input dialog that the
 * other methods use. showPayDialog checks whether the stored user has a pay password and, if not,
 * opens the code 1000 dialog instead. Callers pass error codes to initCommonDialog, and setDestory
 * dismisses any follow-up dialog.
 */
package com.example.weimiao.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.example.common.WmstoreSP;
import com.example.common.paydialog.InputPwdView;
import com.example.common.paydialog.MyInputPwdUtil;
import com.example.common.widgets.CommonDailog;
import com.example.weimiao.R;
import com.example.weimiao.navy.authentication.RealNameActivity;
import com.example.weimiao.navy.setting.CheckPhoneActivity;
import com.hjq.toast.ToastUtils;

//封装支付输入密码界面
public class PayDialogManger {
    /**
     * Created by initPayDialog. Until then, show and hide do nothing, but the follow-up dialog
     * buttons call it without a null check, so initPayDialog must already have run.
     */
    private MyInputPwdUtil myInputPwdUtil;
    private CommonDailog commonDailog;
    private Context context;

    public MyInputPwdUtil getMyInputPwdUtil() {
        return myInputPwdUtil;
    }

    public CommonDailog getCommonDailog() {
        return commonDailog;
    }

    //支付密码填完之后监听。
    public interface FinishPwdible {
        void finishPwd(String pwd);
    }


    public void initPayDialog(Context context, FinishPwdible finishPwdible) {
        this.context = context;
        myInputPwdUtil = new MyInputPwdUtil(context);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.BottomDialog_Animation);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                hidePayDialog();
            }

            @Override
            public void finishPwd(String pwd) {
                // The entered password is passed on only when a listener was supplied.
                if (finishPwdible != null) {
                    finishPwdible.finishPwd(pwd);
                }

            }

            @Override
            public void forgetPwd() {

            }
        });


    }

    public void initCommonDialog(Context context, int code, String msg) {
        final int noPayPassword = 1000;
        final int PayError = 1001;
        final int RealName = 1002;
        // Only codes 1000, 1001 and 1002 open a follow-up dialog. Any other code hides the input
        // dialog and only shows msg as a toast.
        if (code != noPayPassword && code != PayError && code != RealName) {
            hidePayDialog();
            ToastUtils.show(msg);
            return;
        }

        // Any earlier follow-up dialog that is still showing is closed first, so only one shows at
        // a time.
        if (commonDailog != null && commonDailog.isShowing()) {
            commonDailog.dismiss();
            commonDailog = null;
        }
        commonDailog = new CommonDailog(context);
        commonDailog.setCanceledOnTouchOutside(false);
        commonDailog.show();
        if (code == noPayPassword) {
            commonDailog.setTitle("请设置支付密码", "");
            commonDailog.setLeft("去设置");
            commonDailog.setRight("退出");
        } else if (code == PayError) {
            // Only the wrong-password dialog can be closed by touching outside it.
            commonDailog.setCanceledOnTouchOutside(true);
            hidePayDialog();
            commonDailog.setTitle("支付密码错误，请重试", "");
            commonDailog.setLeft("重新输入");
            commonDailog.setRight("忘记密码");
        } else if (code == RealName) {
            hidePayDialog();
            commonDailog.setTitle("需要实名认证", "");
            commonDailog.setLeft("去认证");
            commonDailog.setRight("取消");
        }
        commonDailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void left() {
                // Each button press clears the password entry first, so a reopened input dialog
                // starts empty.
                myInputPwdUtil.reSetView();
                if (code == noPayPassword) {
                    CheckPhoneActivity.toCheckPhoneActivity(context, "2");
                } else if (code == PayError) {
                    myInputPwdUtil.show();
                } else if (code == RealName) {
                    Intent intent = new Intent(context, RealNameActivity.class);
                    context.startActivity(intent);
                }
            }

            @Override
            public void right() {
                myInputPwdUtil.reSetView();
                // The right button acts only in the wrong-password case, where it sends the user
                // to phone verification; for the other codes it only clears the entry.
                if (code == PayError) {
                    CheckPhoneActivity.toCheckPhoneActivity(context, "2");
                }
            }
        });
        commonDailog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key, including back, so the keyboard cannot close
                // the dialog.
                return true;
            }
        });
    }

    public void showPayDialog() {
        if (!WmstoreSP.getUserBean().isPay_pass_status()) {
            initCommonDialog(context, 1000, "");
            return;
        }

        if (myInputPwdUtil != null) {
            myInputPwdUtil.show();
        }
    }

    public void hidePayDialog() {
        if (myInputPwdUtil != null) {
            myInputPwdUtil.hide();
        }
    }

    public void setDestory() {
        if (commonDailog != null) {
            commonDailog.dismiss();
            commonDailog = null;
        }
    }
}
