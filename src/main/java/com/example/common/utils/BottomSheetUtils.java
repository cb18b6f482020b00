package com.example.common.utils;

import android.app.Activity;

import com.example.common.widgets.BottomDialog;

import java.util.List;

/**
 * 底部列表弹窗
 */
public class BottomSheetUtils {
    /**
     * Shows the items as a bottom list. The dialog closes itself when an item is tapped.
     */
    public static void showDialog(Activity activity, BottomDialog.ItemClickListener listener, List<String> items) {
        BottomDialog bottomDialog = new BottomDialog(activity, items);
        bottomDialog.show();
        bottomDialog.setItemClickListener(listener);
    }
}
