/*
 * Binds each equity row in the fragment's grid, picking the icon and text colour by whether the
 * equity was marked selected.
 */
package com.example.weimiao.zhanghao.my;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common.bean.VipEquityBean;
import com.example.common.utils.GlideUtil;
import com.example.weimiao.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class VipRightAdapter extends CommonAdapter<VipEquityBean> {
    public VipRightAdapter(Context context, List<VipEquityBean> datas) {
        super(context, R.layout.item_vip_right, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, VipEquityBean item, int position) {
        ImageView img_right = viewHolder.getView(R.id.img_right);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_detail = viewHolder.getView(R.id.tv_detail);
        tv_name.setText(item.getDesc());
        // Selected items get the use icon and dark text; the others get the unused icon and grey
        // text.
        if (item.isSelect()) {
            GlideUtil.loadImage(img_right, item.getUse_icon(), mContext);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            GlideUtil.loadImage(img_right, item.getUnused_icon(), mContext);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_8997ae));
        }
        // desc2 holds this level's own description for matched equities, as set in
        // VipFragment.initGrid.
        tv_detail.setText(item.getDesc2());
    }
}
