/*
 * Shared account requests used across the login screens. Each method builds a request through
 * RetrofitClient and ApiStore, unwraps it with RxHelper.handleResult, and subscribes a
 * BaseObserver tied to the caller's RxManager. Successful results are written to DefalutSp or
 * WmstoreSP before any callback runs. getUserInfo chains into getQnUrl, so loading the user also
 * refreshes the stored API config and CDN prefix.
 */
package com.example.weimiao.navy.login;

import android.widget.TextView;

import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.base.core.ui.BaseCallback;
import com.example.common.WmstoreSP;
import com.example.common.bean.ApiConfig;
import com.example.common.bean.UserBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommonApi {

    public static void getUserInfo(RxManager rxManager, BaseCallback<UserBean> callback){
        ApiStore api = RetrofitClient.createApi(ApiStore.class);
        api.getUserInfo()
                .compose(RxHelper.<UserBean>handleResult())
                .subscribe(new BaseObserver<UserBean>(rxManager){

                    @Override
                    protected void onSuccess(UserBean userBean) {
                        // The login flag and the saved user are written before the callback, so
                        // code in the callback can already read them. getQnUrl runs on its own and
                        // can finish after the callback.
                        DefalutSp.putIsLogin(true);
                        WmstoreSP.saveUserBean(userBean);
                        getQnUrl(rxManager);
                        if(null!=callback){
                            callback.response(userBean);
                        }
                    }
                });
    }

    /**
     * Posts phone, scene and token as a JSON body; on success it shows a toast and starts the
     * resend countdown on tvGetCode.
     */
    public static void doGetCode(RxManager rxManager, String phone, String token, String randstr, String scene, TextView tvGetCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone",phone);
        params.put("scene",scene);
        params.put("token",token);
        RetrofitClient.createApi(ApiStore.class).getVerifyCode(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager){

                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.show("验证码已经发送到您的手机");
                        IdentifyCodeTool.startTime(tvGetCode);
                    }
                });

    }

    /**
     * bodyData is passed to upDateUserInfo as given. The returned user replaces the saved one,
     * then an UpdataHeadImg event is posted so listening screens can refresh; the callback is
     * optional.
     */
    public static void upDataUserInfo(RxManager rxManager, Map<String, Object> bodyData,BaseCallback callback){
        ApiStore api = RetrofitClient.createApi(ApiStore.class);
        api.upDateUserInfo(bodyData)
                .compose(RxHelper.<UserBean>handleResult())
                .subscribe(new BaseObserver<UserBean>(rxManager){

                    @Override
                protected void onSuccess(UserBean userBean) {
                    WmstoreSP.saveUserBean(userBean);
                    EventBus.getDefault().post(new KSEventBusBean.UpdataHeadImg());
                    if(null!=callback)
                        callback.response(userBean);
                    }
                });
    }

    /**
     * Stores the config only when both apiConfig and its cdn_domain are non-null; a null domain
     * leaves any earlier saved config and URL untouched.
     */
    public static void getQnUrl(RxManager rxManager){
        RetrofitClient.createApi(ApiStore.class).getApiConfig()
                .compose(RxHelper.<ApiConfig>handleResult())
                .subscribe(new BaseObserver<ApiConfig>(rxManager){
                    @Override
                    protected void onSuccess(ApiConfig apiConfig) {
                        if(null!=apiConfig){
                            String cdn_domain = apiConfig.getCdn_domain();
                            if(null==cdn_domain) return;
                            WmstoreSP.saveConfig(apiConfig);
                            // A trailing slash is appended so paths can be joined directly, e.g. a
                            // domain "abc" is stored as "abc/".
                            WmstoreSP.putQnUrl(cdn_domain+"/");
                        }
                    }
                });
    }


}
