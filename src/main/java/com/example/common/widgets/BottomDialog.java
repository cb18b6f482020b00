/*
 * Builds a bottom-anchored list dialog from a list of strings. The constructor inflates the
 * layout, adds one fixed-height centred TextView row per item to the items container and wires the
 * cancel row. Each row's click handler reads the itemClickListener field at click time, so a
 * listener set after show() still receives clicks. With no listener set, a tap only dismisses.
 */
package com.example.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.R;

import java.util.List;

/**
 * A list of choices at the bottom of the screen, with a 取消 row under it. Clicking a choice
 * closes the dialog and then reports it to the listener set at that time.
 */
public class BottomDialog extends Dialog {
    private ItemClickListener itemClickListener;

    public BottomDialog(Context context, List<String> items) {
        super(context, R.style.CommonWidgetsDialog);
        setContentView(R.layout.cw_dialog_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        LinearLayout llItems = findViewById(R.id.ll_items);
        // Rows are 50 dp tall, converted with the screen density; at density 3 that is 150 px.
        int rowHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            // position and name are captured per row so each click reports its own index and text,
            // e.g. tapping the second of ["A","B"] gives (1, "B").
            final int position = i;
            final String name = items.get(i);
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(Color.parseColor("#333333"));
            row.setText(name);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(position, name);
                    }
                }
            });
            llItems.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        // The cancel row only dismisses and never calls the listener.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemClick(int position, String name);
    }
}
