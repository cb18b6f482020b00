/*
 * Receives search keys from the search activity as a list page for users; it ignores empty keys.
 */
package com.example.weimiao.zhanghao.search;

import android.view.View;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchPersonFragment extends BaseListFragment {
    String  searchKey;
    @Override
    public BaseQuickAdapter getAdapter() {
        // The search screen has its own bar, so this fragment's title bar is hidden.
        titlebar.setVisibility(View.GONE);
        return null;
    }

    @Override
    public void loadListData() {
        // Does nothing until a non-empty key has been set.
        if (EmptyUtils.isEmpty(searchKey)) {
            return;
        }

    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        // Each new key starts a load at once.
        loadListData();
    }
}
