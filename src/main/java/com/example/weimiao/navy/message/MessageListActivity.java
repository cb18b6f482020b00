package com.example.weimiao.navy.message;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.MessageBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of messages of one type, filled through BaseListActivity's refresh and load-more
 * flow.
 */
public class MessageListActivity extends BaseListActivity {

    /**
     * type is sent to the server as the "types" filter. "order" selects the order title; any other
     * value selects the system title.
     */
    public static void toMessageListActivity(Context context, String type) {

        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    MessageAdapter adapter;

    private String type;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Besides returning the adapter, this sets the title and background and starts the first
        // fetch. All of that depends on when the base class calls it.
        type = getIntent().getStringExtra("type");
        if (type.equals("order")) {
            titlebar.setDefalutTtitle("订单通知");
        } else {
            titlebar.setDefalutTtitle("系统通知");
        }
        refreshLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_f6f6f6));

        adapter = new MessageAdapter(R.layout.item_message);

        recyclerView.setAdapter(adapter);

        getData();

        return adapter;
    }

    public void getData() {
        Map<String, Object> params = new HashMap<>();
        // offset is 0 on refresh, otherwise the number of rows already shown. For example, with 20
        // rows loaded and a page size of 20, the next request starts at row 20.
        params.put("limit", DEFAULT_PAGE_SIZE);
        if (isRefresh) {
            params.put("offset", 0);
        } else {
            params.put("offset", adapter.getData().size());
        }
        params.put("types", type);

        RetrofitClient.createApi(ApiStore.class)
                .getMessageList(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<MessageBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<MessageBean> data) {

                        // setEnd sees every page before the adapter is updated.
                        setEnd(data);

                        if (isRefresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);

                        }

                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // The base failure handler runs first, then finishLoad ends the pending
                        // load.
                        finishLoad();
                    }
                });
    }

    @Override
    public void loadListData() {
        getData();
    }


}
