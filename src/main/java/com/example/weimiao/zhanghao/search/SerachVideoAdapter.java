/*
 * Binds each VideoBean to an item_search_video cell: the author's name and avatar from the nested
 * user, the intro text, the cover image and the praise count. A like icon is placed to the right
 * of the count, and which icon depends on the liked flag.
 */
package com.example.weimiao.zhanghao.search;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.VideoBean;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.UIUtils;
import com.example.weimiao.R;

public class SerachVideoAdapter extends BaseQuickAdapter<VideoBean,BaseViewHolder> {
    public SerachVideoAdapter() {
        super(R.layout.item_search_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        ImageView imgHead = holder.getView(R.id.img_head);
        TextView tv_like = holder.getView(R.id.tv_like);
        holder.setText(R.id.tv_name,item.getUser().getName());
        holder.setText(R.id.tv_content,item.getIntro());
        // Appending "" turns the numeric count into text, so setText does not treat it as a
        // resource id.
        tv_like.setText(item.getPraise_num()+"");
        // Loads the avatar with loadUserImage and the cover with the general loadImage.
        GlideUtil.loadUserImage(imgHead,item.getUser().getAvatar(),mContext);
        GlideUtil.loadImage(imgCover,item.getCover(),mContext);
        // Recycled cells pass through both branches, so the icon is replaced for every item and
        // never left from an earlier row.
        if (item.isIs_like()){
            tv_like.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_selected), null);
        }else {
            tv_like.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_default), null);

        }
    }
}
