/*
 * Bottom-anchored confirmation dialog for a withdrawal, showing the requested amount, the fee, the
 * net amount received and the payee's name and number. The constructor only stores values.
 * initView computes the fee as price times service_charge and the net as price minus the fee, then
 * formats both by currency. Confirm runs the callback given through setSure and dismisses, while
 * cancel just dismisses.
 */
package com.example.weimiao.navy.assets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.core.ui.BaseCallback;
import com.example.common.utils.DoubleUtil;
import com.example.weimiao.R;
import com.example.weimiao.navy.release.WmBaseDialog;

public class WithDrawSureDialog extends WmBaseDialog {
    private TextView tv_sure, tv_cancel;
    BaseCallback baseCallback;
    private TextView tv_price;
    private TextView tv_servie;
    private TextView tv_daozhang_price;
    /**
     * Fee rate applied to price; for example, 0.05 on 100 gives a fee of 5.0.
     */
    double service_charge;
    String number;
    String name;
    private TextView tv_pay_number;
    private TextView tv_danwei;
    /**
     * Numeric text that initView parses with Double.parseDouble.
     */
    String price;
    String currency;
    Context context;

    public WithDrawSureDialog(Context context, String price, double service_charge, String name, String number, String currency) {
        super(context, Gravity.BOTTOM);
        this.context = context;
        this.service_charge = service_charge;
        this.name = name;
        this.number = number;
        this.price = price;
        this.currency = currency;
    }

    @Override
    protected void initView() {
        tv_price = findViewById(R.id.tv_price);
        tv_servie = findViewById(R.id.tv_servie);
        tv_daozhang_price = findViewById(R.id.tv_daozhang_price);
        tv_pay_number = findViewById(R.id.tv_pay_number);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_danwei = findViewById(R.id.tv_danwei);

        // Example: price "100" with rate 0.05 gives fee 5.0 and net 95.0. In "jd" the net is shown
        // converted at 0.01 as 0.95 in cash, while the fee stays in jd.
        double fee = DoubleUtil.mul(Double.parseDouble(price),service_charge);
        double daozhang_price = DoubleUtil.sub(Double.parseDouble(price), fee);

        tv_pay_number.setText(name + " (" + number + ")");
        if ("jd".equals(currency)) {
            tv_price.setText(price);
            tv_servie.setText(fee + "金豆");
            double daozhang_price_jd = DoubleUtil.mul(daozhang_price, 0.01);
            tv_daozhang_price.setText(daozhang_price_jd + "元");
            tv_danwei.setText("个");
        } else {
            tv_price.setText("¥" + price);
            tv_servie.setText(fee + "元");
            tv_daozhang_price.setText(daozhang_price + "元");
            tv_danwei.setText("元");
        }


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback set through setSure, the confirm tap neither responds nor
                // dismisses the dialog.
                if (baseCallback != null) {
                    baseCallback.response(null);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_withdraw_sure;
    }

    /**
     * Must be called before the user confirms, or the confirm button does nothing.
     */
    public void setSure(BaseCallback baseCallback) {
        this.baseCallback = baseCallback;
    }
}
