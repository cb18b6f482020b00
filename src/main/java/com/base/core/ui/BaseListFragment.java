/*
 * Sets up a paged list screen inside a fragment. initUi finds the views, installs the layout
 * manager, decoration, refresh listener, header and empty view, then starts the first load.
 * Refresh and load-more both call loadListData, and isRefresh tells the subclass which page to
 * fetch. The subclass passes each page to setEnd, which stops the animation and decides whether
 * more pages may load.
 */
package com.base.core.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.EmptyUtils;
import com.base.core.config.ConstantConfig;
import com.base.core.ui.mvp.BaseListView;
import com.base.core.widget.BaseTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kotlin.core.fastbase.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Fragment twin of BaseListActivity. Its layout (activity_base_list by default; an overriding
 * layout keeps the ids titlebar, base_smart and base_list) holds a title bar and a RecyclerView
 * inside SmartRefreshLayout. Subclasses supply getAdapter and loadListData and pass each loaded
 * page to setEnd. getAdapter runs after rootView, titlebar and the layout manager are set.
 */
public abstract class BaseListFragment extends BaseFragment implements BaseListView {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ImageView imgEmpty;
    /**
     * Starts true so that a first load that skips the listener still counts as a refresh.
     */
    public boolean isRefresh = true;
    public BaseTitleBar titlebar;
    /**
     * Instance copy of the shared page size, so a subclass can change its own threshold without
     * changing ConstantConfig.
     */
    public int DEFAULT_PAGE_SIZE = ConstantConfig.DEFAULT_PAGE_SIZE;

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        recyclerView = rootView.findViewById(R.id.base_list);
        refreshLayout = rootView.findViewById(R.id.base_smart);
        titlebar = rootView.findViewById(R.id.titlebar);
        if (getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }
        if (!canReresh()) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollDrag(true);
        // Load-more stays off while the list does not fill the screen, so a short first page
        // cannot set off a second request by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                loadListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                loadListData();
            }
        });

        // getAdapter is called only once here. The header goes in before setHeaderAndEmpty, so the
        // header stays visible while the empty view shows.
        BaseQuickAdapter adapter = getAdapter();
        View headerView = getHeaderView();
        if (headerView != null) {
            adapter.addHeaderView(headerView);
            adapter.setHeaderAndEmpty(true);
        }
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_list, null);
        imgEmpty = emptyView.findViewById(R.id.img_empty_list);
        imgEmpty.setImageResource(BaseCore.emptyImg);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // autoRefresh goes through onRefresh, which sets isRefresh. The direct call uses the
        // field's current value.
        if (autoReresh()) {
            refreshLayout.autoRefresh();
        } else {
            loadListData();
        }
    }

    public void finishLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Same paging rule as BaseListActivity.setEnd: a page shorter than DEFAULT_PAGE_SIZE ends
     * load-more, an empty refresh turns load-more off.
     */
    public void setEnd(List<?> dataList) {
        // With DEFAULT_PAGE_SIZE 20: a refresh with 0 rows turns load-more off; a refresh with 12
        // rows finishes and marks no more data; a refresh with 20 rows clears that mark. A
        // load-more with 0 or 12 rows shows the no-more-data state.
        if (EmptyUtils.isEmpty(dataList)) {
            if (isRefresh) {
                refreshLayout.setEnableLoadMore(false);
                finishLoad();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // Turned back on here because an earlier empty refresh may have switched load-more off.
        refreshLayout.setEnableLoadMore(true);
        if (isRefresh) {
            if (dataList.size() < DEFAULT_PAGE_SIZE) {
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Clears the no-more-data state left by an earlier short page; without this,
                // load-more would stay blocked after a full refresh.
                refreshLayout.setNoMoreData(false);
                finishLoad();
            }
        } else {
            if (dataList.size() < DEFAULT_PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                finishLoad();
            }
        }
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public boolean canReresh() {
        return true;
    }

    @Override
    public boolean autoReresh() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }
}
