package com.example.weimiao.zhanghao.deal;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.GiftBean;
import com.example.common.utils.GlideUtil;
import com.example.weimiao.R;

/**
 * Gift grid with one highlighted item, the one at index selectPosition. The field defaults to 0, so the
 * first gift starts selected.
 */
public class DashangAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    int selectPosition;

    public DashangAdapter() {
        super(R.layout.item_dashang);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        ImageView imgGift=helper.getView(R.id.img_gift);
        LinearLayout llBg=helper.getView(R.id.ll_bg);
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_num,item.getPrice()+"火豆");
        GlideUtil.loadImage(imgGift,item.getIcon(), mContext);
        int pos=helper.getLayoutPosition();
        // 选中项高亮
        if (selectPosition==pos){
            llBg.setBackgroundColor(Color.parseColor("#272F39"));
        }else {
            llBg.setBackgroundColor(Color.parseColor("#1A1F26"));
        }
    }

    /**
     * Returns the id of the selected gift. Requires selectPosition to lie within the current data, so
     * the list must not be empty.
     */
    public int getId() {
        GiftBean bean = getData().get(selectPosition);
        return bean.getId();
    }
}
