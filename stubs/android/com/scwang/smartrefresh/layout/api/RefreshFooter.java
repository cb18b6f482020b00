// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): a footer view shown while loading more or when there is no more data.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Switches the footer between its loading and its no-more-data look. */
    boolean setNoMoreData(boolean noMoreData);
}
