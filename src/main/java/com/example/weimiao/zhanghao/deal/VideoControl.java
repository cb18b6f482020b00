/*
 * Holds stateless static wrappers around ApiStore calls. Each one builds a request, passes it
 * through RxHelper.handleResult and calls the BaseCallback only from onSuccess. like and unlike
 * post RefreshWorksList before calling back. comment and replyComment call back first and post
 * VideoComent, but only when a callback is given. The delete calls report -1, while downCount and
 * deleteVideo report 1, so callers can adjust a count by that value.
 */
package com.example.weimiao.zhanghao.deal;

import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.example.common.bean.Comment;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoControl {
    /**
     * Sends target_id and target_type as a JSON body. ReplyAdapter passes "like:reply" as the
     * type. The callback is untyped and gets 0.
     */
    public static void like(int targetId, String targetType, BaseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("target_id", targetId);
        map.put("target_type", targetType);
        RetrofitClient.createApi(ApiStore.class).likes(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null, false) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The refresh event is posted before the callback and regardless of it, so
                        // subscribers refresh even when callback is null.
                        EventBus.getDefault().post(new KSEventBusBean.RefreshWorksList());
                        if (callback != null) callback.response(0);
                    }
                });
    }

    /**
     * Mirrors like with the same body fields, calling unlikes instead of likes.
     */
    public static void unlike(int targetId, String targetType, BaseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("target_id", targetId);
        map.put("target_type", targetType);
        RetrofitClient.createApi(ApiStore.class).unlikes(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        EventBus.getDefault().post(new KSEventBusBean.RefreshWorksList());
                        if (callback != null) callback.response(0);
                    }
                });
    }

    /**
     * The id is sent as video_id, so it must be a video id, not a comment id.
     */
    public static void comment(int id,String content,  BaseCallback<Comment> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("video_id", id);
        map.put("content", content);
        RetrofitClient.createApi(ApiStore.class)
                .postComment(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Comment>(null) {
                    @Override
                    protected void onSuccess(Comment comment) {
                        // The VideoComent event sits inside the null check, so calling without a
                        // callback posts the comment but sends no event.
                        if (callback != null) {
                            callback.response(comment);
                            EventBus.getDefault().post(new KSEventBusBean.VideoComent());
                        }
                    }
                });
    }

    /**
     * The id goes out as comment_id (the parent comment) and targetId as target_user_id (the user
     * being answered).
     */
    public static void replyComment(int id,int targetId,String content, BaseCallback<Comment> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("comment_id", id);
        map.put("target_user_id", targetId);
        map.put("content", content);
        RetrofitClient.createApi(ApiStore.class)
                .replyComment(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Comment>(null) {
                    @Override
                    protected void onSuccess(Comment comment) {
                        if (callback != null) {
                            callback.response(comment);
                            EventBus.getDefault().post(new KSEventBusBean.VideoComent());
                        }
                    }
                });
    }

    /**
     * The callback is called without a null check, so callers must pass one. It receives -1 for a
     * count decrement.
     */
    public static void deleteComment(int id, BaseCallback<Integer> callback) {
        RetrofitClient.createApi(ApiStore.class)
                .deleteComment(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        callback.response(-1);
                    }
                });
    }

    /**
     * Same contract as deleteComment: the callback must be non-null and receives -1. ReplyAdapter
     * uses this value to lower the parent's reply count.
     */
    public static void deleteReply(int id,BaseCallback<Integer> callback) {
        RetrofitClient.createApi(ApiStore.class)
                .deleteReply(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        callback.response(-1);
                    }
                });
    }

    /**
     * Reports 1 on success. Unlike the delete calls, a null callback is allowed here.
     */
    public static void downCount(int id, BaseCallback<Integer> callback) {
        RetrofitClient.createApi(ApiStore.class)
                .downCount(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (callback != null) callback.response(1);
                    }
                });
    }

    /**
     * Reports 1 on success, and a null callback is allowed.
     */
    public static void deleteVideo(int id, BaseCallback<Integer> callback) {
        RetrofitClient.createApi(ApiStore.class)
                .deleteVideo(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (callback != null) callback.response(1);
                    }
                });
    }
}
