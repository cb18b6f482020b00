/*
 * Centred dialog showing the hint passed to the constructor in dialog_loading's tv_title. Outside
 * taps are ignored and the back key is consumed, so it closes only when code calls dismiss.
 */
package com.example.weimiao.navy.release;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.base.core.ui.BaseDialog;
import com.example.weimiao.R;

public class LoadingDialog extends BaseDialog {


    String hint;
    public LoadingDialog(Context context,String hint) {
        super(context, Gravity.CENTER);
       this.hint=hint;
    }

    @Override
    protected void initView() {
        TextView tv_title=findViewById(R.id.tv_title);
        tv_title.setText(hint);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true swallows the back key; every other key returns false and keeps
                // its default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }else {
                    return false; //默认返回 false
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_loading;
    }

}
