/*
 * Shows a submitted recharge request built from an ExchangeBean, which toCashOutReultActivity
 * passes as the "data" extra. initUi chooses the status message and the unit label from the
 * currency, where "jd" means 金豆 and anything else means 现金. It then shows num with that unit, a
 * payment label derived from pay_type, the time, and amount in 元. The view fields must be bound
 * before initUi runs.
 */
package com.example.weimiao.navy.assets;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.example.common.bean.ExchangeBean;
import com.example.weimiao.R;

public class CashchongzhiActivity extends BaseActivity {

    ExchangeBean exchangeBean;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shoux_right)
    TextView tv_shoux;

    @BindView(R.id.tv_cash_amount)
    TextView tvCashAmount;
    @BindView(R.id.tv_cash_num)
    TextView tvCashNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Despite its name, this opens the recharge screen, not the withdrawal one. The key "data"
     * must match the key initUi reads.
     */
    public static void toCashOutReultActivity(ExchangeBean bean,Context context){
        Intent intent = new Intent(context, CashchongzhiActivity.class);
        intent.putExtra("data",bean);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {

        if (getIntent().hasExtra("data")){

            exchangeBean = (ExchangeBean)getIntent().getSerializableExtra("data");

        }
        // Comparing against the literal makes a null currency take the cash branch, both here and
        // for the unit below.
        if("jd".equals(exchangeBean.getCurrency())){

            tvStatus.setText("金豆充值申请已提交\n等待到账");
        }else{
            tvStatus.setText("现金充值申请已提交\n等待到账");
        }
        String danwei;

        if("jd".equals(exchangeBean.getCurrency())){

            danwei="金豆";

        }else{
            danwei="现金";
        }
        base_title.setDefalutTtitle("充值申请成功");

        tvCashAmount.setText(""+exchangeBean.getNum()+danwei);
        // equals is called on pay_type, so it must be non-null. "cny" gives 现金支付 and any other
        // value gives 支付宝支付.
        tvCashNum.setText(exchangeBean.getPay_type().equals("cny")?"现金支付":"支付宝支付");
        tvTime.setText(exchangeBean.getTime());
        // The money paid, in 元, goes in the tv_shoux_right row, while num with the chosen unit
        // goes in the amount row.
        tv_shoux.setText(exchangeBean.getAmount()+"元");
        base_title.setLineVisible(true);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_cash_chongzhi;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

}
