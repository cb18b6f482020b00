/*
 * Binds each wallet transaction to a list row showing its title, icon, coloured amount, a
 * withdrawal-status label and a formatted creation time.
 */
package com.example.weimiao.zhanghao.my.wallte;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.WalletStreamBean;
import com.example.common.utils.TimeUtils;
import com.example.weimiao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WalletAdapter extends BaseQuickAdapter<WalletStreamBean, BaseViewHolder> {
    public WalletAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WalletStreamBean item) {
        helper.setText(R.id.tv_good_name, item.getTitle());
        RoundedImageView img_good =  helper.getView(R.id.img_good);
        TextView statusView = helper.getView(R.id.tv_status);
        String type = item.getType();
        img_good.setImageResource(item.getIcon());
        TextView priceView =  helper.getView(R.id.tv_price);
        // Only actions 1 and 2 set the amount, with a different colour for each. Any other action
        // leaves the text and colour of the recycled row it reuses.
        if(item.getAction() ==1 ){
            priceView.setTextColor(ContextCompat.getColor(mContext,R.color.color_00BDD2));
            helper.setText(R.id.tv_price, item.getPriceName2());
        }else if(item.getAction() ==2){
            priceView.setTextColor(ContextCompat.getColor(mContext,R.color.color_29313D));
            helper.setText(R.id.tv_price, item.getPriceName2());
        }
        // The status label is shown only for withdrawal rows, but its text is still set for every
        // row.
        if("withdrawal".equals(type)){
            statusView.setVisibility(View.VISIBLE);
        }else{
            statusView.setVisibility(View.GONE);
        }
        // Status 1, 0 and 2 map to success, pending review and failure. Any other value keeps the
        // label text left over from a previous row.
        if(item.getStatus()==1){
            statusView.setText("提现成功");
        }else if(item.getStatus()==0){
            statusView.setText("待审核");
        }else if(item.getStatus() ==2){
            statusView.setText("提现失败");
        }
        // Reformats the creation time as year-month-day and hour:minute.
        helper.setText(R.id.tv_time,  TimeUtils.string2String(item.getCreated_at(),"yyyy-MM-dd HH:mm"));
    }

}
