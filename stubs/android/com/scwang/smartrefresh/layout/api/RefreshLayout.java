// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): the refresh layout as listeners and creators see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setNoMoreData(boolean noMoreData);

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    boolean autoRefresh();
}
