/*
 * Shows video search results as a two-column grid in a list page. Setting a key starts a load;
 * loadListData builds paging parameters for the current key.
 */
package com.example.weimiao.zhanghao.search;

import android.view.View;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.weimiao.R;

import java.util.HashMap;
import java.util.Map;

public class SearchVideoFragment extends BaseListFragment {
    SerachVideoAdapter adapter;
    String  searchKey;

    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setVisibility(View.GONE);
        // The adapter is kept in a field because paging reads its current item count.
        adapter = new SerachVideoAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> params = new HashMap<>();
                params.put("keywords", searchKey);

            }
        });
        // Two columns with 5dp spacing; this runs when the adapter is first requested.
        GridSpacingUtil.setGridSpacManager(mActivity,recyclerView,2,5);
        return adapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> params = new HashMap<>();
        // Pages hold 20 items.
        params.put("limit", 20);
        // With no key yet set, the load stops here and no request parameters are used.
        if (EmptyUtils.isEmpty(searchKey)) {
            return;
        }
        // A refresh starts again from offset 0; loading more continues after the loaded items, so
        // with 40 loaded the offset is 40.
        if (isRefresh) {
            params.put("offset", 0);
        } else {
            params.put("offset", adapter.getData().size());
        }
        params.put("keywords", searchKey);


    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        // Setting a key loads with the current isRefresh value.
        loadListData();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_searchvideo;
    }
}
