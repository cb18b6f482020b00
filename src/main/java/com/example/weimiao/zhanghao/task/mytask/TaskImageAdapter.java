/*
 * Binds each ImagesBean in a photo grid by loading its filename into img_pic through GlideUtil.
 * MyShenheAdapter creates one per row and fills it with that item's images.
 */
package com.example.weimiao.zhanghao.task.mytask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.ImagesBean;
import com.example.common.utils.GlideUtil;
import com.example.weimiao.R;

public class TaskImageAdapter extends BaseQuickAdapter<ImagesBean, BaseViewHolder> {

    public TaskImageAdapter() {
        super(R.layout.item_task_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagesBean item) {
        GlideUtil.loadImage(helper.getView(R.id.img_pic), item.getFilename(), mContext);
    }
}
