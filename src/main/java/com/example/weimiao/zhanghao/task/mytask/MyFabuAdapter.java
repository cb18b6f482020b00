/*
 * Renders one published task per row and wires its two buttons. convert picks a branch by status
 * that sets the label, its colour, the time line and which of the buttons, reason, hints and
 * statistics block are shown. The cancel button confirms through TaskCancelDialog, calls
 * TaskDealApi.cancelTask and posts RefreshTask so the listing fragments reload. The action button
 * either refetches the task for editing or opens the review screen. The RxManager from the owning
 * fragment is passed to each BaseObserver created here.
 */
package com.example.weimiao.zhanghao.task.mytask;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.base.core.ui.BaseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.TaskItemBean;
import com.example.common.utils.ConvertUtils;
import com.example.common.widgets.TwoTextview;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.task.edittask.EditTaskActivity;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MyFabuAdapter extends BaseQuickAdapter<TaskItemBean, BaseViewHolder> {
    RxManager rxManager;

    public MyFabuAdapter(RxManager rxManager) {
        super(R.layout.item_my_fabu);
        this.rxManager = rxManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItemBean item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_mount = helper.getView(R.id.tv_mount);
        TextView tv_fangqi = helper.getView(R.id.tv_fangqi);
        TextView tv_tijiao = helper.getView(R.id.tv_tijiao);
        LinearLayout ll_bt = helper.getView(R.id.ll_bt);
        LinearLayout ll_tongji = helper.getView(R.id.ll_tongji);
        TwoTextview tv_yiwancheng = helper.getView(R.id.tv_yiwancheng);
        TwoTextview tv_yilingqu = helper.getView(R.id.tv_yilingqu);
        TwoTextview tv_daishenghe = helper.getView(R.id.tv_daishenghe);
        TwoTextview tv_shengyu = helper.getView(R.id.tv_shengyu);
        TextView tv_reason = helper.getView(R.id.tv_reason);
        TextView tv_hint = helper.getView(R.id.tv_hint);
        TextView tv_cancel_hint = helper.getView(R.id.tv_cancel_hint);
        tv_mount.setText(ConvertUtils.subToTwo(item.getUnit_price()) + "金豆");
        helper.setText(R.id.tv_title, item.getName());
        // Cleared first so that a recycled row whose status falls outside 0 to 4 does not keep the
        // previous row's time.
        helper.setText(R.id.tv_time, "");
        int status = item.getStatus();
        // Reset before branching because statuses 3 and 4 hide the button bar; otherwise a
        // recycled row would stay without buttons.
        ll_bt.setVisibility(View.VISIBLE);
        // The cancel button is explicitly re-enabled and restyled because a recycled status 1 row
        // may have left it disabled and grey.
        if (status == 0) {
            //待审核
            tv_status.setText("等待审核");
            tv_status.setTextColor(Color.parseColor("#FCA43C"));
            helper.setText(R.id.tv_time, "提交时间:" + item.getCreated_at());
            tv_fangqi.setVisibility(View.VISIBLE);
            tv_tijiao.setVisibility(View.GONE);
            tv_reason.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            ll_tongji.setVisibility(View.GONE);
            tv_cancel_hint.setVisibility(View.GONE);
            tv_fangqi.setEnabled(true);
            tv_fangqi.setTextColor(Color.parseColor("#00BDD2"));
            tv_fangqi.setBackgroundResource(R.drawable.shape_fangqi_task);
        } else if (status == 1) {
            //进行中
            tv_status.setTextColor(Color.parseColor("#00BDD2"));
            tv_status.setText("进行中");
            helper.setText(R.id.tv_time, "截止时间:" + item.getCreated_at());
            tv_fangqi.setVisibility(View.VISIBLE);
            tv_tijiao.setVisibility(View.VISIBLE);
            tv_reason.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            tv_cancel_hint.setVisibility(View.GONE);
            ll_tongji.setVisibility(View.VISIBLE);
            tv_yiwancheng.setUI("已完成", item.getFinish_times() + "", -1);
            tv_yilingqu.setUI("已领取", item.getReceive_times() + "", -1);
            tv_daishenghe.setUI("待审核", item.getWaited_num() + "", -1);
            // Remaining is total minus finished, so a total of 10 with 3 finished shows 7; claims
            // received but not yet finished are not subtracted.
            tv_shengyu.setUI("剩余数", (item.getTotal_times() - item.getFinish_times()) + "", -1);
            tv_tijiao.setText("去审核");
            tv_fangqi.setText("取消任务");
            // Cancelling is allowed only when nothing waits for review and every received claim is
            // finished. With received 5, finished 5 and waiting 0 the button is enabled. With
            // received 5 and finished 3, two claims are still open, so the button is disabled and
            // greyed.
            if (item.getWaited_num() <= 0 && (item.getReceive_times() - item.getFinish_times() <= 0)) {
                tv_fangqi.setEnabled(true);
                tv_fangqi.setTextColor(Color.parseColor("#00BDD2"));
                tv_fangqi.setBackgroundResource(R.drawable.shape_fangqi_task);
            } else {
                tv_fangqi.setEnabled(false);
                tv_fangqi.setTextColor(Color.parseColor("#C7CED8"));
                tv_fangqi.setBackgroundResource(R.drawable.shape_fangqi_task_enable);
            }


        } else if (status == 2) {
            //审核不通过
            tv_status.setTextColor(Color.parseColor("#FA3A90"));
            tv_status.setText("审核不通过");
            helper.setText(R.id.tv_time, "提交时间:" + item.getCreated_at());
            // Rejected tasks cannot be cancelled from here; the action button becomes resubmit and
            // the rejection reason is shown.
            tv_fangqi.setVisibility(View.GONE);
            tv_tijiao.setVisibility(View.VISIBLE);
            tv_reason.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.GONE);
            ll_tongji.setVisibility(View.GONE);
            tv_cancel_hint.setVisibility(View.GONE);
            tv_tijiao.setText("重新提交");
            tv_reason.setText("驳回原因：" + item.getReason());
        } else if (status == 4) {
            //已结束
            tv_status.setTextColor(Color.parseColor("#929FB4"));
            tv_status.setText("已结束");
            helper.setText(R.id.tv_time, "截止时间:" + item.getCreated_at());
            // Ended tasks keep the statistics and the hint but lose the whole button bar.
            ll_bt.setVisibility(View.GONE);
            tv_reason.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            ll_tongji.setVisibility(View.VISIBLE);
            tv_cancel_hint.setVisibility(View.VISIBLE);
            tv_yiwancheng.setUI("已完成", item.getFinish_times() + "", -1);
            tv_yilingqu.setUI("已领取", item.getReceive_times() + "", -1);
            tv_daishenghe.setUI("待审核", item.getWaited_num() + "", -1);
            tv_shengyu.setUI("剩余数", (item.getTotal_times() - item.getFinish_times()) + "", -1);
        } else if (status == 3) {
            tv_status.setTextColor(Color.parseColor("#929FB4"));
            tv_status.setText("已取消");
            helper.setText(R.id.tv_time, "截止时间:" + item.getCreated_at());
            // Cancelled tasks show only the hint, with no buttons and no statistics.
            ll_bt.setVisibility(View.GONE);
            tv_reason.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            ll_tongji.setVisibility(View.GONE);
            tv_cancel_hint.setVisibility(View.VISIBLE);
        }


        // Set on every bind so that it captures this row's item; the setEnabled(false) from status
        // 1 is what keeps it from firing while work is outstanding.
        tv_fangqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskCancelDialog dialog = new TaskCancelDialog(mContext);
                dialog.show();
                dialog.setCallback(new BaseCallback() {
                    @Override
                    public void response(Object result) {
                        // Runs only after the dialog reports confirmation. The dialog is dismissed
                        // inside cancelTask's response, so it stays open until that call answers.
                        TaskDealApi.cancelTask(item.getId(), new BaseCallback() {
                            @Override
                            public void response(Object result) {
                                dialog.dismiss();
                                ToastUtils.show("任务取消成功");
                                // MyFabuFragment reacts to RefreshTask by reloading from offset 0,
                                // which moves the task to its new status.
                                EventBus.getDefault().post(new KSEventBusBean.RefreshTask());
                            }
                        });
                    }
                });
            }
        });
        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the status captured at bind time. A rejected task is fetched again by id,
                // and the full TaskItemBean opens the edit screen; any other status opens the
                // review screen for this task id.
                if (status == 2) {
                    RetrofitClient.createApi(ApiStore.class).getplazatasks(item.getId()).compose(RxHelper.handleResult()).subscribe(new BaseObserver<TaskItemBean>(rxManager) {
                        @Override
                        protected void onSuccess(TaskItemBean data) {
                            // Runs only on a successful response; BaseObserver handles every other
                            // outcome.
                            EditTaskActivity.toEditTaskActivity(mContext, data);
                        }
                    });
                } else {
                    MyShenheActivity.toMyShenheActivity(mContext, item.getId());
                }
            }
        });
    }
}
