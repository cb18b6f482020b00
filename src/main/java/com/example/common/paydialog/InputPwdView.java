/*
 * Inflates view_input_pwd and wires it up: each TextView under ll_pwd_cells becomes a cell, and
 * each non-blank key under ll_pwd_keys calls onKey. onKey appends the key's text to pwd, or
 * removes the last character for the delete key, then redraws the cells from pwd's length. Close
 * and forget only forward to the listener, and nothing is forwarded while no listener is set.
 */
package com.example.common.paydialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付密码输入：6 个密码格 + 数字键盘。finishPwd is called once the sixth digit is typed; the
 * digits stay until reSetView or the delete key removes them.
 */
public class InputPwdView extends LinearLayout {
    public interface InputPwdListener {
        void hide();

        void finishPwd(String pwd);

        void forgetPwd();
    }

    private static final int PWD_LENGTH = 6;
    /**
     * Holds the digits as plain text; the cells only ever show dots.
     */
    private final StringBuilder pwd = new StringBuilder();
    private final List<TextView> cells = new ArrayList<>();
    private InputPwdListener listener;

    public InputPwdView(Context context) {
        this(context, null);
    }

    public InputPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.view_input_pwd, this, true);

        ViewGroup cellGroup = findViewById(R.id.ll_pwd_cells);
        // Cells follow the layout's child order, so the i-th child shows the i-th digit. The
        // number of cells comes from the layout, not from PWD_LENGTH.
        for (int i = 0; i < cellGroup.getChildCount(); i++) {
            cells.add((TextView) cellGroup.getChildAt(i));
        }
        ViewGroup keyRows = findViewById(R.id.ll_pwd_keys);
        for (int i = 0; i < keyRows.getChildCount(); i++) {
            // Each child of ll_pwd_keys is cast to a row of TextView keys, so any other child type
            // would throw here.
            ViewGroup row = (ViewGroup) keyRows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView key = (TextView) row.getChildAt(j);
                // The blank key in the bottom row does nothing.
                if (key.getText().length() > 0) {
                    key.setOnClickListener(this::onKey);
                }
            }
        }
        findViewById(R.id.tv_pwd_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.hide();
            }
        });
        findViewById(R.id.tv_pwd_forget).setOnClickListener(v -> {
            if (listener != null) {
                listener.forgetPwd();
            }
        });
    }

    public void setListener(InputPwdListener listener) {
        this.listener = listener;
    }

    private void onKey(View key) {
        // The delete key is matched by id first; otherwise its non-blank text would be appended
        // like a digit.
        if (key.getId() == R.id.tv_pwd_delete) {
            if (pwd.length() > 0) {
                pwd.deleteCharAt(pwd.length() - 1);
                showCells();
            }
            return;
        }
        // Presses after the sixth digit are ignored, so finishPwd cannot fire again until a digit
        // is deleted or the view is reset.
        if (pwd.length() >= PWD_LENGTH) {
            return;
        }
        pwd.append(((TextView) key).getText());
        showCells();
        // Fires only on reaching exactly six digits. The digits are not cleared, so a new attempt
        // needs reSetView.
        if (pwd.length() == PWD_LENGTH && listener != null) {
            listener.finishPwd(pwd.toString());
        }
    }

    /**
     * Clears the typed digits.
     */
    public void reSetView() {
        pwd.setLength(0);
        showCells();
    }

    private void showCells() {
        for (int i = 0; i < cells.size(); i++) {
            // The first pwd.length() cells show a dot. For example, with 3 digits, cells 0 to 2
            // show ● and the rest are blank.
            cells.get(i).setText(i < pwd.length() ? "●" : "");
        }
    }
}
