/*
 * Renders one claimed task per row from a ReceiveTaskbean and its nested task. convert sets the
 * label, colour, time line and phone line for each status, and shows the button bar only where the
 * user can act. Tapping the row opens the task detail, and the submit button forwards to that same
 * row click. The give-up button asks for confirmation through CommonDailog, then calls
 * TaskDealApi.fangqiTask and posts RefreshTask.
 */
package com.example.weimiao.zhanghao.task.mytask;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.core.ui.BaseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.ReceiveTaskbean;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.TimeUtils;
import com.example.common.widgets.CommonDailog;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.task.TaskDetailActivity;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MyReceiveAdapter extends BaseQuickAdapter<ReceiveTaskbean, BaseViewHolder> {

    public MyReceiveAdapter() {
        super(R.layout.item_my_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveTaskbean item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_mount = helper.getView(R.id.tv_mount);
        TextView tv_fangqi = helper.getView(R.id.tv_fangqi);
        TextView tv_tijiao = helper.getView(R.id.tv_tijiao);
        LinearLayout ll_bt = helper.getView(R.id.ll_bt);
        // getTask() is dereferenced for every row, so each claim must carry its task.
        helper.setText(R.id.tv_title, item.getTask().getName());
        tv_mount.setText(ConvertUtils.subToTwo(item.getTask().getUnit_price()) + "金豆");
        int status = item.getStatus();
        if (status == 0) {
            tv_status.setText("待提交");
            tv_status.setTextColor(Color.parseColor("#00BDD2"));
            helper.setText(R.id.tv_time, "截止时间：" + item.getTask().getEnd_time());
            // Only this branch reads the phone from the claim itself; the other branches use the
            // task's phone.
            helper.setText(R.id.tv_phone, "联系电话：" + item.getPhone());
            ll_bt.setVisibility(View.VISIBLE);
            tv_tijiao.setText("提交任务");
        } else if (status == 1) {
            tv_status.setTextColor(Color.parseColor("#FCA43C"));
            tv_status.setText("等待审核");
            helper.setText(R.id.tv_time, "提交时间：" + item.getCreated_at());
            helper.setText(R.id.tv_phone, "联系电话：" + item.getTask().getPhone());
            ll_bt.setVisibility(View.GONE);
        } else if (status == 4) {
            tv_status.setText("未通过");
            tv_status.setTextColor(Color.parseColor("#FA3A90"));
            tv_tijiao.setText("重新提交");
            // A claim rejected exactly once gets a resubmission deadline and the button bar. The
            // deadline is cancel_at reduced to a yyyy-MM-dd date. Any other reject count hides the
            // bar and shows the creation time instead.
            if (item.getReject_times() == 1) {
                helper.setText(R.id.tv_time, "截止时间：" + TimeUtils.string2String(item.getCancel_at(), "yyyy-MM-dd") + "内若不重新提交将视为自动放弃");
                tv_tijiao.setText("重新提交");
                ll_bt.setVisibility(View.VISIBLE);
            } else {
                ll_bt.setVisibility(View.GONE);
                ll_bt.setVisibility(View.GONE);
                helper.setText(R.id.tv_time, "提交时间：" + item.getCreated_at());
            }
            helper.setText(R.id.tv_phone, "联系电话：" + item.getTask().getPhone());
        } else if (status == 3) {
            tv_status.setText("已完成");
            tv_status.setTextColor(Color.parseColor("#8997AE"));
            helper.setText(R.id.tv_time, "通过时间：" + item.getUpdated_at());
            helper.setText(R.id.tv_phone, "联系电话：" + item.getTask().getPhone());
            ll_bt.setVisibility(View.GONE);
        } else if (status == 2) {
            tv_status.setTextColor(Color.parseColor("#8997AE"));
            tv_status.setText("已取消");
            ll_bt.setVisibility(View.GONE);
            helper.setText(R.id.tv_time, "取消时间：" + item.getCancel_at());
            helper.setText(R.id.tv_phone, "联系电话：" + item.getTask().getPhone());
        }
        // Set on each bind so the click opens the detail for this row's task_id.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskDetailActivity.toTaskDetailActivity(mContext, item.getTask_id() + "");
            }
        });
        tv_fangqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定取消任务
                CommonDailog dailog = new CommonDailog(mContext);
                dailog.show();
                dailog.setTitle("是否取消任务？", "");
                dailog.setLeft("取消");
                dailog.setRight("确定");
                dailog.setListener(new CommonDailog.CommonListener() {
                    @Override
                    public void left() {

                    }

                    @Override
                    public void right() {
                        // Runs only when the confirm side is chosen; left() does nothing here.
                        TaskDealApi.fangqiTask(item.getId(), new BaseCallback() {
                            @Override
                            public void response(Object result) {
                                ToastUtils.show("任务取消成功");
                                // RefreshTask is the same event MyFabuFragment reloads on.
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
                // Submitting and resubmitting both go through the detail screen opened by the row
                // click, not through a request made here.
                helper.getConvertView().performClick();
            }
        });
    }
}
