/*
 * Shows a paged list of trade orders for a single status, drawing each order as a card.
 * getInstance stores the status in the arguments. getAdapter, which must run before any load,
 * hides the title bar, reads that status back and creates the adapter. loadListData posts mode 1,
 * the status, an offset and the page size, then either replaces the list on refresh or appends to
 * it. The inner adapter turns each TradeOrdersBean into text, icons and a shown or hidden bottom
 * bar through its bound view fields.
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

public class TradingXiaListFragment extends BaseListFragment {
    private TradingOrderAdaper tradingOrderAdaper;
    /**
     * Status filter sent with every request; it stays 0 when the arguments carry no status.
     */
    private int status;
    /**
     * The tab position is used directly as the status filter, e.g. position 2 requests orders with
     * status 2.
     */
    public static TradingXiaListFragment getInstance(int position) {
        TradingXiaListFragment fragment = new TradingXiaListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setVisibility(View.GONE);
        // getArguments() is only set when the fragment comes from getInstance; the containsKey
        // check keeps the default 0 when the key is absent.
        if (getArguments().containsKey("status")){
            status=getArguments().getInt("status");
        }
        tradingOrderAdaper = new TradingOrderAdaper();
        return tradingOrderAdaper;
    }

    @Override
    public void loadListData() {
        Map<String, Object> body = new HashMap<>();
        body.put("mode",1);
        body.put("status",status);
        // A refresh starts over at 0, while loading more uses the number of rows already shown as
        // the offset, so with 20 rows loaded the next request starts at 20.
        if (isRefresh){
            body.put("offset",0);
        }else {
            body.put("offset",tradingOrderAdaper.getData().size());
        }
        body.put("limit",DEFAULT_PAGE_SIZE);
        RetrofitClient.createApi(ApiStore.class).getTradeOrders(body)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TradeOrdersBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TradeOrdersBean> result) {
                        // setEnd gets the raw page before the adapter changes, on both refresh and
                        // load-more.
                        setEnd(result);
                        // A refresh replaces all rows; otherwise the page is appended after the
                        // existing ones.
                        if (isRefresh){
                            tradingOrderAdaper.setNewData(result);
                        }else {
                            tradingOrderAdaper.addData(result);
                        }
                    }
                });
    }
    /**
     * Binds one item_trading_xia_order row per order. Its view fields belong to the adapter rather
     * than the holder, so converts writes into the views currently held in those fields, not into
     * helper's views.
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
        @BindView(R.id.tv_time_name)
        TextView tvTimeName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.ll_bot)
        LinearLayout llBot;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_shengsu)
        TextView tvShengsu;
        @BindView(R.id.tv_chakan)
        TextView tvChakan;
        @BindView(R.id.tv_shangchuan)
        TextView tvShangchuan;
        @BindView(R.id.ll_chakan_shangchuang)
        LinearLayout llChakanShangchuang;
        @BindView(R.id.tv_dengdaishangchuan)
        TextView tvDengdaishangchuan;
        @BindView(R.id.tv_all)
        TextView tv_all;
        public TradingOrderAdaper() {
            super(R.layout.item_trading_xia_order);
        }

        @Override
        protected void converts(BaseViewHolder helper, TradeOrdersBean bean) {
            // Type 0 is shown as a buy with the buy icon; every other type value falls through to
            // sell.
            if (bean.getType()==0){
                tvTopLeft.setText("买入");
                tvTopLeft.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext,R.drawable.deal_icon_order_buy),null,null,null);
            }else {
                tvTopLeft.setText("卖出");
                tvTopLeft.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext,R.drawable.deal_icon_order_sell),null,null,null);
            }
            tvTopTime.setText("单号："+bean.getTrade_no());
            // This local status is the row's own status, and inside converts and the click
            // listener it hides the fragment's status filter.
            int status = bean.getStatus();
            // Statuses 0, 3 and 4 hide the bottom bar, while 1 and 2 show it; any other value
            // leaves both the status text and the bar's visibility as they were.
            if (status==0){
                tvTopStatus.setText("取消交易");
                llBot.setVisibility(View.GONE);
            }else if (status==1){
                tvTopStatus.setText("交易中");
                llBot.setVisibility(View.VISIBLE);
            }else if (status==2){
                tvTopStatus.setText("已完成");
                llBot.setVisibility(View.VISIBLE);
            }else if (status==3){
                llBot.setVisibility(View.GONE);
                tvTopStatus.setText("已取消");
            }else if (status==4){
                llBot.setVisibility(View.GONE);
                tvTopStatus.setText("投诉");
            }
            // Count and price get the 元 suffix as they are, with no number formatting.
            tvCount.setText(bean.getNeed_num()+"元");
            tvPrice.setText(bean.getPrice()+"元");
            // The total is amount times unit price, e.g. need_num 5 and price "2.5" give 12.5元.
            // The price string must parse as a number, or parseDouble throws and the rest of the
            // row is not filled.
            double mul = DoubleUtil.mul(Double.parseDouble(""+bean.getNeed_num()), Double.parseDouble(bean.getPrice()));
            tv_all.setText(mul+"元");
            tvTime.setText(bean.getCreated_at());
            // The lambda captures this row's status, so only a row whose status was 0 at bind time
            // opens the cancel confirmation dialog.
            tvTopStatus.setOnClickListener(v->{
                if (status==0){
                    CommonDailog dailog = new CommonDailog(mActivity);
                    dailog.show();
                    dailog.setTitle("取消交易","是否确定取消交易？");
                    dailog.setListener(new CommonDailog.CommonListener() {
                        @Override
                        public void left() {

                        }

                        @Override
                        public void right() {

                        }
                    });
                }
            });
        }
    }
}
