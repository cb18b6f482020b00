/*
 * Clickable text span that sends a tap to the host item's frame, so tapped text acts like a tap on
 * the whole post, and draws itself in a fixed color with no underline.
 */
package com.example.weimiao.zhanghao.dynamic;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class DynamicItemClickSpan extends ClickableSpan {
    final DynamicItemView dynamicItemView;

    DynamicItemClickSpan(DynamicItemView dynamicItemView) {
        this.dynamicItemView = dynamicItemView;
    }

    @Override
    public void onClick(View widget) {
        // This reuses whatever listener DynamicItemView has attached to dyn_fra, so the span needs
        // no click logic of its own.
        dynamicItemView.dyn_fra.performClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the default link styling first; the next two lines then override its color
        // and underline.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#35C38F"));
        ds.setUnderlineText(false);
    }
}
