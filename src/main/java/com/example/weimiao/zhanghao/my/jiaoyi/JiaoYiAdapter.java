/*
 * Binds rows of item_jiaoyi for list items given as strings, though the item value itself is never
 * read. type and buy are fixed for the whole adapter, so every row gets the same button text,
 * price styling and click behavior.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.R;

public class JiaoYiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int type;//0是线上 1是线下
    int buy;  //0 是买入 1卖出
    public JiaoYiAdapter(int type,int buy) {
        super(R.layout.item_jiaoyi);
        this.type=type;
        this.buy=buy;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        TextView tvXing = holder.getView(R.id.tv_xing);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView imgZhifubao = holder.getView(R.id.img_zhifubao);
        ImageView imgWeixin = holder.getView(R.id.img_weixin);
        TextView tvCommit = holder.getView(R.id.tv_commit);
        TextView tvAmount = holder.getView(R.id.tv_amount);
        TextView tvDanjia = holder.getView(R.id.tv_danjia);
        TextView tvZongjia = holder.getView(R.id.tv_zongjia);
        if(buy==0){
            tvCommit.setText("买入");
        }else {
            tvCommit.setText("卖出");
        }

        // Only type 0 sets tvDanjia's text color directly; both branches pass the full price text,
        // the unit part to style, a color and size 14 to UIUtils.setColorSizeSpan.
        if (type == 0) {
            tvCommit.setBackgroundResource(R.drawable.selector_comment_bt_100);
            tvDanjia.setTextColor(mContext.getResources().getColor(R.color.color_FCA43C));
            UIUtils.setColorSizeSpan(
                tvDanjia,
                "1.5金豆", "金豆", Color.parseColor("#FCA43C"), 14);
        } else {
            UIUtils.setColorSizeSpan(
                tvDanjia,
                "1.5元", "元", Color.parseColor("#00BDD2"), 14);
        }



        // A new listener is set on each bind, replacing the one left on a reused row; each click
        // opens a new JIaoyiDialog with this adapter's type and buy.
        tvCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                new JIaoyiDialog(mContext,type,buy).show();
            }
        });
    }
}
