/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one verb and one
 * relative path, which is resolved against the Retrofit base URL. Retrofit builds each request
 * from the annotations: @Path arguments go into the URL, @Query and @QueryMap arguments go into
 * the query string, and a RequestBody built by the caller becomes the body. Every method returns
 * an RxJava Observable of BaseResponse, whose type argument is the payload type the response is
 * decoded into. The methods share no state, and the interface imposes no call order. Several paths
 * are declared more than once with different payload types, so the same endpoint is decoded into a
 * different bean depending on which method is called.
 */
package com.example.weimiao;

import com.base.core.config.BaseResponse;
import com.example.common.bean.AdBean;
import com.example.common.bean.AddressBean;
import com.example.common.bean.AdspaceBean;
import com.example.common.bean.ApiConfig;
import com.example.common.bean.CertificationBean;
import com.example.common.bean.Comment;
import com.example.common.bean.CommonProblemBean;
import com.example.common.bean.CommonProblemTab;
import com.example.common.bean.DynamicBean;
import com.example.common.bean.DynamicCommentBean;
import com.example.common.bean.ExchangeBean;
import com.example.common.bean.FeeBean;
import com.example.common.bean.FenHongOrder;
import com.example.common.bean.FenhongBean;
import com.example.common.bean.GiftBean;
import com.example.common.bean.InviteRecord;
import com.example.common.bean.MemberslogsBean;
import com.example.common.bean.MessageBean;
import com.example.common.bean.PlazaTypeBean;
import com.example.common.bean.ReceiveTaskbean;
import com.example.common.bean.RechargeConfigBean;
import com.example.common.bean.ShengheTaskBean;
import com.example.common.bean.SystemMessageBean;
import com.example.common.bean.TaskDetailBean;
import com.example.common.bean.TaskItemBean;
import com.example.common.bean.TbkWalletBean;
import com.example.common.bean.TradeOrdersBean;
import com.example.common.bean.UnredMessage;
import com.example.common.bean.UserBean;
import com.example.common.bean.VipHomeBean;
import com.example.common.bean.WalletStreamBean;
import com.example.common.bean.WithdrawBackBean;
import com.example.common.bean.WithdrawConfigBean;
import com.example.common.bean.ZichanItemBean;
import com.example.common.pay.CashCollectionBean;
import com.example.weimiao.zhanghao.my.wakuang.WukuangBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiStore {


    /**
     * Both headers are fixed to JSON, and the RequestBody is sent as given, so its content must
     * already be serialized JSON. The payload is left as an untyped map that callers read by key.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/auth/login")
    Observable<BaseResponse<Map<String,Object>>> login(@Body RequestBody body);

    /**
     * Has the same request shape as login, with a JSON body in and an untyped map out; the two
     * differ only in path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/auth/register")
    Observable<BaseResponse<Map<String,Object>>> register(@Body RequestBody body);

    // 重置密码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/user/forget-password")
    Observable<BaseResponse<Object>> forgetPass(@Body RequestBody body);

    // 获取配置
    @GET("api/configs")
    Observable<BaseResponse<ApiConfig>> getApiConfig();

    // 获取验证码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/verification-codes")
    Observable<BaseResponse<Object>> getVerifyCode(@Body RequestBody body);

    // 验证验证码
    @GET("api/verification-codes/check")
    Observable<BaseResponse<Map<String,Object>>> getAuthCheck(@QueryMap Map<String,Object> map);

    // 获取地址的地区列表
    @GET("api/areas")
    Observable<BaseResponse<List<AddressBean>>> getareas(@QueryMap Map<String,Object> map);

    /**
     * The currency argument is added as a query parameter, so getWallet("CNY") requests
     * api/wallets?currency=CNY. A null currency drops the parameter, and the request goes to bare
     * api/wallets.
     */
    @GET("api/wallets")
    Observable<BaseResponse<ZichanItemBean>> getWallet(@Query("currency") String currency);

    /**
     * Takes no arguments and decodes a list of the same ZichanItemBean that getWallet returns
     * singly.
     */
    @GET("api/wallets-list")
    Observable<BaseResponse<List<ZichanItemBean>>> getWalletes();

    // 查看信息
    @GET("api/wallets/logs")
    Observable<BaseResponse<List<WalletStreamBean>>> getWalletStreams(@QueryMap Map<String,Object> map);

    // 查看信息
    @GET("api/trade-orders")
    Observable<BaseResponse<List<TradeOrdersBean>>> getTradeOrders(@QueryMap Map<String,Object> map);

    // 提交反馈
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/feedback")
    Observable<BaseResponse<Object>> feedback(@Body RequestBody body);



    /**
     * The int replaces {pos_id}, so getAds(3) requests GET api/ads/3/list and decodes a list of
     * AdBean.
     */
    @GET("api/ads/{pos_id}/list")
    Observable<BaseResponse<List<AdBean>>> getAds(@Path("pos_id") int id);

    /**
     * Decodes into the WithdrawalBean nested in ApiConfig, so this payload has the same shape as
     * that part of the config bean.
     */
    @GET("api/withdrawal/fee")
    Observable<BaseResponse<ApiConfig.WithdrawalBean>> getwithdrawal();

    @GET("api/members")
    Observable<BaseResponse<VipHomeBean>> getVipHome();

    /**
     * Overloaded with the POST certification below, and Java picks by argument type: an int
     * selects this PUT, which sends no body and returns an untyped result.
     */
    @PUT("api/certification/{id}")
    Observable<BaseResponse<Object>> certification(@Path("id") int id);

    /**
     * The RequestBody overload posts to api/certification with no id and decodes a
     * CashCollectionBean instead of an untyped result.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/certification")
    Observable<BaseResponse<CashCollectionBean>> certification(@Body RequestBody body);

    @GET("api/certification")
    Observable<BaseResponse<CertificationBean>> getCertification();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/dynamics")
    Observable<BaseResponse<Map<String, Object>>> postDynamic(@Body RequestBody body);

    /**
     * Each map entry becomes one query parameter with its value turned into a string; for example,
     * a map {page=1} gives api/dynamics?page=1. Retrofit rejects a null map, key or value, and the
     * other QueryMap methods build their URLs the same way.
     */
    @GET("api/dynamics")
    Observable<BaseResponse<List<DynamicBean>>> getDynamics(@QueryMap Map<String, Object> map);

    /**
     * Uses the same members id path as postMembersOther, but ends in /cny and returns an untyped
     * result rather than a CashCollectionBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/members/{id}/cny")
    Observable<BaseResponse<Object>> postMembersCny(@Path("id") int id, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/members/{id}/other")
    Observable<BaseResponse<CashCollectionBean>> postMembersOther(@Path("id") int id, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/plaza-tasks")
    Observable<BaseResponse<Object>> postPlazaTasks(@Body RequestBody body);

    @GET("api/items")
    Observable<BaseResponse<List<GiftBean>>> getGifts();

    @GET("api/plaza-tasks")
    Observable<BaseResponse<List<TaskItemBean>>> getAllplazaTask(@QueryMap Map<String, Object> map);

    /**
     * Shares api/plaza-tasks/{id} with getTaskById. This method takes an int and decodes a
     * TaskItemBean, while getTaskById takes a String id and decodes a TaskDetailBean.
     */
    @GET("api/plaza-tasks/{id}")
    Observable<BaseResponse<TaskItemBean>> getplazatasks(@Path("id") int id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/plaza-tasks/{id}/receive")
    Observable<BaseResponse<Object>> getPlazaTask(@Path("id") int id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/items/{itemId}/videos/{videoId}")
    Observable<BaseResponse<Object>> rewardVideo(@Path("itemId") int itemId, @Path("videoId") int videoId, @Body RequestBody body);

    /**
     * Sends the same GET api/task-cates as getTaskCates, which leaves each entry as a raw map
     * instead of a PlazaTypeBean.
     */
    @GET("api/task-cates")
    Observable<BaseResponse<List<PlazaTypeBean>>> getPlazaTaskType();

    @GET("api/ad/pos")
    Observable<BaseResponse<List<AdspaceBean>>> adspaces();

    @GET("api/recharget/configs")
    Observable<BaseResponse<RechargeConfigBean>> getRechargetConfigs();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/auth/logout")
    Observable<BaseResponse<Object>> logout();

    @GET("api/user")
    Observable<BaseResponse<UserBean>> getUserInfo();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/recharge")
    Observable<BaseResponse<CashCollectionBean>> postrecharge(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/withdrawal")
    Observable<BaseResponse<WithdrawBackBean>> postWithdrawal(@Body RequestBody body);

    @GET("api/share/bonus")
    Observable<BaseResponse<List<FenhongBean>>> getFenhong(@QueryMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/share/bonus/{bonus}")
    Observable<BaseResponse<Object>> buyFenhong(@Path("bonus") int bonus, @Body RequestBody body);

    @GET("api/upload/token")
    Observable<BaseResponse<Map<String,String>>> getQnToken();

    @GET("api/share/bonus/logs")
    Observable<BaseResponse<List<FenHongOrder>>> getFenhongOrder(@QueryMap Map<String, Object> map);

    @POST("api/task-submits/{id}/pass")
    Observable<BaseResponse<Object>> passTask(@Path("id") int id);

    @GET("api/task-submits")
    Observable<BaseResponse<List<ShengheTaskBean>>> getShengheTask(@QueryMap Map<String, Object> map);

    @POST("api/plaza-tasks/{id}/cancel")
    Observable<BaseResponse<Object>> cancelTask(@Path("id") int id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/task-submits/{id}/reject")
    Observable<BaseResponse<Object>> rejectTask(@Path("id") int id, @Body RequestBody body);

    /**
     * Sends DELETE under api/task-submits, whereas cancelTask sends POST under api/plaza-tasks.
     */
    @DELETE("api/task-submits/{id}/cancel")
    Observable<BaseResponse<Object>> fangqiTask(@Path("id") int id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/plaza-tasks/{id}/submits")
    Observable<BaseResponse<Object>> postTaskById(@Path("id") int id, @Body RequestBody body);

    /**
     * The map's fields go into the query string rather than a JSON body, and the response decodes
     * into a UserBean.
     */
    @PATCH("api/user")
    Observable<BaseResponse<UserBean>> upDateUserInfo(@QueryMap Map<String, Object> map);

    @GET("api/invite/records")
    Observable<BaseResponse<List<InviteRecord>>> getRecord(@QueryMap Map<String, Object> map);



    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PATCH("api/user/password")
    Observable<BaseResponse<Object>> patchUserPass(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PATCH("api/user/paypassword")
    Observable<BaseResponse<Object>> patchPayPass(@Body RequestBody body);

    @GET("api/members/logs")
    Observable<BaseResponse<List<MemberslogsBean>>> getMemberslogs(@QueryMap Map<String, Object> map);

    @GET("api/plaza-tasks/service/fee")
    Observable<BaseResponse<FeeBean>> servicefee();

    @GET("api/replies")
    Observable<BaseResponse<List<Comment>>> replyList(@QueryMap Map<String, Object> map);

    /**
     * POST api/replies is also declared as commentReply, which decodes the same response into
     * DynamicCommentBean.RepliesBean. Likewise, replyList and getCommentReplyList share GET
     * api/replies.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/replies")
    Observable<BaseResponse<Comment>> replyComment(@Body RequestBody body);

    /**
     * commentDynamic posts to the same api/comments path but decodes a DynamicCommentBean.
     * getComment and getDynamicComment split GET api/comments the same way.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/comments")
    Observable<BaseResponse<Comment>> postComment(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/likes")
    Observable<BaseResponse<Object>> likes(@Body RequestBody body);

    /**
     * Liking and unliking a reply use the same path, with POST here to add and DELETE in
     * deleteReplylike to remove. commentLike and deleteCommentLike work the same way for comments.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/replies/{id}/like")
    Observable<BaseResponse<Object>> replylike(@Path("id") int id);

    @DELETE("api/replies/{id}/like")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> deleteReplylike(@Path("id") int id);

    @HTTP(method = "DELETE", path = "api/likes", hasBody = true)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> unlikes(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/shieldings")
    Observable<BaseResponse<Object>> shieldings(@Body RequestBody body);

    @HTTP(method = "DELETE", path = "api/shieldings", hasBody = true)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> cancleShieldings(@Body RequestBody body);

    @GET("api/v1/taobaoke/wallet")
    Observable<BaseResponse<TbkWalletBean>> getTbkWallet();

    @POST("api/exchange")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ExchangeBean>> postexchange(@Body RequestBody body);

    @GET("api/v1/taobaoke/withdrawal/config")
    Observable<BaseResponse<WithdrawConfigBean>> getConfig();

    @GET("api/notices")
    Observable<BaseResponse<List<MessageBean>>> getMessageList(@QueryMap Map<String, Object> map);

    @GET("api/notices-unread")
    Observable<BaseResponse<UnredMessage>> getUnred();

    @GET("api/v1/message/count")
    Observable<BaseResponse<SystemMessageBean>> getSystemMessageBean();

    @GET("api/help/cate")
    Observable<BaseResponse<List<CommonProblemTab>>> getCommonProblemTabs();

    @GET("api/help/center")
    Observable<BaseResponse<List<CommonProblemBean>>> getQuestions(@QueryMap Map<String, Object> map);

    @GET("api/about")
    Observable<BaseResponse<Map<String, Object>>> getAbout(@QueryMap Map<String, Object> map);

    @DELETE("api/videos/{id}")
    Observable<BaseResponse<Object>> deleteVideo(@Path("id") int id);

    /**
     * A PATCH with no body or fields, so only the id in the path names the target, and Retrofit
     * sends an empty body.
     */
    @PATCH("api/videos/{id}/download-count")
    Observable<BaseResponse<Object>> downCount(@Path("id") int id);

    @GET("api/task-cates")
    Observable<BaseResponse<List<Map<String,Object>>>> getTaskCates();

    @POST("api/comments")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<DynamicCommentBean>> commentDynamic(@Body RequestBody body);

    @GET("api/comments")
    Observable<BaseResponse<List<DynamicCommentBean>>> getDynamicComment(@QueryMap Map<String, Object> map);

    @GET("api/comments/{id}")
    Observable<BaseResponse<DynamicCommentBean>> getCommentDetail(@Path("id") int id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/replies")
    Observable<BaseResponse<DynamicCommentBean.RepliesBean>> commentReply(@Body RequestBody body);

    @GET("api/replies")
    Observable<BaseResponse<List<DynamicCommentBean.RepliesBean>>> getCommentReplyList(@QueryMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/comments/{id}/like")
    Observable<BaseResponse<Object>> commentLike(@Path("id") int id);

    @DELETE("api/comments/{id}/like")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> deleteCommentLike(@Path("id") int id);

    @GET("api/comments")
    Observable<BaseResponse<List<Comment>>> getComment(@QueryMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @DELETE("api/replies/{comment}")
    Observable<BaseResponse<Object>> deleteReply(@Path("comment") int id);

    @DELETE("api/comments/{comment}")
    Observable<BaseResponse<Object>> deleteComment(@Path("comment") int id);

    @GET("api/v1/collection/days")
    Observable<BaseResponse<Map<String, Integer>>> getCollectionDays();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/v1/ores")
    Observable<BaseResponse<Object>> synWukuang();

    @GET("api/v1/appliaction")
    Observable<BaseResponse<Map<String,Object>>> getAppliaction();

    @GET("api/share/bonus/gets")
    Observable<BaseResponse<List<WukuangBean>>> getWukuang();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/share/bonus/gets/{bonusOrder}")
    Observable<BaseResponse<Object>> receviceKuangshi(@Path("bonusOrder") int bonusOrder, @Body RequestBody body);

    @GET("api/publish/plaza-tasks")
    Observable<BaseResponse<List<TaskItemBean>>> getPublishTsk(@QueryMap Map<String, Object> map);

    @GET("api/receive/plaza-tasks")
    Observable<BaseResponse<List<ReceiveTaskbean>>> getReceiveTask(@QueryMap Map<String, Object> map);

    /**
     * Takes the id as a String, which Retrofit URL-encodes before putting it into {id}.
     */
    @GET("api/plaza-tasks/{id}")
    Observable<BaseResponse<TaskDetailBean>> getTaskById(@Path("id")String task_id);
}
