/*
 * Base for bottom-sheet dialogs that open at a fixed height, fully expanded. onCreate applies the
 * MyDialog style and allows dismissal by tapping outside. onStart, on every start, finds the sheet
 * container, sizes it to getHeight() and expands it. Subclasses change the size by overriding
 * getHeight.
 */
package com.example.weimiao.zhanghao.deal;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.example.weimiao.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    private FrameLayout mBottomSheet;//底部弹出的容器
    /**
     * Stays null until onStart finds the sheet container.
     */
    public BottomSheetBehavior<FrameLayout> behavior;//底部弹出的效果，折叠还是弹出
    @Override
    public void onStart() {
        super.onStart();
        // The container is looked up by the material library's design_bottom_sheet id. The cast
        // assumes the fragment's dialog is a BottomSheetDialog.
        mBottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (mBottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBottomSheet.getLayoutParams();
            layoutParams.height = getHeight();//设置弹出的高度
            mBottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(mBottomSheet); //获取BottomSheetBehavior
            // Peek height equals the full height, so even the collapsed state shows the whole
            // sheet.
            behavior.setPeekHeight(getHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 初始为展开状态
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyDialog);
        setCancelable(true); //默认可点击外部取消
    }
    /**
     * Defaults to the full screen height in pixels.
     */
    protected int getHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
    protected int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }
}
