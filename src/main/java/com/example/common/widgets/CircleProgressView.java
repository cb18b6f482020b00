/*
 * Draws a grey full ring and, over it, a coloured arc whose sweep is current out of 100, starting
 * at the top. setCurrent stores current and redraws. startAnimProgress steps current from 0 to the
 * target through the same setter, and destroy cancels the animator and clears the listener.
 */
package com.example.common.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring filled clockwise from the top in proportion to the progress (0..100).
 */
public class CircleProgressView extends View {
    private static final int MAX = 100;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int current;
    private ValueAnimator animator;
    private OnAnimProgressListener onAnimProgressListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share this 3 dp stroke width, which onDraw also reads to inset the oval.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#00BDD2"));
    }

    /**
     * Runs the progress from 0 up to progress over duration milliseconds, reporting each value
     * to the listener set at that time.
     */
    public void startAnimProgress(int progress, int duration) {
        // Cancelling the old animator stops two animations from writing current at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Frames can repeat an integer, so unchanged values are skipped; this also drops
                // the first value when it equals current, e.g. 0 at the start when current is
                // already 0.
                if (value == current) {
                    return;
                }
                setCurrent(value);
                if (onAnimProgressListener != null) {
                    onAnimProgressListener.valueUpdate(value);
                }
            }
        });
        animator.start();
    }

    public void setOnAnimProgressListener(OnAnimProgressListener onAnimProgressListener) {
        this.onAnimProgressListener = onAnimProgressListener;
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    /**
     * Stops the animation; call when the screen goes away.
     */
    public void destroy() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        onAnimProgressListener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are centred on the path, so insetting by half the width keeps the ring inside
        // the padding.
        float half = backPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Sweep is 360 * current / 100 degrees, computed in float, e.g. 25 gives 90 degrees
        // running from the top (-90) to 3 o'clock.
        canvas.drawArc(oval, -90, 360f * current / MAX, false, progressPaint);
    }

    public interface OnAnimProgressListener {
        void valueUpdate(int progress);
    }
}
