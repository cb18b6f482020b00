/*
 * Loads one feed of posts for the type string stored in its arguments, so it must be created with
 * getInstance. loadListData reads the inherited isRefresh flag and asks for a page starting at 0
 * or at the count already shown. The page then either replaces or extends the adapter's data. A
 * RefreshDynmic event forces a reload from the top.
 */
package com.example.weimiao.zhanghao.dynamic;

import android.os.Bundle;
import android.view.View;

import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.DynamicBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One feed page of the home screen: the posts of GET api/dynamics for the given type, paged by
 * offset, reloaded when a post has been published.
 */
public class DynamicListFragment extends BaseListFragment {
    DynamicAdapter adapter;

    public static DynamicListFragment getInstance(String type) {
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setVisibility(View.GONE);
        adapter = new DynamicAdapter(rxManager, getChildFragmentManager());
        return adapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", getArguments().getString("type"));
        // The offset is the number of posts already loaded: with 20 shown, the next page starts at
        // 20, and a refresh starts at 0.
        map.put("offset", isRefresh ? 0 : adapter.getData().size());
        map.put("limit", DEFAULT_PAGE_SIZE);
        RetrofitClient.createApi(ApiStore.class)
                .getDynamics(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<DynamicBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<DynamicBean> list) {
                        // setEnd gets each page, even an empty one, before the adapter changes.
                        setEnd(list);
                        if (isRefresh) {
                            // On refresh the page replaces everything, so old posts disappear.
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // A failure leaves the posts already shown as they were and only calls
                        // finishLoad.
                        finishLoad();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // ReleaseDyActivity posts RefreshDynmic after a successful publish.
        if (eventBusBean instanceof KSEventBusBean.RefreshDynmic) {
            // Setting isRefresh first makes the load start at offset 0 and replace the feed.
            isRefresh = true;
            loadListData();
        }
    }
}
