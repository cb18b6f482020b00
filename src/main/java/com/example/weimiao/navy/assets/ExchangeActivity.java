/*
 * Converts a cash balance into 金豆. The balance string arrives as the "balance" extra, and initUi
 * turns it into a maximum bean count by scaling it by 100. Every edit of the amount field runs
 * setUi, which enables the button only for a positive number no larger than that maximum and shows
 * the cash to be deducted. The button opens a pay-password dialog from PayDialogManger, and the
 * entered password flows into commit. commit posts num and pay_password, and on success it
 * broadcasts a wallet refresh and closes the screen.
 */
package com.example.weimiao.navy.assets;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.bean.ApiConfig;
import com.example.common.bean.ExchangeBean;
import com.example.common.utils.DoubleUtil;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.utils.PayDialogManger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//金豆兑换
public class ExchangeActivity extends BaseActivity {
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_insufficient)
    TextView tvInsufficient;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.tv_cash)
    TextView tv_cash;

    /**
     * The bean limit, computed as the balance times 100 through DoubleUtil.mul. It stays a double,
     * so it prints with a decimal part, for example 1250.0.
     */
    private double max;
    public static void toExchangeActivity(Context context,String data){
        Intent intent = new Intent(context, ExchangeActivity.class);
        intent.putExtra("balance",data);
        context.startActivity(intent);
    }
    private ApiConfig.WithdrawalBean withdrawal;
    private String balance;
    private PayDialogManger payDialogManger;
    @BindView(R.id.tv_kouchu)
    TextView tv_kouchu;
    @Override
    public void initUi() {
        // The caller must pass a numeric balance string, because parseDouble below throws on null
        // or non-numeric text.
        if (getIntent().hasExtra("balance")) {
            balance = getIntent().getStringExtra("balance");
        }
        base_title.setDefalutTtitle("兑换金豆");
        tv_cash.setText(balance);
        max= DoubleUtil.mul(Double.parseDouble(balance),100);
        tvProfit.setText("当前可兑换金豆 " + max+ "个");
        // afterTextChanged re-checks the input after each edit, including text written by the all
        // button.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setUi();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This writes the maximum as its double text, for example "1250.0", and moves the
                // cursor to the end of that text.
                etAccount.setText(max+"");
                etAccount.setSelection((max+"").length());
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialogManger.showPayDialog();
            }
        });
        // The manager is created after the click listener is registered. The listener reads the
        // field only when clicked, and by then the field has been assigned.
        payDialogManger = new PayDialogManger();
        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String s) {
                // The password from the dialog is passed straight to commit.
                commit(s);
            }
        });


    }

    /**
     * The trimmed text of the field is sent as num, not the parsed double, so the server receives
     * the digits exactly as typed.
     */
    private void commit(String pwd) {

        Map<String, Object> map = new HashMap<>();
        map.put("num", etAccount.getText().toString().trim());
        map.put("pay_password", pwd);
        RetrofitClient.createApi(ApiStore.class)
                .postexchange(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<ExchangeBean>(rxManager, false) {
                    @Override
                    protected void onSuccess(ExchangeBean rootObj) {

                        // RefreshWallet is posted so that EventBus subscribers can reload balances
                        // before this screen closes.
                        EventBus.getDefault().post(new KSEventBusBean.RefreshWallet());
                        showMessage("兑换成功");
                        finish();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);

                        // On failure the screen stays open, and the error code and message go to
                        // the dialog manager.
                        payDialogManger.initCommonDialog(mActivity, code, message);
                    }
                });
    }

    /**
     * Every call starts from the disabled state with no warning, so empty, unparsable, zero or
     * negative input leaves the button off. For example, with a max of 1250.0, typing 500 enables
     * the button and shows 需扣除：5.0元, while typing 1300 shows the insufficient warning instead.
     */
    private void setUi() {

        tvInsufficient.setVisibility(View.GONE);
        bt.setEnabled(false);

        String account = etAccount.getText().toString().trim();
        if (EmptyUtils.isEmpty(account)) {
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(account);
        } catch (NumberFormatException e) {
            // incomplete input such as "." keeps the button disabled
            return;
        }
        if (amount > max) {
            tvInsufficient.setVisibility(View.VISIBLE);
        } else if (amount > 0) {
            bt.setEnabled(true);
            tv_kouchu.setText("需扣除："+amount/100+"元");
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }


}
