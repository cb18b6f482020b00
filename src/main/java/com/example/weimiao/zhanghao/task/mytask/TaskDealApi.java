/*
 * Sends single task actions to the server: cancel, fangqi, pass and reject, each through ApiStore
 * with RxHelper.handleResult applied. Each call reports success only, by calling
 * callback.response(0). No method overrides onFailure, so on failure the callback is never called
 * and only BaseObserver's own handling runs. callback may be null.
 */
package com.example.weimiao.zhanghao.task.mytask;

import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.example.weimiao.ApiStore;

import java.util.HashMap;
import java.util.Map;

public class TaskDealApi {

    public static void cancelTask(int task_id, final BaseCallback callback) {
        RetrofitClient.createApi(ApiStore.class)
                .cancelTask(task_id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (callback != null)
                            callback.response(0);
                    }
                });
    }

    public static void fangqiTask(int task_id, final BaseCallback callback) {
        RetrofitClient.createApi(ApiStore.class)
                .fangqiTask(task_id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (callback != null)
                            callback.response(0);
                    }
                });
    }

    public static void passTask(int task_id, final BaseCallback callback) {
        RetrofitClient.createApi(ApiStore.class)
                .passTask(task_id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (callback != null)
                            callback.response(0);
                    }
                });
    }
    /**
     * The reason goes in a body that JsonPostUtil builds from a map holding only that key, and the
     * task id is passed as a separate argument. The reason is sent as given, without trimming.
     */
    public static void rejectTask(String reason,int task_id, final BaseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("reason", reason);
        RetrofitClient.createApi(ApiStore.class)
                .rejectTask(task_id, JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (callback != null)
                            callback.response(0);
                    }
                });
    }
}
