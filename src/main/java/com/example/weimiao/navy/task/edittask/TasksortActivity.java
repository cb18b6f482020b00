/*
 * Lists the task categories returned by getTaskCates and hands back the one the user taps. A tap
 * posts that item's map inside a TasksortBean on the default EventBus and closes the activity.
 * getAdapter creates taskAdapter and loadListData fills it, so the adapter must exist before the
 * request succeeds.
 */
package com.example.weimiao.navy.task.edittask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.utils.GlideUtil;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TasksortActivity extends BaseListActivity {
    private TaskAdapter taskAdapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setDefalutTtitle("任务分类");
        taskAdapter = new TaskAdapter();
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data directly.
                Map<String, Object> map = taskAdapter.getData().get(position);
                EventBus.getDefault().post(new KSEventBusBean.TasksortBean(map));
                finish();
            }
        });
        return taskAdapter;
    }

    @Override
    public void loadListData() {
        RetrofitClient.createApi(ApiStore.class).getTaskCates()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<Map<String, Object>>>(rxManager) {
                    @Override
                    protected void onSuccess(List<Map<String, Object>> o) {
                        // Replaces the whole list with the server result.
                        taskAdapter.setNewData(o);
                    }
                });
    }


    public class TaskAdapter extends BaseCompatAdapter<Map<String, Object>, BaseViewHolder> {

        public TaskAdapter() {
            super(R.layout.item_task_sort);
        }

        @Override
        protected void converts(BaseViewHolder holder, Map<String, Object> map) {
            // Each category map must hold "icon" and "name" keys; a missing key makes toString
            // throw NullPointerException.
            GlideUtil.loadImage(img_cover, map.get("icon").toString(), mContext);
            tvName.setText(map.get("name").toString());
        }

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_cover)
        ImageView img_cover;

    }
}
