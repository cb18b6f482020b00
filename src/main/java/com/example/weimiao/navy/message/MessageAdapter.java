package com.example.weimiao.navy.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.MessageBean;
import com.example.common.utils.TimeUtils;
import com.example.weimiao.R;

/**
 * Binds one MessageBean per row. System messages take their text from the nested system object;
 * every other action uses the top-level content.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {

        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getCreated_at(), "yyyy年MM月dd日 HH:mm"));

        if (item.getAction().equals("system")) {
            helper.setText(R.id.tv_content, item.getSystem().getContent());

        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }

    }
}
