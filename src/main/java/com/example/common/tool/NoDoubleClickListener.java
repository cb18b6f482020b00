package com.example.common.tool;

import android.view.View;

/**
 * A click listener that ignores clicks coming within the interval (1000 ms unless given) of the
 * last one it passed on.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private int interval = 1000;
    private long lastClickTime;

    public NoDoubleClickListener() {
    }

    public NoDoubleClickListener(int interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= interval) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
