/*
 * Turns an EditText into a six-box digit entry. The constructor limits input to LENGTH digits and
 * hides the cursor and background. onMeasure makes the view one box tall, and onDraw paints the
 * grid plus one dot per typed character. Text changes and the IME done key go to the optional
 * PasswordListener, which must be set before typing for its calls to arrive.
 */
package com.example.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a 6-digit password: six boxes, a dot in each box that holds a digit. The typed digits
 * are the EditText's text.
 */
public class PasswordView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The filter drops keystrokes past six, so the text never grows beyond LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one density-independent pixel: a density of 3 gives a 3 px line.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (passwordListener == null) {
                    return;
                }
                passwordListener.passwordChange(s.toString());
                // passwordChange has already run for this edit, so the listener holds the full
                // value before passwordComplete.
                if (s.length() == LENGTH) {
                    passwordListener.passwordComplete();
                }
            }
        });
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return getText().toString();
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (passwordListener != null) {
            // The press is reported together with whether all six digits are in, so a short entry
            // needs no separate length check.
            passwordListener.keyEnterPress(getPassword(), getPassword().length() == LENGTH);
        }
    }

    /**
     * The boxes are square: the height follows the width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is one sixth of the given width, which keeps each box square: 600 px wide
        // gives 100 px tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width / LENGTH, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The border is inset by half the stroke so its line falls wholly inside the view. With a
        // 3 px stroke the rectangle runs from 1.5 to width minus 1.5.
        float half = borderPaint.getStrokeWidth() / 2;
        // For a 603 px view with a 3 px stroke, (603 - 3) / 6 gives a 100 px box.
        float box = (getWidth() - 2 * half) / LENGTH;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        // Draws five inner dividers at box, 2*box and so on from the inset edge. The outer
        // rectangle supplies the two ends.
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(half + box * i, 0, half + box * i, getHeight(), borderPaint);
        }
        int count = getText().length();
        for (int i = 0; i < count; i++) {
            // Dot i is centred in box i with a radius of an eighth of the box, for example 12.5 px
            // for a 100 px box.
            canvas.drawCircle(half + box * i + box / 2, getHeight() / 2f, box / 8, dotPaint);
        }
    }

    public interface PasswordListener {
        void passwordComplete();

        void passwordChange(String changeText);

        void keyEnterPress(String password, boolean isComplete);
    }
}
