/*
 * One status-filtered page of published tasks. getInstance stores the status code in the
 * arguments, and getAdapter reads it back and creates the adapter. loadListData then pages through
 * getPublishTsk by offset and limit, replacing the list on refresh and appending otherwise. A
 * RefreshTask event forces a reload from the start.
 */
package com.example.weimiao.zhanghao.task.mytask;

import android.os.Bundle;
import android.view.View;

import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.TaskItemBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFabuFragment extends BaseListFragment {
    MyFabuAdapter adapter;
    int type;

    public static MyFabuFragment getInstance(int type) {
        MyFabuFragment fragment = new MyFabuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also reads type. loadListData uses both adapter and type, so this must run before any load.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setVisibility(View.GONE);
        type = getArguments().getInt("type");
        adapter = new MyFabuAdapter(rxManager);
        return adapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> params = new HashMap<>();
        if (isRefresh) {
            params.put("offset", 0);
        } else {
            // Loading more continues after the rows already shown: with 20 rows loaded, the
            // request asks for offset 20 and DEFAULT_PAGE_SIZE rows.
            params.put("offset", adapter.getData().size());

        }
        params.put("limit", DEFAULT_PAGE_SIZE);
        // The all tab sends -1 here unchanged, like every other code.
        params.put("status", type);
        RetrofitClient.createApi(ApiStore.class).getPublishTsk(params).compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<TaskItemBean>>(rxManager) {
            @Override
            protected void onSuccess(List<TaskItemBean> data) {
                setEnd(data);
                if (isRefresh) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // setEnd runs only on success, so on failure finishLoad is called here instead.
                finishLoad();
            }
        });
    }
    @Override
    public void onEvent(EventBusBean e) {
        super.onEvent(e);
        if (e instanceof KSEventBusBean.RefreshTask) {
            // Forces the next request to use offset 0 and replace the whole list rather than
            // append.
            isRefresh = true;
            loadListData();
        }

    }
}
