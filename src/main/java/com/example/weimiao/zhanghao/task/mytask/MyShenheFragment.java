/*
 * Shows a paged list of review entries for one status and, optionally, one task. getAdapter reads
 * both arguments and builds the adapter, which loadListData relies on for the status, the task
 * filter and the next offset. A refresh requests offset 0 and replaces the rows, and other loads
 * append. A RefreshTask event, which MyShenheAdapter posts after a pass or reject, forces a
 * refresh.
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
import com.example.common.bean.ShengheTaskBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShenheFragment extends BaseListFragment {
    int task_id;
    String type;
    MyShenheAdapter adapter;

    /**
     * MyShenheActivity passes -1, 1, 0, 3 or 4 as type.
     */
    public static MyShenheFragment getInstance(String type,int task_id) {
        MyShenheFragment f = new MyShenheFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("task_id",task_id);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setVisibility(View.GONE);
        type = getArguments().getString("type");
        task_id=getArguments().getInt("task_id");
        return adapter = new MyShenheAdapter();
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            // For a page after the first, the offset is the number of rows already held, so 40
            // loaded rows give offset 40.
            map.put("offset", adapter.getData().size());
        }
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("status", type);
        // Only a positive task_id is sent. With 0, which is the activity's default, the request is
        // not limited to one task.
        if(task_id>0){
            map.put("task_id",task_id);
        }
        RetrofitClient.createApi(ApiStore.class)
                .getShengheTask(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<ShengheTaskBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<ShengheTaskBean> data) {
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
                        finishLoad();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        if(event instanceof KSEventBusBean.RefreshTask) {
            // Setting isRefresh first makes this load start at offset 0 and replace the list
            // instead of appending to it.
            isRefresh = true;
            loadListData();
        }
    }

}
