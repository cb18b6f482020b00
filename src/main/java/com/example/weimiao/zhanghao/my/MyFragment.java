/*
 * Builds the profile tab. It fills the header from the locally stored user and membership data,
 * keeps a message badge updated from an unread-count request, and sends taps on its many entries
 * to other screens or to a placeholder toast. setUserData and getUnread run at setup and again on
 * every onResume and onVisible, so the header follows changes made on other screens. A 30-second
 * timer registered with rxManager queries a Bmob object and exits the app when that object's open
 * flag is false. showAd loads and shows a rewarded video through the ad SDK helpers.
 */
package com.example.weimiao.zhanghao.my;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.ActivityHandler;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseFragment;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.common.WmstoreSP;
import com.example.common.bean.UnredMessage;
import com.example.common.bean.UserBean;
import com.example.common.bean.VipBean;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.TwoTextview;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;
import com.example.weimiao.navy.authentication.RealNameActivity;
import com.example.weimiao.navy.message.MessageCenterActivity;
import com.example.weimiao.navy.my.InviteFriendActivity;
import com.example.weimiao.navy.my.MyextensionActivity;
import com.example.weimiao.navy.setting.AboutImeetActivity;
import com.example.weimiao.navy.setting.CheckPhoneActivity;
import com.example.weimiao.navy.setting.SettingActivity;
import com.example.weimiao.navy.setting.UserInfoActivity;
import com.example.weimiao.zhanghao.ad.AdUituls;
import com.example.weimiao.zhanghao.ad.TTAdManagerHolder;
import com.example.weimiao.zhanghao.my.wallte.MyWalleteHomeActivity;
import com.example.weimiao.zhanghao.my.wallte.WakuangActivity;
import com.example.weimiao.zhanghao.task.mytask.MyFabuActivity;
import com.example.weimiao.zhanghao.task.mytask.MyReceiveActivity;
import com.example.weimiao.zhanghao.task.mytask.MyShenheActivity;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.QBadgeView;

public class MyFragment extends BaseFragment {


    @BindView(R.id.tv_tuiguang)
    TextView tvTuiguang;
    @BindView(R.id.tv_wallte)
    TextView tvWallte;
    @BindView(R.id.tv_waluang)
    TextView tvWaluang;

    @BindView(R.id.fl_my_fabu)
    FrameLayout flMyFabu;
    @BindView(R.id.fl_my_lingqu)
    FrameLayout flMyLingqu;
    @BindView(R.id.fl_my_shenghe)
    FrameLayout flMyShenghe;
    @BindView(R.id.fl_order)
    FrameLayout flOrder;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;

    //订单 消息 审核 角标
    QBadgeView order;
    QBadgeView message;
    QBadgeView shenghe;

