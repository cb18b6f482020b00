/*
 * Base screen for a paged list: its own layout supplies a RecyclerView inside a
 * SmartRefreshLayout. initUi wires the adapter, empty view and refresh callbacks and starts the
 * first load. setEnd is called with each page of results; it ends the refresh or load-more
 * animation and decides whether more pages can load. isRefresh tells loadListData and setEnd
 * whether the request was a pull-to-refresh or a next page.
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

public abstract class BaseListActivity extends BaseActivity implements BaseListView {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ImageView imgEmpty;
    /**
     * True for a first page or a refresh, false for a next page; the refresh callbacks set it
     * before loadListData runs.
     */
    public boolean isRefresh = true;
    public BaseTitleBar titlebar;
    /**
     * Per-instance copy of the shared page size, so a subclass can change it; setEnd compares each
     * page's size with it.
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
        base_title.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.base_list);
        refreshLayout = findViewById(R.id.base_smart);
        titlebar = findViewById(R.id.titlebar);
        // getLayoutManager and getItemDecoration are each called twice, so an override should
        // return the same result both times.
        if (getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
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

        BaseQuickAdapter adapter = getAdapter();
        View headerView = getHeaderView();
        if (headerView != null) {
            adapter.addHeaderView(headerView);
            // Lets the header stay visible while the empty view is shown.
            adapter.setHeaderAndEmpty(true);
        }
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_list,null);
        imgEmpty = emptyView.findViewById(R.id.img_empty_list);
        imgEmpty.setImageResource(getEmptyImg());
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // autoRefresh goes through onRefresh, which sets isRefresh and calls loadListData; the
        // direct call relies on isRefresh still holding its initial true.
        if (autoReresh()) {
            refreshLayout.autoRefresh();
        } else {
            loadListData();
        }
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }



    public int  getEmptyImg(){
        return BaseCore.emptyImg;
    }

    public void finishLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void setEnd(List<?> dataList) {
        // An empty result on refresh turns load-more off and ends both animations; on load-more it
        // ends with no more data.
        if (EmptyUtils.isEmpty(dataList)) {
            if (isRefresh) {
                refreshLayout.setEnableLoadMore(false);
                finishLoad();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        refreshLayout.setEnableLoadMore(true);
        if (isRefresh) {
            //判断是否满一页
            if (dataList.size() < DEFAULT_PAGE_SIZE) {
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.setNoMoreData(false);
                finishLoad();
            }
        } else {
            //判断是否满一页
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
