/*
 * A flow layout whose measured height shows at most `line` rows and records whether more rows
 * exist. It relies on the superclass having filled heightLines with each row's height during
 * measurement.
 */
package com.example.weimiao.zhanghao.search;

import android.content.Context;
import android.util.AttributeSet;

import com.library.flowlayout.LineFlowLayout;

public class MyLineFlow extends LineFlowLayout {


    public MyLineFlow(Context context) {
        super(context);
    }

    public MyLineFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maximum number of rows measured into the height; it defaults to 3.
     */
    private int line = 3; // 最多显示的行数
    public boolean needExpand; // 是否需要展开
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The superclass pass fills heightLines, and this method then recomputes totalHeight from
        // only the first `line` rows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalHeight = 0;
        int lineCount = heightLines.size();
        // needExpand is true only when there are more rows than are shown, so callers can offer an
        // expand control.
        if (lineCount > line) {
            needExpand = true;
        } else {
            needExpand = false;
        }
        lineCount = Math.min(lineCount, line);
        for (int i = 0; i < lineCount; i++) {
            totalHeight += heightLines.get(i);

        }
        totalHeight = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, totalHeight);

    }

    public void resetheightLines(){
        heightLines.clear();
    }
    public void setLine(int line) {
        this.line = line;
        // Requesting a layout re-runs onMeasure, so the new row limit and needExpand take effect.
        requestLayout();
        invalidate();
    }

    public boolean isNeedExpand() {
        return needExpand;
    }

}
