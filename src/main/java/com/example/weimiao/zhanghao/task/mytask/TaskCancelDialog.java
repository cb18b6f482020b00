/*
 * Centered confirm dialog. The left button dismisses it, and the right one calls the callback with
 * 0 and leaves closing the dialog to the caller.
 */
package com.example.weimiao.zhanghao.task.mytask;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseDialog;
import com.example.weimiao.R;

public class TaskCancelDialog extends BaseDialog {
    BaseCallback callback;
    public TaskCancelDialog(Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        TextView tv_left=findViewById(R.id.tv_left);
        TextView tv_right=findViewById(R.id.tv_right);

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback must be set through setCallback before the right button is tapped, or
                // this throws a NullPointerException.
                callback.response(0);
            }
        });

    }

    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getContentView() {
        // This layout must contain tv_left and tv_right, which initView looks up.
        return R.layout.dialog_task_cancel;
    }


}
