/*
 * Runs the paid check in steps. initData shows either the stored certification, read-only, or an
 * earlier entry fetched from the server. The account row opens FillAccountActivity, whose answer
 * arrives as an aliPayBean event. submit posts name and alipay and gets back a payment order. The
 * Alipay result returns through the PayResultListener callbacks registered in initListener and
 * removed in onDestroy. name and alipay hold the current form values, and btnSubmit stays disabled
 * while a request or payment is in flight.
 */
package com.example.weimiao.navy.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.core.EmptyUtils;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.example.common.WmstoreSP;
import com.example.common.bean.CertificationBean;
import com.example.common.bean.UserBean;
import com.example.common.pay.CashCollectionBean;
import com.example.common.pay.PayListenerUtils;
import com.example.common.pay.PayResultListener;
import com.example.common.pay.PayUtils;
import com.example.common.tool.NoDoubleClickListener;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.assets.FillAccountActivity;
import com.example.weimiao.navy.login.CommonApi;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证: the real name and the Alipay account that withdrawals pay out to, filled in
 * FillAccountActivity. The check costs the configured fee, paid through Alipay; once paid, PUT
 * api/certification/{id} certifies the user. A certified user sees the stored values only.
 */
public class RealNameActivity extends BaseActivity implements PayResultListener {
    TextView tvAccount;
    TextView tvPrice;
    Button btnSubmit;

    private String name;
    private String alipay;
    /**
     * Set from submit's response. onPaySuccess reads its id, so a payment can only be confirmed
     * after submit has returned an order.
     */
    private CashCollectionBean order;

    @Override
    public int getContentLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("实名认证");
        base_title.setLineVisible(true);
        tvAccount = findViewById(R.id.tv_account);
        tvPrice = findViewById(R.id.tv_price);
        btnSubmit = findViewById(R.id.btn_submit);
        // The fee comes from the config stored in WmstoreSP and is fixed when the screen opens.
        tvPrice.setText("认证费用：" + WmstoreSP.getConfig().getCertification().getPrice() + "元");
    }

    @Override
    public void initData() {
        UserBean userBean = WmstoreSP.getUserBean();
        // Both checks must pass. A certified flag without certification details falls through to
        // the server lookup instead of showing nulls.
        if (userBean.getIs_certification() == 1 && userBean.getCertification() != null) {
            showAccount(userBean.getCertification().getName(), userBean.getCertification().getAlipay());
            // A disabled row ignores taps, so FillAccountActivity cannot open even though
            // initListener still attaches its click listener.
            tvAccount.setEnabled(false);
            btnSubmit.setVisibility(View.GONE);
            return;
        }
        // An earlier unpaid check fills the form again.
        RetrofitClient.createApi(ApiStore.class).getCertification()
                .compose(RxHelper.<CertificationBean>handleResult())
                .subscribe(new BaseObserver<CertificationBean>(rxManager) {
                    @Override
                    protected void onSuccess(CertificationBean bean) {
                        // Fills the form only while it is still empty, so an account the user
                        // already picked before this reply arrived is not overwritten.
                        if (EmptyUtils.isNotEmpty(bean.getName()) && EmptyUtils.isEmpty(name)) {
                            showAccount(bean.getName(), bean.getAlipay());
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        tvAccount.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the current values, which are null on a fresh form, so the editor starts
                // from them.
                FillAccountActivity.toFillAccountActivity(mActivity, name, alipay);
            }
        });
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the account is checked; name is sent as it stands.
                if (EmptyUtils.isEmpty(alipay)) {
                    showMessage("请填写支付宝账号");
                    return;
                }
                submit();
            }
        });
        // Without this registration the pay callbacks below would not reach this screen.
        PayListenerUtils.getInstance(mActivity).addListener(this);
    }

    private void showAccount(String name, String alipay) {
        this.name = name;
        this.alipay = alipay;
        // The account is shown in full-width brackets after the name.
        tvAccount.setText(name + "（" + alipay + "）");
    }

    /** FillAccountActivity's answer. */
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof KSEventBusBean.aliPayBean) {
            KSEventBusBean.aliPayBean bean = (KSEventBusBean.aliPayBean) eventBusBean;
            showAccount(bean.name, bean.number);
        }
    }

    private void submit() {
        // The button stays disabled until the request fails or the payment ends, so a second tap
        // cannot create a second order. After a confirmed payment it stays off and the screen
        // finishes.
        btnSubmit.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("alipay", alipay);
        RetrofitClient.createApi(ApiStore.class).certification(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.<CashCollectionBean>handleResult())
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CashCollectionBean bean) {
                        order = bean;
                        // Prepares the instance with this activity before the static pay call; its
                        // return value is not kept.
                        PayUtils.getInstance(mActivity);
                        PayUtils.pay(PayUtils.ALIPAY, bean);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    /**
     * The user is reloaded before realnameback, so the screens that read the stored bean see the
     * certification.
     */
    @Override
    public void onPaySuccess() {
        // Confirms the paid order by its id. Only after this succeeds is the user reloaded.
        RetrofitClient.createApi(ApiStore.class).certification(order.getId())
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        CommonApi.getUserInfo(rxManager, new BaseCallback<UserBean>() {
                            @Override
                            public void response(UserBean userBean) {
                                showMessage("认证成功");
                                EventBus.getDefault().post(new KSEventBusBean.realnameback());
                                finish();
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // Re-enabled so the user can submit again, which asks for a new order.
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    @Override
    public void onPayError() {
        // Both a pay failure and a cancel re-enable the button for another submit.
        showError("支付失败");
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onPayCancel() {
        showError("支付取消");
        btnSubmit.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes what initListener added, so later payments do not call this finished screen.
        PayListenerUtils.getInstance(mActivity).removeListener(this);
    }
}
