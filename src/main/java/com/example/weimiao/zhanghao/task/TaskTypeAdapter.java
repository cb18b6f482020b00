/*
 * Renders each task row with its name, price, first image, finished and remaining counts, and a
 * status button whose text and enabled state come from the task's state. Tapping a row opens the
 * task detail; the button either claims the task (state -2) or opens the detail (state 0). getTask
 * asks for confirmation in a dialog, sends the claim, marks the item as state 0, redraws and posts
 * RefreshTask so listening lists reload.
 */
package com.example.weimiao.zhanghao.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.ImagesBean;
import com.example.common.bean.TaskItemBean;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.GlideUtil;
import com.example.common.widgets.CommonDailog;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.task.TaskDetailActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskTypeAdapter extends BaseQuickAdapter<TaskItemBean, BaseViewHolder> {
    /**
     * Handed to each claim observer. Both list fragments pass in their own rxManager.
     */
    RxManager rxManager;

    public TaskTypeAdapter(RxManager rxManager) {
        super(R.layout.item_task_list);
        this.rxManager = rxManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItemBean item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView imageView = helper.getView(R.id.img_icon);
        helper.setText(R.id.tv_name,item.getName());
        // The unit price goes through ConvertUtils.subToTwo before the unit suffix is added.
        helper.setText(R.id.tv_price, ConvertUtils.subToTwo(item.getUnit_price()) +"金豆");
        // Only the first image is shown. With no images, the icon is cleared.
        List<ImagesBean> list = item.getDescribe().getImages();
        if(EmptyUtils.isNotEmpty(list)){
            GlideUtil.loadImage(imageView,list.get(0).getFilename(),mContext);
        }else{
            Glide.with(mContext).clear(imageView);
        }
        // Remaining is total minus finished: a total of 50 with 12 finished shows 完成12 | 剩余38.
        helper.setText(R.id.tv_detail,"完成"+item.getFinish_times()+" | 剩余"+(item.getTotal_times()-item.getFinish_times()));
        // Only states -2, which shows the claim text, and 0, which shows the submit text, enable
        // the button. Other listed states disable it. The text color starts from the layout's
        // each time; an unlisted value leaves the text and enabled state as last bound.
        int state = item.getState();
        tv_status.setTextColor(ContextCompat.getColorStateList(mContext,R.color.task_btn_text));
        if(state == -3){
            tv_status.setEnabled(false);
            tv_status.setText("已领完");
        }else if(state == 0){
            tv_status.setEnabled(true);
            tv_status.setText("提交任务");
        }else if(state == -2){
            tv_status.setEnabled(true);
            tv_status.setText("领 取");
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else if(state == -1){
            tv_status.setEnabled(false);
            tv_status.setText("已结束");
            // State -1 also replaces the counts line with the ended text.
            helper.setText(R.id.tv_detail,"已结束");
        }else if(state == 1){
            tv_status.setEnabled(false);
            tv_status.setText("审核中");
        }else if(state == 2){
            tv_status.setEnabled(false);
            tv_status.setText("已取消");
        }else if(state == 3){
            tv_status.setEnabled(false);
            tv_status.setText("已完成");
        }
        // Listeners are set on every bind because row views are reused, so each one must capture
        // this row's item.
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TaskDetailActivity.toTaskDetailActivity(mContext,item.getId()+"");
            }
        });
        tv_status.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // state is captured at bind time. After a claim, notifyDataSetChanged rebinds the
                // row, so the next tap sees state 0 and opens the detail.
                if(state == -2){
                    getTask(item);
                }else if(state == 0){
                    TaskDetailActivity.toTaskDetailActivity(mContext,item.getId()+"");
                }
            }
        });
    }

    /**
     * Nothing is sent until the dialog's right action; left does nothing. On success the item is
     * changed to state 0 locally before the RefreshTask event makes the lists refetch. On failure
     * only the base handling runs and the item keeps state -2.
     */
    public void getTask(TaskItemBean item) {
        CommonDailog commonDailog = new CommonDailog(mContext);
        commonDailog.show();
        commonDailog.setTitle("确认领取任务","");
        commonDailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void right() {
                RetrofitClient.createApi(ApiStore.class)
                        .getPlazaTask(item.getId())
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<Object>(rxManager,false) {
                            @Override
                            protected void onSuccess(Object listBaseResponse) {
                                ToastUtils.show("领取成功");
                                item.setState(0);
                                notifyDataSetChanged();
                                EventBus.getDefault().post(new KSEventBusBean.RefreshTask());
                            }

                            @Override
                            protected void onFailure(String e, int errorResult) {
                                super.onFailure(e, errorResult);

                            }
                        });
            }

            @Override
            public void left() {

            }
        });
    }
}
