/*
 * Static helpers that each build and start their own property animations on a given view, with no
 * shared state between calls. One pair fades a view in or out while sliding it 100 pixels
 * vertically. Another pair slides a floating image horizontally, choosing its range from which
 * half of the screen the view sits in. The rest fly a view toward a corner and then remove it from
 * its parent, or sweep a view diagonally across the screen.
 */
package com.example.weimiao.zhanghao.my.wakuang;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.core.ui.BaseCore;
import com.example.common.utils.DensityUtil;
import com.example.common.utils.DeviceUtils;

public class ComcAnimationUtils {

    public static void showTopViewAnimation(View view) {
        // The view is made visible first so that the fade from alpha 0 can be seen, and it rises
        // from 100 pixels below its resting place over 300 ms.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0F, 1F);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", 100, 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(alphaAnimator).with(translationAnimator);
        set.start();
    }

    public static void hideTopViewAnimation(final View view) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1F, 0F);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, 100);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(alphaAnimator).with(translationAnimator);
        // The view stays visible until the set ends and only then becomes GONE, so the fade plays
        // fully before the view stops taking layout space.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        set.start();
    }

    /**
     * The side test uses getX, which already includes any current translation. On the right half
     * the image slides from 100dp back to 0. On the left half, with a 1080 px screen at density 3,
     * the range is -1080-300+162 = -1218 to -1080+162 = -918.
     */
    public static void showFloatImage(View view) {
        float leftX = DensityUtil.dp2px(100);
        float rightX = 0;
        float dividesScreenWidth = DeviceUtils.getScreenWidth(BaseCore.app) / 2;
        boolean isLeft = view.getX() < dividesScreenWidth;
        if (isLeft) {
            leftX = -DeviceUtils.getScreenWidth(BaseCore.app) - DensityUtil.dp2px(100) + DensityUtil.dp2px(60-6);
            rightX = -DeviceUtils.getScreenWidth(BaseCore.app) + DensityUtil.dp2px(60-6);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", leftX, rightX);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Runs the same two end points as showFloatImage in reverse. On the left, leftX is derived
     * from rightX minus 100dp, giving the same numbers as the show case.
     */
    public static void hideFloatImage(View view) {
        float leftX = DensityUtil.dp2px(100);
        float rightX = 0;
        float dividesScreenWidth = DeviceUtils.getScreenWidth(BaseCore.app) / 2;
        boolean isLeft = view.getX() < dividesScreenWidth;
        if (isLeft) {
            rightX = -DeviceUtils.getScreenWidth(BaseCore.app) + DensityUtil.dp2px(60-6);
            leftX = rightX - DensityUtil.dp2px(100) ;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", rightX, leftX);
        animator.setDuration(300);
        animator.start();
    }


    /**
     * 矿石消除动画
     *
     * @param view
     * @param parent
     */
    public static void ciclrRemoveAnim(final View view, final RelativeLayout parent) {
        // The horizontal run starts at the view's current x position used as a translation value
        // and ends at 135dp. Meanwhile the vertical run goes to 0 and alpha falls to 0, all over
        // 800 ms.
        ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getX(), DensityUtil.dp2px(135));
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getY(), 0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(800);
        set.play(leftAnimator).with(topAnimator).with(alphaAnimator);
        set.start();
        // The listener is attached after start(), but the set ends on later frames, so
        // onAnimationEnd still fires.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the view from the passed parent happens only after the fade, so the
                // view is detached once it is already invisible.
                parent.removeView(view);
            }
        });
    }

    /**
     * The sign of dis picks the start values. For dis 200 on a 1920 px tall screen, x goes from
     * -200 to minus the screen width and y from 0 to 960-200 = 760. For negative dis, x starts at
     * 0 and y starts at 100dp.
     */
    public static void meteorAnim(View view, int dis){
        float leftX = 0-dis;
        float rightX = 0;
        float topY = DeviceUtils.getScreenHeight(view.getContext())/2 - dis;
        if (dis<0){
            rightX = DensityUtil.dp2px(100);
            leftX = 0;
        }
        ObjectAnimator lineAnim = ObjectAnimator.ofFloat(view,"translationX",leftX,-DeviceUtils.getScreenWidth(view.getContext()));
        ObjectAnimator topAnim = ObjectAnimator.ofFloat(view,"translationY",rightX,topY);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view,"alpha",0,1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.play(lineAnim).with(topAnim).with(alphaAnim);
        animatorSet.start();
    }


}
