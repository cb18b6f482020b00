/*
 * Sets up a RecyclerView as a vertical grid with spacing between cells, converting the spacing
 * from dp to pixels for the current screen. Each overload installs a FullyGridLayoutManager and
 * then adds a GridSpacingItemDecoration. Decorations accumulate on a RecyclerView, so each list
 * should be set up only once.
 */
package com.example.weimiao.zhanghao.search;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.widgets.FullyGridLayoutManager;
import com.example.common.widgets.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

public class GridSpacingUtil {


    /**
     * Takes two spacing values in dp, each converted separately with ScreenUtils.dip2px, for
     * decorations that space rows and columns differently.
     */
    public static void setGridSpacManager(Context mContext,RecyclerView recyclerView,int span,int spacDp1,int spacDp2) {
        GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, span,
                GridLayoutManager.VERTICAL, false);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(span,
                ScreenUtils.dip2px(mContext, spacDp1), ScreenUtils.dip2px(mContext, spacDp2), false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
    }

    /**
     * Takes a single spacing value; for example, span 2 and spac 5 give a two-column grid with 5dp
     * gaps.
     */
    public static void setGridSpacManager(Context mContext,RecyclerView recyclerView,int span,int spac) {
        GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, span,
                GridLayoutManager.VERTICAL, false);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(span,
                ScreenUtils.dip2px(mContext, spac), false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
    }
}
