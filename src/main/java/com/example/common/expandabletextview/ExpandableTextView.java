/*
 * Builds two child TextViews in code and decides in onMeasure whether the toggle is needed. After
 * setText, it measures the text unclamped; only past four lines does it clamp (when collapsed) and
 * show the toggle. A toggle click only flips collapsed and maxLines. collapsed survives setText,
 * so new long text opens in the last chosen state.
 */
package com.example.common.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows at most four lines while collapsed. Longer text gets a 展开/收起 toggle under
 * it.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 4;
    private final TextView tvContent;
    private final TextView tvToggle;
    /**
     * True while the text is clamped to four lines; only the toggle flips it.
     */
    private boolean collapsed = true;
    /** Set by setText so the next measure checks whether the text needs the toggle. */
    private boolean relayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextSize(14);
        tvContent.setTextColor(Color.parseColor("#333333"));
        tvContent.setTextIsSelectable(true);
        tvToggle = new TextView(context);
        tvToggle.setTextSize(14);
        tvToggle.setTextColor(Color.parseColor("#00BDD2"));
        tvToggle.setText("展开");
        tvToggle.setVisibility(GONE);
        tvToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsed = !collapsed;
                tvToggle.setText(collapsed ? "展开" : "收起");
                tvContent.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
            }
        });
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        relayout = true;
        tvContent.setText(text);
    }

    public CharSequence getText() {
        return tvContent.getText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared first, so later layouts, including the one a toggle click triggers, skip this
        // check and keep the toggle as it is.
        relayout = false;
        tvToggle.setVisibility(GONE);
        // Unclamps the text and hides the toggle, so the check below sees only the new text, with
        // no clamp or toggle left from the previous text.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At four lines or fewer, the first measure stands with no clamp and no toggle. For
        // example, a three-line text shows whole.
        if (tvContent.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            tvContent.setMaxLines(COLLAPSED_LINES);
        }
        tvToggle.setVisibility(VISIBLE);
        // Measures again because maxLines and the toggle's visibility changed after the first
        // pass. For example, a collapsed ten-line text now measures four lines plus the toggle
        // row.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
