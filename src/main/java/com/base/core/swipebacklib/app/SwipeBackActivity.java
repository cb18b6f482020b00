/*
 * Gives an AppCompatActivity swipe-to-close behaviour through a SwipeBackActivityHelper. The
 * helper is created and started in onCreate and called again in onPostCreate. The gesture methods
 * all go through the helper's SwipeBackLayout, so they can be used only after onCreate has run.
 */
package com.base.core.swipebacklib.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.base.core.swipebacklib.SwipeBackLayout;
import com.base.core.swipebacklib.Utils;

public class SwipeBackActivity extends AppCompatActivity implements
		SwipeBackActivityBase {
	private SwipeBackActivityHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new SwipeBackActivityHelper(this);
		mHelper.onActivityCreate();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate();
	}

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return mHelper.getSwipeBackLayout();
	}

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // Calls Utils.convertActivityToTranslucent on this activity before the layout scrolls to
        // finish.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
