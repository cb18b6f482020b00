/*
 * Lets the user withdraw a balance in one of two currencies to the account on their certification
 * record. initData fetches the withdrawal limits and fee rates into withdrawalBean. setUi
 * re-checks the typed amount against those limits, the balance and certification status after each
 * edit, after the limits load and after each real-name event. Pressing the button opens a
 * confirmation dialog and then the pay-password dialog, whose password goes to commit. A
 * successful post refreshes the wallet over EventBus, opens the result screen and closes this one.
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
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.example.common.WmstoreSP;
import com.example.common.bean.ApiConfig;
import com.example.common.bean.UserBean;
import com.example.common.bean.WithdrawBackBean;
import com.example.common.utils.DoubleUtil;
import com.example.common.utils.UIUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.utils.PayDialogManger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_rough_fee)
    TextView tvRoughFee;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_insufficient)
    TextView tvInsufficient;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.rl_yuan)
    RelativeLayout rlYuan;
    @BindView(R.id.tv_top_info)
    TextView tv_top_info;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    /**
     * Available balance as text from the intent; setUi parses it as a double, and the "all" button
     * copies it into the input unchanged.
     */
    private String balance;
    /**
     * Only "jd" is tested in setUi and in the confirm button, so any other value uses the cny
     * limits there, while initData sets labels only for "jd" or "cny".
     */
    private String currency;//货币单位
    /**
     * Null until the getwithdrawal request succeeds; setUi returns early while it is null, which
     * keeps the button disabled.
     */
    ApiConfig.WithdrawalBean withdrawalBean;

    /**
     * Starts the screen with the balance and currency as string extras, which initUi reads back
     * under the same keys.
     */
    public static void toWithdrawActivity(Context mContext, String balance,String currency) {
        Intent intent = new Intent(mContext, WithdrawActivity.class);
        intent.putExtra("balance", balance);
        intent.putExtra("currency", currency);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentLayout() {

        return R.layout.activity_withdraw;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {
        // Both extras are read only when "balance" is present; otherwise both fields stay null.
        if (getIntent().hasExtra("balance")) {
            balance = getIntent().getStringExtra("balance");
            currency = getIntent().getStringExtra("currency");
        }
        base_title.setDefalutTtitle("提 现");
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-runs validation, so the button state follows the current text.
                setUi();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills in the whole balance and moves the cursor to its end; setText fires
                // afterTextChanged, so setUi validates the new amount.
                etAccount.setText(balance);
                etAccount.setSelection(balance.length());
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rate arrives as a percent string and is divided by 100 before it reaches the
                // dialog, so "5" becomes 0.05.
                String rate;
                if("jd".equals(currency)){
                    rate = withdrawalBean.getJd().getJd_rate();
                }else {
                    rate = withdrawalBean.getCny().getCny_rate();
                }
                String account_name = WmstoreSP.getUserBean().getCertification().getName();
                String account = WmstoreSP.getUserBean().getCertification().getAlipay();
                WithDrawSureDialog withDrawSureDialog = new WithDrawSureDialog(mActivity,etAccount.getText().toString().trim(),
                        Double.parseDouble(rate) / 100,account_name,account,currency);
                withDrawSureDialog.show();
                withDrawSureDialog.setSure(new BaseCallback() {
                    @Override
                    public void response(Object data) {
                          // Confirming only opens the password dialog; the request is sent from
                          // commit once a password is entered.
                          payDialogManger.showPayDialog();
                    }
                });

            }
        });
        // Created at the end of initUi; the button callbacks above reach it only when clicked, and
        // by then it is set.
        payDialogManger = new PayDialogManger();
        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String pwd) {
                commit(pwd);
            }
        });

    }

    private PayDialogManger payDialogManger;

    /**
     * Posts the trimmed amount, the password, and the name and account from the certification
     * record, with type alipay, as a body built by JsonPostUtil.
     */
    private void commit(String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", etAccount.getText().toString().trim());
        map.put("pay_password", pwd);
        map.put("account_name", WmstoreSP.getUserBean().getCertification().getName());
        map.put("account", WmstoreSP.getUserBean().getCertification().getAlipay());
        map.put("type", "alipay");
        map.put("currency", currency);
        RetrofitClient.createApi(ApiStore.class).postWithdrawal(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<WithdrawBackBean>(rxManager) {

            @Override
            protected void onSuccess(WithdrawBackBean withdrawBackBean) {
                // Lets screens subscribed to RefreshWallet reload the wallet before this screen
                // finishes.
                EventBus.getDefault().post(new KSEventBusBean.RefreshWallet());
                CashOutReultActivity.toCashOutReultActivity(withdrawBackBean,mActivity);
                finish();
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // Passes the server's code and message to PayDialogManger, which shows them in a
                // dialog.
                payDialogManger.initCommonDialog(mActivity,code,msg);
            }
        });
    }

    private void setUi() {
        // Starts from the hidden, disabled state, so each early return leaves no stale warning and
        // no enabled button.
        tvInsufficient.setVisibility(View.GONE);
        rlYuan.setVisibility(View.GONE);
        bt.setEnabled(false);
        if (EmptyUtils.isEmpty(etAccount.getText().toString().trim())) {
            return;
        }
        // withdrawal limits not loaded yet
        if (withdrawalBean == null) {
            return;
        }
        double withdraw = Double.parseDouble(etAccount.getText().toString().trim());
        double minNum;
        if("jd".equals(currency)){
            minNum = Double.parseDouble(withdrawalBean.getJd().getMin_num());
        }else {
            minNum = Double.parseDouble(withdrawalBean.getCny().getMin_num());
        }

        double balanceValue = Double.parseDouble(balance);
        // The button is enabled only for certified users with minNum <= amount <= balance; e.g.
        // with min 100 and balance 500, 300 enables it, 50 leaves it disabled with no warning, and
        // 600 shows the insufficient notice.
        if (WmstoreSP.getUserBean().getIs_certification() == 1 && withdraw >= minNum && withdraw <= balanceValue) {
            bt.setEnabled(true);
            tvInsufficient.setVisibility(View.GONE);
            if("jd".equals(currency)){
                rlYuan.setVisibility(View.VISIBLE);
                // For jd the fee is the amount times rate/100, and the remainder is converted at
                // 0.01 using DoubleUtil.mul and sub; e.g. 1000 at rate 5 gives a fee of 50 and
                // (1000-50)*0.01 = 9.5 yuan.
                double fee = DoubleUtil.mul(Double.parseDouble(etAccount.getText().toString().trim()),
                        Double.parseDouble(withdrawalBean.getJd().getJd_rate()) / 100);
                double yuan = DoubleUtil.mul(DoubleUtil.sub(Double.parseDouble(etAccount.getText().toString().trim()), fee), 0.01);
                tvYuan.setText(yuan + "元");
            }

        } else if (withdraw > balanceValue) {
            tvInsufficient.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onEvent(EventBusBean event) {
        // After real-name verification returns, the label and the validation are refreshed from
        // the stored UserBean, because certification status decides whether the button can be
        // enabled.
        if (event instanceof KSEventBusBean.realnameback) {
            UserBean userBean = WmstoreSP.getUserBean();
            if (userBean.getIs_certification() == 0) {
                tvNumber.setText("请先进行实名认证");

            } else {
                if (userBean.getCertification() != null)
                    tvNumber.setText(userBean.getCertification().getName() + " (账号" + userBean.getCertification().getAlipay() + ")");
            }
            setUi();
        }
    }

    @Override
    public void initData() {
        // Uses the currency and balance read from the intent in initUi; for any other currency
        // value neither branch runs, and the layout's default labels stay.
        if ("jd".equals(currency)) {
            tv_top_info.setText("请输入提现金豆（整数）");
            tv_status.setCompoundDrawables(UIUtils.getCompoundDrawables(mActivity, R.drawable.icon_moment_gift_jd), null, null, null);
            tvProfit.setText("当前可提现金豆" + balance);
            tv_top_right.setText("1金豆=0.01CNY");
        }else if ("cny".equals(currency)){
            tv_top_info.setText("请输入提现金额（整数）");
            tv_status.setText("¥");
            tvProfit.setText("当前可提现" + balance);
        }
        UserBean userBean = WmstoreSP.getUserBean();
        if (userBean.getIs_certification() == 0) {
            tvNumber.setText("请先进行实名认证");
        } else {
            if (userBean.getCertification() != null)
                tvNumber.setText(userBean.getCertification().getName() + "(账号" + userBean.getCertification().getAlipay() + ")");
        }
        // The limits load asynchronously; until onSuccess stores them, setUi keeps the button
        // disabled.
        RetrofitClient.createApi(ApiStore.class).getwithdrawal()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<ApiConfig.WithdrawalBean>(rxManager) {
                    @Override
                    protected void onSuccess(ApiConfig.WithdrawalBean withdrawalBean) {
                        WithdrawActivity.this.withdrawalBean = withdrawalBean;
                        if("jd".equals(currency)){
                            etAccount.setHint("最低提现数量为" + withdrawalBean.getJd().getMin_num());
                            tvRoughFee.setText("提现手续费" + withdrawalBean.getJd().getJd_rate() + "%");
                        }else if ("cny".equals(currency)){
                            etAccount.setHint("最低提现数量为" + withdrawalBean.getCny().getMin_num());
                            tvRoughFee.setText("提现手续费" + withdrawalBean.getCny().getCny_rate() + "%");
                        }
                        // An amount typed before the limits arrived is checked now.
                        setUi();
                    }
                });


    }
}
