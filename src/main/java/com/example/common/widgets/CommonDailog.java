/*
 * Wraps the cw_dialog_common layout in a Dialog, caching its four TextViews in the constructor so
 * setTitle, setLeft and setRight can change them before or after show(). Both button handlers
 * dismiss first and then read the listener field at click time. With no listener set, a button
 * only closes the dialog.
 */
package com.example.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.common.R;

/**
 * A confirm dialog: a title, an optional message and two buttons (取消 / 确定 unless set). Either
 * button closes the dialog and then calls the listener.
 */
public class CommonDailog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private CommonListener listener;

    public CommonDailog(Context context) {
        super(context, R.style.CommonWidgetsDialog);
        setContentView(R.layout.cw_dialog_common);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before left(), so the dialog is already closing when the callback
                // runs; the right button follows the same order.
                dismiss();
                if (listener != null) {
                    listener.left();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.right();
                }
            }
        });
    }

    /**
     * An empty content hides the message line.
     */
    public void setTitle(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
        // GONE rather than INVISIBLE so an empty message takes no space; null and "" both count as
        // empty.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setLeft(String left) {
        tvLeft.setText(left);
    }

    public void setRight(String right) {
        tvRight.setText(right);
    }

    public void setListener(CommonListener listener) {
        this.listener = listener;
    }

    public interface CommonListener {
        void left();

        void right();
    }
}
