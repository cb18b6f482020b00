package com.example.weimiao.navy.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.example.common.WmstoreSP;
import com.example.common.bean.UserBean;
import com.example.common.pay.CashCollectionBean;
import com.example.common.tool.NoDoubleClickListener;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.CommonApi;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证: the real name and the Alipay account that withdrawals pay out to. A certified user
 * sees the stored values and cannot submit again.
 */
public class RealNameActivity extends BaseActivity {
    EditText etName;
    EditText etAlipay;
    Button btnSubmit;

    @Override
    public int getContentLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("实名认证");
        base_title.setLineVisible(true);
        etName = findViewById(R.id.et_name);
        etAlipay = findViewById(R.id.et_alipay);
        btnSubmit = findViewById(R.id.btn_submit);
    }

    @Override
    public void initData() {
        UserBean userBean = WmstoreSP.getUserBean();
        if (userBean.getIs_certification() == 1 && userBean.getCertification() != null) {
            etName.setText(userBean.getCertification().getName());
            etAlipay.setText(userBean.getCertification().getAlipay());
            etName.setEnabled(false);
            etAlipay.setEnabled(false);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String name = etName.getText().toString().trim();
                String alipay = etAlipay.getText().toString().trim();
                if (EmptyUtils.isEmpty(name)) {
                    showMessage("请输入真实姓名");
                    return;
                }
                if (EmptyUtils.isEmpty(alipay)) {
                    showMessage("请输入支付宝账号");
                    return;
                }
                submit(name, alipay);
            }
        });
    }

    /**
     * On success the user is reloaded, so the stored bean carries the certification before
     * realnameback reaches the screens that read it.
     */
    private void submit(String name, String alipay) {
        btnSubmit.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("alipay", alipay);
        RetrofitClient.createApi(ApiStore.class).certification(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.<CashCollectionBean>handleResult())
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CashCollectionBean bean) {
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
                        btnSubmit.setEnabled(true);
                    }
                });
    }
}
