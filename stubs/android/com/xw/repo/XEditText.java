// Stand-in for XEditText (not served here): an EditText whose right-hand drawable, when set, clears the text; getTextEx gives the text without separators (none are used here).
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {
    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener clearListener;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextEx() {
        return getText() == null ? "" : getText().toString();
    }

    public void setOnClearListener(OnClearListener listener) {
        clearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            if (clearListener != null) clearListener.onClear();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
