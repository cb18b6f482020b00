/*
 * Centered dialog that collects a rejection reason and hands it to the callback when the right
 * button is tapped. A text watcher enables that button only while the trimmed text is non-empty.
 * Confirming never dismisses the dialog, and MyShenheAdapter closes it after the server accepts.
 */
package com.example.weimiao.zhanghao.task.mytask;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseDialog;
import com.example.common.utils.DefaultWacher;
import com.example.weimiao.R;

public class TaskRejectDialog extends BaseDialog {
    BaseCallback callback;
    public TaskRejectDialog(Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        TextView tvLeft=findViewById(R.id.tv_left);
        TextView tv_right=findViewById(R.id.tv_right);
        final EditText edt_reason=findViewById(R.id.edt_reason);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The untrimmed text is passed. callback must be set before this tap, or it throws
                // a NullPointerException.
                callback.response(edt_reason.getText().toString());
            }
        });
        edt_reason.addTextChangedListener(new DefaultWacher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The check trims the text, so "  " leaves the button disabled while " ok "
                // enables it. Before the first edit the button keeps its state from the layout.
                if(EmptyUtils.isEmpty(edt_reason.getText().toString().trim())){
                    tv_right.setEnabled(false);
                    tv_right.setTextColor(Color.parseColor("#C5CED9"));
                }else{
                    tv_right.setEnabled(true);
                    tv_right.setTextColor(Color.parseColor("#00BDD2"));
                }
            }
        });

    }

    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_task_reject;
    }


}
