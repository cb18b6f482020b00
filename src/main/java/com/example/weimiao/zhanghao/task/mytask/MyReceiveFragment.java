/*
 * Shows a paged list of received tasks for one status code, taken from the fragment arguments.
 * getAdapter reads the status and builds the adapter. loadListData needs both, because it sends
 * the status and uses the adapter's row count as the next offset. A refresh requests offset 0 and
 * replaces the rows, and any other load appends. A RefreshTask event forces a refresh.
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
import com.example.common.bean.ReceiveTaskbean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReceiveFragment extends BaseListFragment {
    String type;
    MyReceiveAdapter adapter;

    /**
     * Stores the status under "type" in the arguments. A fragment created without this method has
     * null arguments, and getAdapter then fails when it reads them.
     */
    public static MyReceiveFragment getInstance(String type) {
        MyReceiveFragment f = new MyReceiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        type = getArguments().getString("type");
        titlebar.setVisibility(View.GONE);
        return adapter = new MyReceiveAdapter();
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            // The offset is the number of rows already shown. With 20 rows loaded, the next
            // request asks for offset 20 with limit DEFAULT_PAGE_SIZE.
            map.put("offset", adapter.getData().size());
        }
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("status", type);
        RetrofitClient.createApi(ApiStore.class)
                .getReceiveTask(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<ReceiveTaskbean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<ReceiveTaskbean> data) {
                        setEnd(data);
                        if (isRefresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        // finishLoad is called here because a failed request has no page to pass
                        // to setEnd.
                        super.onFailure(msg, code);
                        finishLoad();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        if(event instanceof KSEventBusBean.RefreshTask) {
            isRefresh = true;
            loadListData();
        }
    }
}
