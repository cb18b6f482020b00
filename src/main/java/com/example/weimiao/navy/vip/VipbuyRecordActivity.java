/*
 * Shows the user's membership purchase records as a paged list. The base list screen gets the
 * adapter from getAdapter and calls loadListData for both refresh and load-more. loadListData
 * sends offset and limit to the member log endpoint and, on success, either replaces or appends
 * the adapter data. The inner adapter turns each record into one row: card type, status badge,
 * price, duration, dates and payment method.
 */
package com.example.weimiao.navy.vip;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.bean.MemberslogsBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipbuyRecordActivity extends BaseListActivity {
    /**
     * Kept so loadListData can read the current row count for the next offset and put results into
     * it.
     */
    private VipbuyRecordAdapter vipbuyRecordAdapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setDefalutTtitle("购买记录");
        vipbuyRecordAdapter = new VipbuyRecordAdapter();
        return vipbuyRecordAdapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        // A refresh restarts from the first record, while a load-more skips the rows already
        // shown. For example, with 20 rows loaded the next request asks for offset 20.
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            map.put("offset", vipbuyRecordAdapter.getData().size());
        }
        map.put("limit", DEFAULT_PAGE_SIZE);
        RetrofitClient.createApi(ApiStore.class).getMemberslogs(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<MemberslogsBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<MemberslogsBean> data) {
                        setEnd(data);
                        if (isRefresh) {
                            vipbuyRecordAdapter.setNewData(data);
                        } else {
                            vipbuyRecordAdapter.addData(data);
                        }
                    }
                });
    }

    public class VipbuyRecordAdapter extends BaseCompatAdapter<MemberslogsBean, BaseViewHolder> {

        public VipbuyRecordAdapter() {
            super(R.layout.item_vip_buy_record);
        }

        @Override
        protected void converts(BaseViewHolder holder, MemberslogsBean item) {
            MemberslogsBean.MemberBean member = item.getMember();
            // A time_type of 1 is shown as a monthly card and any other value as a yearly card.
            // The duration text below uses the same test to show 1 versus 12 months.
            String month = member.getTime_type() == 1 ? " (月卡)" : " (年卡)";
            tvName.setText(member.getName() + month);
            // Only expired_status values 0 and 1 set the badge text and background; other values
            // leave the view as it was.
            if (item.getExpired_status() == 0) {
                tvStatus.setText("使用中");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue));
            }else if (item.getExpired_status() == 1){
                tvStatus.setText("已过期");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray));
            }
            tvPrice.setText(member.getPrice() + "元");
            tvPrice.setTextColor(member.getLevel().equals("gold") ? Color.parseColor("#FCA43C") : Color.parseColor("#FCA43C"));
            tvShichang.setText("购买时长：" + (member.getTime_type() == 1 ? " (1个月)" : " (12个月)"));
            tvTime.setText("购买时间：" + item.getCreated_at());
            // The validity range runs from the purchase time to expired_time, both shown as the
            // server sends them.
            tvYouxiaoshijian.setText("有效时间：" + item.getCreated_at() + "到" + item.getExpired_time());
            // Each pay type is compared with the literal first, so a null pay type matches nothing
            // and leaves the text unchanged.
            if ("wxpay".equals(item.getPay_type())) {
                tvPayStatus.setText("支付方式：微信支付");
            }else if ("alipay".equals(item.getPay_type())) {
                tvPayStatus.setText("支付方式：支付宝支付");
            }else if ("cny".equals(item.getPay_type())) {
                tvPayStatus.setText("支付方式：现金支付");
            }
        }

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_shichang)
        TextView tvShichang;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_youxiaoshijian)
        TextView tvYouxiaoshijian;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
    }
}
