/*
 * Shows the result of a withdrawal request. A caller starts the screen through
 * toCashOutReultActivity with a WithdrawBackBean as the serializable "data" extra, and initUi
 * reads it back to fill the bound text views. The amount and fee get a unit suffix chosen from the
 * bean's currency: "jd" selects 金豆 and any other value selects 元. initUi uses the view fields, so
 * they must be bound before it runs, and it needs the extra to be present.
 */
package com.example.weimiao.navy.assets;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.example.common.bean.WithdrawBackBean;
import com.example.common.utils.ConvertUtils;
import com.example.weimiao.R;

public class CashOutReultActivity extends BaseActivity {


    /**
     * The withdrawal result handed over by the launcher; it is set from the "data" extra inside
     * initUi.
     */
    WithdrawBackBean withdrawals;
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
     * The key "data" must match the one initUi reads. The bean travels as a Serializable extra,
     * which is why initUi casts it back.
     */
    public static void toCashOutReultActivity(WithdrawBackBean bean,Context context){
        Intent intent = new Intent(context, CashOutReultActivity.class);
        intent.putExtra("data",bean);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        if (getIntent().hasExtra("data")){
            withdrawals = (WithdrawBackBean)getIntent().getSerializableExtra("data");
        }
        String danwei;
        // The literal is compared first, so a null currency does not throw and falls through to 元.
        if("jd".equals(withdrawals.getCurrency())){
            danwei="金豆";
        }else{
            danwei="元";
        }
        base_title.setDefalutTtitle("提现申请成功");
        withdrawals = (WithdrawBackBean)getIntent().getSerializableExtra("data");
        // The amount is turned into a string by concatenating it with "" before subToFour receives
        // it, and the unit is appended to the returned text.
        tvCashAmount.setText(ConvertUtils.subToFour(""+withdrawals.getAmount())+danwei);
        WithdrawBackBean.ExtendBean extend = withdrawals.getExtend();
        // The account is shown as "name (account)", taken from the bean's extend part, so extend
        // must be non-null.
        tvCashNum.setText(extend.getAccount_name()+" ("+extend.getAccount()+")");
        tvTime.setText(withdrawals.getCreated_at());
        // The fee uses the same unit as the amount.
        tv_shoux.setText(extend.getFee()+danwei);
        base_title.setLineVisible(true);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_cash_out_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


}
