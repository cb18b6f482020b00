/*
 * Screen that shows the registration agreement. Once the base activity calls initData, it requests
 * the app configuration from the API and puts its register_protocol value into the bound text
 * view; initUi only sets the title, and there are no listeners.
 */
package com.example.weimiao.navy.login;

import android.widget.TextView;

import butterknife.BindView;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.Map;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    public int getContentLayout() {
        return R.layout.activity_xiyi;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("注册协议");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        getXiyi();
    }

    public void getXiyi() {
        RetrofitClient.createApi(ApiStore.class).getAppliaction()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Object>>(rxManager){
                    @Override
                    protected void onSuccess(Map<String, Object> stringObjectMap) {
                        // The value is cast straight to String, so a non-string register_protocol
                        // throws ClassCastException; a missing key gives null, which TextView
                        // shows as empty text.
                        String register_protocol = (String) stringObjectMap.get("register_protocol");
                        tvAgreement.setText(register_protocol);
                    }
                });
    }
}
