/*
 * Static helpers that send one network request each through ApiStore and report success to the
 * rest of the app. Every call builds the API with RetrofitClient, unwraps the response with
 * RxHelper.handleResult, and subscribes with a BaseObserver bound to the caller's RxManager. Like
 * and unlike calls post a WMEvent carrying the id and the new liked state. The shielding calls
 * send a one-id JSON body and report through an optional callback. All the work happens in
 * onSuccess, so a failed request posts no event and never calls the callback.
 */
package com.example.weimiao.zhanghao.dynamic;

import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.base.core.ui.BaseCallback;
import com.example.common.bean.ShiledApiBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.WMEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicTool {
    /**
     * On success posts CommentLike(id, true); deleteCommentLike below posts the same event with
     * false, so listeners can flip state using one event type.
     */
    public static void commentLike(int id, RxManager rxManager) {
        RetrofitClient.createApi(ApiStore.class).commentLike(id).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object value) {
                        EventBus.getDefault().post(new WMEvent.CommentLike(id,true));
                    }
                });
    }

    public static void deleteCommentLike(int id, RxManager rxManager) {
        RetrofitClient.createApi(ApiStore.class).deleteCommentLike(id).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object value) {
                        EventBus.getDefault().post(new WMEvent.CommentLike(id,false));
                    }
                });
    }
    /**
     * Same flow as commentLike, for replies, posting ReplyLike(id, true); deleteReplyLike posts
     * ReplyLike(id, false).
     */
    public static void replyLike(int id, RxManager rxManager) {
        RetrofitClient.createApi(ApiStore.class).replylike(id).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object value) {
                        EventBus.getDefault().post(new WMEvent.ReplyLike(id,true));
                    }
                });
    }

    public static void deleteReplyLike(int id, RxManager rxManager) {
        RetrofitClient.createApi(ApiStore.class).deleteReplylike(id).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object value) {
                        EventBus.getDefault().post(new WMEvent.ReplyLike(id,false));
                    }
                });
    }


    /**
     * The id is wrapped in a single-element list, so the request body always holds exactly one id
     * together with the given type.
     */
    public static void pingbi(final int id, RxManager rxManager, final String type, final BaseCallback callback) {
        List<Integer> list=new ArrayList<>();
        list.add(id);
        ShiledApiBean bean=new ShiledApiBean();
        bean.ids=list;
        bean.type=type;
        // Gson turns the bean into a JSON string, and JsonPostUtil.getJson wraps it as the request
        // body.
        RetrofitClient.createApi(ApiStore.class).shieldings(JsonPostUtil.getJson(new Gson().toJson(bean))).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object value) {
                        // Calling equals on the literal keeps a null type from throwing; only the
                        // "look_him" type also broadcasts ShiledSuccess.
                        if("look_him".equals(type)){
                            EventBus.getDefault().post(new WMEvent.ShiledSuccess());
                        }
                        // callback may be null; when present it always receives 0 on success.
                        if(callback!=null){
                            callback.response(0);
                        }
                    }
                });
    }

    /**
     * Same body as pingbi, sent to the cancel endpoint; it posts no event and only reports to the
     * callback.
     */
    public static void cancelPingbi(final int id, RxManager rxManager, final String type, final BaseCallback callback) {
        List<Integer> list=new ArrayList<>();
        list.add(id);
        ShiledApiBean bean=new ShiledApiBean();
        bean.ids=list;
        bean.type=type;
        RetrofitClient.createApi(ApiStore.class).cancleShieldings(JsonPostUtil.getJson(new Gson().toJson(bean))).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object value) {
                        if(callback!=null){
                            callback.response(0);
                        }
                    }
                });
    }
}
