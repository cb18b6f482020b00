/*
 * Binds each describe image of a task into a rounded thumbnail. A click opens a multi-image
 * preview of every item the adapter holds, starting at the clicked one.
 */
package com.example.weimiao.navy.task;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.Preview.PreUtils;
import com.example.common.WmstoreSP;
import com.example.common.bean.TaskDetailBean;
import com.example.common.tool.NoDoubleClickListener;
import com.example.common.utils.GlideUtil;
import com.example.weimiao.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DescribeImgsAdapter extends BaseCompatAdapter<TaskDetailBean.DescribeBean.ImagesBean, BaseViewHolder> {
    Activity activity;

    /**
     * activity must be a TaskDetailActivity, because the click handler casts it to reach its
     * rcyDescribeImgs list.
     */
    public DescribeImgsAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void converts(BaseViewHolder helper, TaskDetailBean.DescribeBean.ImagesBean item) {
        RoundedImageView img_task = helper.getView(R.id.img_task);
        GlideUtil.loadImage(img_task, item.getFilename(), mContext, 0);
        img_task.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                List<String> images = new ArrayList<>();
                // The list is rebuilt from getData() at click time, prefixing each filename with
                // WmstoreSP.QnUrl(), while the thumbnail above passes the bare filename.
                // helper.getLayoutPosition() is also read at click time, so the start index
                // matches the current list order.
                for (TaskDetailBean.DescribeBean.ImagesBean bean : getData()) {
                    images.add(WmstoreSP.QnUrl() + bean.getFilename());
                }
                PreUtils.toPreMore(((TaskDetailActivity) activity).rcyDescribeImgs,
                        images, false, activity, helper.getLayoutPosition());
            }
        });
    }
};
