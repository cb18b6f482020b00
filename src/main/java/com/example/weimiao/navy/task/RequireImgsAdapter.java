/*
 * Binds each require image of a task into a rounded thumbnail by passing its bare filename to
 * GlideUtil. It sets no click handling of its own, and TaskDetailActivity attaches the item click
 * listener that opens the preview.
 */
package com.example.weimiao.navy.task;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.bean.TaskDetailBean;
import com.example.common.utils.GlideUtil;
import com.example.weimiao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RequireImgsAdapter extends BaseCompatAdapter<TaskDetailBean.RequireBean.ImagesBeanX, BaseViewHolder> {
    public RequireImgsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void converts(BaseViewHolder helper, TaskDetailBean.RequireBean.ImagesBeanX item) {
        RoundedImageView img_task = helper.getView(R.id.img_task);
        GlideUtil.loadImage(img_task, item.getFilename(), mContext, 0);
    }
}
