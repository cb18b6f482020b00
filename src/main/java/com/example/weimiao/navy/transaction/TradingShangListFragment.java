/*
 * One page of trade orders filtered by a single status, with refresh and load-more paging.
 * getInstance stores the status in the fragment arguments; getAdapter reads it back, hides the
 * base title bar and creates the row adapter. loadListData sends mode, status, offset and limit to
 * getTradeOrders. A refresh starts at offset 0 and replaces the rows, while a load-more starts
 * after the rows already shown and appends. TradingOrderAdaper renders each TradeOrdersBean: buy
 * or sell label, order number, status text, quantity, price, computed total and creation time,
 * with a cancel dialog on rows whose status is 0.
 */
package com.example.weimiao.navy.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.bean.TradeOrdersBean;
import com.example.common.utils.DoubleUtil;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.CommonDailog;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradingShangListFragment extends BaseListFragment {
    /**
     * Created in getAdapter; loadListData reads its item count for the next offset, so getAdapter
     * must run before any load.
     */
    private TradingOrderAdaper tradingOrderAdaper;
    /**
     * Stays 0 if the arguments carry no "status" key.
     */
    private int status;

    /**
     * The status goes into the arguments so it can be read back in getAdapter instead of being set
     * as a field.
     */
    public static TradingShangListFragment getInstance(int status) {
        TradingShangListFragment fragment = new TradingShangListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The base list's title bar is hidden on this page.
        titlebar.setVisibility(View.GONE);
        if (getArguments().containsKey("status")) {
            // Copied into the field here, so later loads use the status this page was created
            // with.
            status = getArguments().getInt("status");
        }
        tradingOrderAdaper = new TradingOrderAdaper();
        return tradingOrderAdaper;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        // mode is sent as 0 on every request from this page.
        map.put("mode",0);
        map.put("status",status);
        if (isRefresh) {
            // A refresh always asks for the first page, whatever is already loaded.
            map.put("offset", 0);
        } else {
            // Load-more uses the current row count as the offset; for example with 20 rows shown
            // the request starts at offset 20 and asks for DEFAULT_PAGE_SIZE more.
            map.put("offset", tradingOrderAdaper.getData().size());
        }
        map.put("limit", DEFAULT_PAGE_SIZE);

        RetrofitClient.createApi(ApiStore.class).getTradeOrders(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TradeOrdersBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TradeOrdersBean> tradeOrdersBeans) {
                        // setEnd receives the page before it is applied to the adapter.
                        setEnd(tradeOrdersBeans);
                        if (isRefresh) {
                            // setNewData replaces all rows on refresh; addData appends the page
                            // after the existing rows.
                            tradingOrderAdaper.setNewData(tradeOrdersBeans);
                        } else {
                            tradingOrderAdaper.addData(tradeOrdersBeans);
                        }
                    }
                });
    }

    /**
     * Row adapter for item_trading_order; the row views are fields on the adapter itself, filled
     * by its ViewBinding class, not looked up through the helper.
     */
    public class TradingOrderAdaper extends BaseCompatAdapter<TradeOrdersBean, BaseViewHolder> {

        @BindView(R.id.tv_top_left)
        TextView tvTopLeft;
        @BindView(R.id.tv_top_time)
        TextView tvTopTime;
        @BindView(R.id.tv_top_status)
        TextView tvTopStatus;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time_name)
        TextView tvTimeName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.ll_bot)
        LinearLayout llBot;
        @BindView(R.id.tv_all)
        TextView tv_all;



        public TradingOrderAdaper() {
            super(R.layout.item_trading_order);
        }

        @Override
        protected void converts(BaseViewHolder helper, TradeOrdersBean item) {
            // Type 0 is shown as a buy with the buy icon; every other type is shown as a sell.
            if (item.getType()==0){
                tvTopLeft.setText("买入");
                // The icon is placed on the left of the text; the other three sides stay empty.
                tvTopLeft.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext,R.drawable.deal_icon_order_buy),null,null,null);
            }else {
                tvTopLeft.setText("卖出");
                tvTopLeft.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext,R.drawable.deal_icon_order_sell),null,null,null);
            }
            tvTopTime.setText("单号："+item.getTrade_no());
            // This local status, not the fragment's field, is the one the click listener below
            // checks.
            int status = item.getStatus();
            // Statuses 0 to 4 each get a label; any other value leaves tvTopStatus with its
            // earlier text.
            if (status==0){
                tvTopStatus.setText("待匹配");
            }else if (status==1){
                tvTopStatus.setText("交易中");
            }else if (status==2) {
                tvTopStatus.setText("已完成");
            }else if (status==3) {
                tvTopStatus.setText("已取消");
            }else if (status==4) {
                tvTopStatus.setText("投诉");
            }
            tvCount.setText(item.getNeed_num()+"分红股");
            tvPrice.setText(item.getPrice()+"金豆");
            // need_num is turned into text and back to a double so it can be multiplied with the
            // parsed price string; for example need_num 10 becomes "10" and then 10.0. A price
            // that is not numeric makes parseDouble throw NumberFormatException.
            double mul = DoubleUtil.mul(Double.parseDouble(item.getNeed_num()+""), Double.parseDouble(item.getPrice()));
            tv_all.setText(mul+"金豆");
            tvTime.setText(item.getCreated_at());
            // A new listener is set on each bind, replacing the one from the previous item.
            tvTopStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a row whose status is 0 opens the cancel-trade dialog; taps on other
                    // statuses do nothing.
                    if (status==0){
                        CommonDailog commonDailog = new CommonDailog(mActivity);
                        commonDailog.show();
                        commonDailog.setTitle("取消交易","是否确定取消交易？");
                        commonDailog.setListener(new CommonDailog.CommonListener() {
                            @Override
                            public void left() {

                            }

                            @Override
                            public void right() {

                            }
                        });
                    }
                }
            });
        }
    }
}
