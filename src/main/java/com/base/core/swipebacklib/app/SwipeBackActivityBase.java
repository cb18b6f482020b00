package com.base.core.swipebacklib.app;

import com.base.core.swipebacklib.SwipeBackLayout;

/**
 * Contract shared by the swipe-back activity bases, each backed by a SwipeBackActivityHelper.
 */
public interface SwipeBackActivityBase {
	/**
	 * @return the SwipeBackLayout associated with this activity.
	 */
	public abstract SwipeBackLayout getSwipeBackLayout();

    /**
     * Enables or disables the swipe-back gesture.
     * @param enable whether the gesture is enabled
     */
    public void setSwipeBackEnable(boolean enable);

	/**
	 * Scrolls the layout off screen to finish the activity.
	 */
	public abstract void scrollToFinishActivity();

}
