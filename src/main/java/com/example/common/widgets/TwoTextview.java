package com.example.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two texts, one above the other, centred.
 */
public class TwoTextview extends LinearLayout {
    private final TextView tvTop;
    private final TextView tvBottom;

    public TwoTextview(Context context) {
        this(context, null);
    }

    public TwoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tvTop = new TextView(context);
        tvBottom = new TextView(context);
        addView(tvTop, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvBottom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * top is shown above bottom. style 0 makes the top line the prominent one (a number over its
     * label); any other value makes the bottom line prominent (a label over its number).
     */
    public void setUI(String top, String bottom, int style) {
        tvTop.setText(top);
        tvBottom.setText(bottom);
        emphasize(tvTop, style == 0);
        emphasize(tvBottom, style != 0);
    }

    private void emphasize(TextView textView, boolean prominent) {
        textView.setTextSize(prominent ? 17 : 12);
        textView.setTextColor(Color.parseColor(prominent ? "#333333" : "#999999"));
        textView.setTypeface(prominent ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