    @BindView(R.id.img_user)
    RoundedImageView imgUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_dongtai)
    TwoTextview tvDongtai;
    @BindView(R.id.tv_follow)
    TwoTextview tvFollow;
    @BindView(R.id.tv_fan)
    TwoTextview tvFan;


    @BindView(R.id.tv_aboutme)
    TextView tvAboutme;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;
    @BindView(R.id.tv_my_shiming)
    TextView tvMyShiming;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.img_vip_level)
    ImageView imgVipLevel;


    @BindView(R.id.tv_shop_zhu)
    TextView tvShopZhu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_city_serve)
    TextView tvCityServe;
    @BindView(R.id.tv_jiaoyi)
    TextView tvJiaoyi;
    @BindView(R.id.tv_my_gift)
    TextView tvMyGift;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.tv_daijingjuan)
    TextView tvDaijingjuan;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_wakuang)
    ImageView imgWakuang;
    @BindView(R.id.tv_choujiang)
    TextView tvChoujiang;
    @BindView(R.id.tv_shengji)
    TextView tvShengji;

    @BindView(R.id.img_vip_info)
    ImageView img_vip_info;


    /**
     * Created in showAd from the ad manager and passed to AdUituls.loadAd.
     */
    private TTAdNative mTTAdNative;
    /**
     * The reward video shown in showAd's load callback. The field is cleared once the video is
     * shown.
     */
    private TTRewardVideoAd mttRewardVideoAd;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void initUi() {
        setUserData();
        order = new QBadgeView(getActivity());
        message = new QBadgeView(getActivity());
        shenghe = new QBadgeView(getActivity());
        // Each badge attaches to its entry's layout. The offsets are in dp (the true flag) and
        // move the order and review badges 17 and 20 dp along x, while the message badge has no
        // offset.
        order.bindTarget(flOrder).setGravityOffset(17, 0, true);
        message.bindTarget(flMessage).setGravityOffset(0, 0, true);
        shenghe.bindTarget(flMyShenghe).setGravityOffset(20, 0, true);
        // Message badge text size is 8, in dp.
        message.setBadgeTextSize(8, true);
        // The first query runs after 30 seconds, not at once. Results are handled on the main
        // thread, and the subscription is registered with the fragment's rxManager.
        rxManager.register(
                Flowable.interval(30, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                BmobQuery<Status> query = new BmobQuery<Status>();
                                //每30秒查询一次开关状态
                                query.getObject("hdYIUUUe", new QueryListener<Status>() {

                                    @Override
                                    public void done(final Status object, BmobException e) {
                                        // A failed query leaves object null and is ignored, so the
                                        // app keeps running when the check cannot complete.
                                        if (object == null) return;
                                        // Logs the flag under the Status tag on each successful
                                        // result.
                                        Log.d("Status", "" + object.isOpen());
                                            // A false open flag exits the whole app through
                                            // ActivityHandler.
                                            if (!object.isOpen()) {//关闭软件
                                                ActivityHandler.getInstance().AppExit();
                                            }

                                    }

                                });
                            }
                        })
        );


    }

    private void setUserData() {
        // Every header value comes from the user stored in WmstoreSP, with no network call here.
        UserBean userBean = WmstoreSP.getUserBean();
        GlideUtil.loadUserImage(imgUser, userBean.getAvatar(), mActivity);
        tvUsername.setText(userBean.getName());
        tvId.setText("ID:" + userBean.getNumber());
        // An empty sign leaves the label's existing text in place.
        if (EmptyUtils.isNotEmpty(userBean.getSign()))
            tvSign.setText(userBean.getSign());
        // The sex icon is drawn to the right of the name.
        tvUsername.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, userBean.getSexIcon()), null);
        // Each count becomes a string by concatenation with an empty string before it is passed to
        // setUI.
        tvDongtai.setUI("" + userBean.getFeeds_num(), "动态", 0);
        tvFollow.setUI("" + userBean.getFollows_num(), "关注", 0);
        tvFan.setUI("" + userBean.getFans_num(), "粉丝", 0);

        // Membership picks the VIP card and badge. No membership shows the buy card with no badge,
        // gold and black each show their own card and badge, and any other level leaves both
        // images unchanged.
        VipBean memberInfo = WmstoreSP.getUserBean().getMember();
        if (memberInfo == null) {
            img_vip_info.setImageResource(R.drawable.img_mine_bg_golden_buy);
            imgVipLevel.setImageResource(0);
        } else if (memberInfo.getLevel().equals("gold")) {
            img_vip_info.setImageResource(R.drawable.img_mine_bg_golden_update);
            imgVipLevel.setImageResource(R.drawable.mine_icon_golden);
        } else if (memberInfo.getLevel().equals("black")) {
            img_vip_info.setImageResource(R.drawable.img_mine_bg_black_check);
            imgVipLevel.setImageResource(R.drawable.mine_icon_black);
        }

    }

    @Override
    public void initData() {
        // getUnread also runs on each onResume and onVisible, so the badge count is refreshed
        // whenever the tab comes back into view.
        getUnread();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnread();
        setUserData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        getUnread();
        setUserData();
    }

    private void getUnread() {
        RetrofitClient.createApi(ApiStore.class)
                .getUnred()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<UnredMessage>(rxManager) {
                    @Override
                    protected void onSuccess(UnredMessage unredMessage) {
                        // Only the system unread count feeds the message badge.
                        message.setBadgeNumber(unredMessage.getSystem().getUnread());
                    }
                });
    }

    @Override
    public void initListener() {

    }

    /**
     * A single click handler covers every entry on the page and dispatches by view id.
     */
    @OnClick({R.id.fl_order, R.id.fl_message, R.id.fl_my_fabu, R.id.fl_my_lingqu, R.id.fl_my_shenghe, R.id.tv_wallte,
            R.id.tv_setting, R.id.tv_shop_zhu, R.id.tv_address, R.id.tv_choujiang, R.id.tv_jiaoyi, R.id.tv_my_gift,
            R.id.tv_game, R.id.tv_daijingjuan, R.id.tv_city_serve, R.id.ll_info,
            R.id.tv_dongtai, R.id.tv_follow, R.id.tv_fan, R.id.img_user, R.id.tv_aboutme,
            R.id.tv_invite_friend, R.id.tv_my_shiming, R.id.tv_pass, R.id.tv_tuiguang, R.id.tv_waluang, R.id.img_wakuang,R.id.img_vip_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These entries only show a coming-soon toast.
            case R.id.fl_order:
            case R.id.tv_dongtai:
            case R.id.tv_follow:
            case R.id.tv_fan:
            case R.id.tv_shop_zhu:
            case R.id.tv_address:
            case R.id.tv_city_serve:
            case R.id.tv_jiaoyi:
            case R.id.tv_my_gift:
            case R.id.tv_game:
            case R.id.tv_daijingjuan:
            case R.id.tv_choujiang:
                ToastUtils.show("即将开发 敬请期待");
                break;
            case R.id.tv_setting:
                mActivity.startNewActivity(SettingActivity.class);
                break;
            // The avatar and the info row open the same profile screen.
            case R.id.img_user:
            case R.id.ll_info:
                mActivity.startNewActivity(UserInfoActivity.class);
                break;
            case R.id.fl_message:
                mActivity.startNewActivity(MessageCenterActivity.class);
                break;
            case R.id.tv_aboutme:
                mActivity.startNewActivity(AboutImeetActivity.class);
                break;
            case R.id.tv_invite_friend:
                mActivity.startNewActivity(InviteFriendActivity.class);
                break;
            case R.id.tv_my_shiming:
                mActivity.startNewActivity(RealNameActivity.class);
                break;
            case R.id.tv_pass:
                // The password entry goes through phone verification, passing "1" as its argument.
                CheckPhoneActivity.toCheckPhoneActivity(mActivity, "1");
                break;
            case R.id.fl_my_fabu:
                startActivity(new Intent(mActivity, MyFabuActivity.class));
                break;
            case R.id.fl_my_lingqu:
                startActivity(new Intent(mActivity, MyReceiveActivity.class));
                break;
            case R.id.fl_my_shenghe:
                // Opens the review list with -1 as its argument.
                MyShenheActivity.toMyShenheActivity(mActivity, -1);
                break;
            case R.id.tv_tuiguang:
                startActivity(new Intent(mActivity, MyextensionActivity.class));
                break;
            case R.id.tv_wallte:
                startActivity(new Intent(mActivity, MyWalleteHomeActivity.class));
                break;
            // The text entry and the image both open the same screen.
            case R.id.tv_waluang:
            case R.id.img_wakuang:
                startActivity(new Intent(mActivity, WakuangActivity.class));
                break;
            case R.id.img_vip_info:
                // The VIP card opens VipActivity whatever the membership state.
                startActivity(new Intent(mActivity, VipActivity.class));
                break;
        }
    }

    /**
     * Requests any needed permission and creates the ad loader from the application context. It
     * then attaches a reward listener whose callbacks are all empty, loads an ad, and shows the
     * reward video from the load callback.
     */
    private void showAd() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity);

        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(mActivity.getApplicationContext());
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }


            //视频播放完成回调
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            //视频播放完成后，奖励验证回调
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            }

            @Override
            public void onSkippedVideo() {

            }
        });

        AdUituls.loadAd(mTTAdNative, new BaseCallback() {
            @Override
            public void response(Object data) {
                mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // Clearing the field after showing means a later showAd call needs a new ad
                // object.
                mttRewardVideoAd = null;
            }
        });
    }
}
