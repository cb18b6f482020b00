package com.base.core.ui.mvp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Hooks of the list screens (BaseListActivity, BaseListFragment).
 */
public interface BaseListView {
    BaseQuickAdapter getAdapter();

    /**
     * Loads a page; isRefresh tells whether it is the first page or the next one.
     */
    void loadListData();

    /**
     * null for no header.
     */
    View getHeaderView();

    boolean canReresh();

    /**
     * true starts the first load through the refresh animation.
     */
    boolean autoReresh();

    RecyclerView.ItemDecoration getItemDecoration();

    /**
     * null for a vertical LinearLayoutManager.
     */
    RecyclerView.LayoutManager getLayoutManager();
}
