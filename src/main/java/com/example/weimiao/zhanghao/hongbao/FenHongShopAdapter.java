/*
 * Fills each shop row with a bonus package's icon, name, price, output, cycle and sold count, and
 * opens an ExchangeDialog when the row's exchange button is tapped. When the dialog reports
 * success through its callback, the row's has_buy count goes up by one and the whole list is
 * redrawn. The count and the button state are then taken from the updated item.
 */
package com.example.weimiao.zhanghao.hongbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.core.ui.BaseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.FenhongBean;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.UIUtils;
import com.example.weimiao.R;
import com.example.weimiao.navy.release.ExchangeDialog;

public class FenHongShopAdapter extends BaseQuickAdapter<FenhongBean, BaseViewHolder> {
  public FenHongShopAdapter() {
    super(R.layout.item_fenhong_shop);
  }

  @Override protected void convert(BaseViewHolder helper, final FenhongBean item) {
    TextView tv_price = helper.getView(R.id.tv_price);
    TextView tv_exchange = helper.getView(R.id.tv_exchange);
    TextView tv_status = helper.getView(R.id.tv_status);
    TextView tv_changchu = helper.getView(R.id.tv_changchu);//产出
    TextView tv_zhouqi = helper.getView(R.id.tv_zhouqi);//周期
    TextView tv_num = helper.getView(R.id.tv_num);//数量
    ImageView img_icon = helper.getView(R.id.img_icon);
    GlideUtil.loadImage(img_icon, item.getIcon(), mContext);
    helper.setText(R.id.tv_name, item.getName());
    // Both prices go to UIUtils.setfenhong, which writes the price text into tv_price.
    UIUtils.setfenhong(item.getFhg_price(), item.getGxz_price(), tv_price);
    tv_changchu.setText("产出 " + item.getOutput() + "分红股");
    tv_zhouqi.setText("周期 " + item.getCycle() + "天");
    // For example, has_buy 3 and buy_times 5 show as 3/5 after the label.
    tv_num.setText("数量 " + item.getHas_buy() + "/" + item.getBuy_times());

    // The enabled state is set on every bind because rows are recycled. The button is disabled
    // only when has_buy equals buy_times, so 5/5 disables it and 3/5 leaves it active.
    if (item.getHas_buy() == item.getBuy_times()) {//如果已经售完
      tv_exchange.setEnabled(false);
    } else {
      tv_exchange.setEnabled(true);
    }
    tv_exchange.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // item is final, so the dialog and the callback keep this row's bean rather than whatever
        // the holder shows later.
        ExchangeDialog dialog = new ExchangeDialog(mContext, item);
        dialog.show();
        dialog.setCallback(new BaseCallback() {
          @Override public void response(Object bean) {
            //兑换成功
            item.setHas_buy(item.getHas_buy() + 1);
            // notifyDataSetChanged rebinds every row, which reruns the sold-out check with the new
            // count.
            notifyDataSetChanged();
          }
        });
      }
    });
  }
}
