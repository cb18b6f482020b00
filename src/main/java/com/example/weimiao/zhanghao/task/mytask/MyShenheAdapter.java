/*
 * Renders one review entry and handles pass and reject from the row itself. Each row shows the
 * submitter's name and avatar, the remark or a placeholder, a photo grid, the contact, and a label
 * and time line chosen by status. The pass and reject buttons appear only for status 1. A
 * successful pass or reject sets the item's status locally, redraws the list and posts
 * RefreshTask, so fragments that handle that event reload from offset 0.
 */
package com.example.weimiao.zhanghao.task.mytask;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.ShengheTaskBean;
import com.example.common.bean.UserBean;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.TimeUtils;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.zhanghao.search.GridSpacingUtil;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MyShenheAdapter extends BaseQuickAdapter<ShengheTaskBean, BaseViewHolder> {

    public MyShenheAdapter() {
        super(R.layout.item_my_shenghe);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShengheTaskBean item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvNotTongguo = helper.getView(R.id.tv_not_tongguo);
        TextView tvTongguo = helper.getView(R.id.tv_tongguo);
        TextView tvReason = helper.getView(R.id.tv_reason);
        TextView tvMark = helper.getView(R.id.tv_mark);
        LinearLayout ll_bt = helper.getView(R.id.ll_bt);
        RecyclerView rvPhoto = helper.getView(R.id.rv_photo);
        ImageView img_head = helper.getView(R.id.img_head);
        // item.getUser() must not be null, since both the name and the avatar come from it.
        UserBean bean = item.getUser();
        helper.setText(R.id.tv_title, bean.getName());
        if (EmptyUtils.isEmpty(item.getRemark())) {
            tvMark.setTextColor(Color.parseColor("#929FB4"));
            tvMark.setText("未提交");
        } else {
            tvMark.setTextColor(Color.parseColor("#29313d"));
            helper.setText(R.id.tv_mark, item.getRemark());
        }
        // A new TaskImageAdapter is built on each bind, so the photo grid shows only this item's
        // images and never those of a recycled row.
        GridSpacingUtil.setGridSpacManager(mContext, rvPhoto, 5, 8);
        TaskImageAdapter taskImageAdapter = new TaskImageAdapter();
        rvPhoto.setAdapter(taskImageAdapter);
        taskImageAdapter.setNewData(item.getData());
        helper.setText(R.id.tv_phone, "联系方式：" + item.getContract());
        GlideUtil.loadUserImage(img_head, bean.getAvatar(), mContext);
        int status = item.getStatus();
        // Both views are hidden first because rows are recycled. Only status 1 shows the buttons
        // and only status 4 shows the reason. A status outside 0 to 4 leaves tv_status and tv_time
        // as they were last set on this view.
        tvReason.setVisibility(View.GONE);
        ll_bt.setVisibility(View.GONE);
        if (status == 0) {
            tvStatus.setTextColor(Color.parseColor("#FCA43C"));
            tvStatus.setText("进行中");
            // For statuses 0 and 4, cancel_at is reformatted to yyyy-MM-dd. Status 2 shows it
            // unformatted.
            helper.setText(R.id.tv_time, "截止时间："
                    + TimeUtils.string2String(item.getCancel_at(), "yyyy-MM-dd") + "后未上传将自动取消");
        } else if (status == 3) {
            tvStatus.setTextColor(Color.parseColor("#929FB4"));
            tvStatus.setText("已通过");
            helper.setText(R.id.tv_time, "提交时间：" + item.getCreated_at());
        } else if (status == 2) {
            tvStatus.setTextColor(Color.parseColor("#929FB4"));
            tvStatus.setText("已取消");
            helper.setText(R.id.tv_time, "取消时间：" + item.getCancel_at());
        } else if (status == 1) {
            tvStatus.setTextColor(Color.parseColor("#FCA43C"));
            tvStatus.setText("待审核");
            ll_bt.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, "提交时间：" + item.getCreated_at());
        } else if (status == 4) {
            tvStatus.setTextColor(Color.parseColor("#FA3A90"));
            tvStatus.setText("已拒绝");
            helper.setText(R.id.tv_time, "截止时间："
                    + TimeUtils.string2String(item.getCancel_at(), "yyyy-MM-dd") + "内对方若不重新提交将视为自动放弃");
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText("驳回原因：" + item.getFail_reason());
        }
        // Listeners are reset on every bind and capture the current item, so a recycled row acts
        // on the item it now shows.
        tvTongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDealApi.passTask(item.getId(),new BaseCallback() {
                    @Override
                    public void response(Object content) {
                        ToastUtils.show("通过成功");
                        // The status is set before notifyDataSetChanged so the row redraws as 3
                        // with its buttons hidden, without waiting for the reload.
                        item.setStatus(3);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new KSEventBusBean.RefreshTask());
                    }
                });
            }
        });
        tvNotTongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // A new dialog is built for each click. Its callback receives the typed reason as
                 // content.
                 final TaskRejectDialog dialog=new TaskRejectDialog(mContext);
                 dialog.show();
                 dialog.setCallback(new BaseCallback(){
                     @Override
                     public void response(Object content) {
                         TaskDealApi.rejectTask(content.toString(), item.getId(), new BaseCallback() {
                             @Override
                             public void response(Object content) {
                                 // The dialog closes only after the server accepts the rejection.
                                 // On failure it stays open and keeps the reason.
                                 dialog.dismiss();
                                 ToastUtils.show("拒绝成功");
                                 item.setStatus(4);
                                 notifyDataSetChanged();
                                 EventBus.getDefault().post(new KSEventBusBean.RefreshTask());
                             }
                         });
                     }
                 });
            }
        });
    }
}
