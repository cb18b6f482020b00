/*
 * Fills each row of a bonus order list. The item's share_bonus supplies the icon, name and output,
 * and the order itself supplies the remaining days and status. Status 1 shows an in-progress label
 * in an accent colour, and any other value shows an ended label in grey.
 */
package com.example.weimiao.zhanghao.hongbao;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.FenHongOrder;
import com.example.common.bean.FenhongBean;
import com.example.common.utils.GlideUtil;
import com.example.weimiao.R;

public class FenHongOrderAdapter extends BaseQuickAdapter<FenHongOrder, BaseViewHolder> {
  public FenHongOrderAdapter() {
    super(R.layout.item_fenhong_order);
  }

  @Override protected void convert(BaseViewHolder helper, FenHongOrder item) {
    TextView tvStatus = helper.getView(R.id.tv_status);
    TextView tv_changchu = helper.getView(R.id.tv_changchu);
    TextView tv_zhouqi = helper.getView(R.id.tv_zhouqi);
    ImageView img_icon = helper.getView(R.id.img_icon);

    // share_bonus is used without a null check, so each order must carry one.
    FenhongBean share_bonus = item.getShare_bonus();
    GlideUtil.loadImage(img_icon, share_bonus.getIcon(), mContext);
    helper.setText(R.id.tv_name, share_bonus.getName());
    tv_changchu.setText("产出 " + share_bonus.getOutput() + "分红股");
    tv_zhouqi.setText("剩余 " + item.getRemain_days() + "天");
    // Both branches set the text and the colour, so a recycled row never keeps the look of the
    // other status.
    if (item.getStatus() == 1) {//1进行中
      tvStatus.setText("进行中");
      tvStatus.setTextColor(Color.parseColor("#00BDD2"));
    } else {
      tvStatus.setText("已结束");
      tvStatus.setTextColor(Color.parseColor("#8997AE"));
    }

  }
}
