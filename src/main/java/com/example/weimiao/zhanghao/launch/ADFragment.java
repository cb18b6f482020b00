/*
 * Plays the splash ads stored as JSON under launchBoot in a banner, then moves on to the main or
 * login screen. initUi builds the banner and schedules a delayed task that, after about three
 * seconds per ad, shows the skip label and starts a short countdown. The countdown's onFinish, the
 * skip tap and onResume all lead into goNext. The isClick and isFinish flags are shared by
 * onFinish, onResume and onEvent, so a countdown that ends while an ad's own page is open waits
 * until the fragment resumes.
 */
package com.example.weimiao.zhanghao.launch;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.config.EventBusBean;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseFragment;
import com.example.common.banner.BannerData;
import com.example.common.banner.BannerTool;
import com.example.common.banner.NetViewHolder;
import com.example.common.bean.AdBean;
import com.example.common.utils.DeviceUtils;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.LoginWithRegisterActivity;
import com.example.weimiao.utils.BannerUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class ADFragment extends BaseFragment {
    @BindView(R.id.launcher_guide_banner)
    BannerViewPager<BannerData, NetViewHolder> guideBanner;
    @BindView(R.id.launcher_guide_text)
    TextView guideText;
    @BindView(R.id.fl_main)
    FrameLayout fl_main;
    /**
     * Parsed from launchBoot in initAD. The indices match the banner's image list, so a banner
     * click index picks the matching ad.
     */
    private List<AdBean> adBeans;
    /**
     * Time allowed for each banner page, in milliseconds. It sets the delay before the skip label
     * appears.
     */
    private final int GUIDE_TIME = 3000;
    CountDownTimer countDownTimer;
    Handler handler = new Handler();
    /**
     * Set by the ADInside event and cleared on each onResume. While it is set, onFinish only
     * records that the countdown ended.
     */
    boolean isClick;
    /**
     * Records that the countdown has ended, so onResume can navigate on return if onFinish held
     * back.
     */
    boolean isFinish;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_ad;
    }

    @Override
    public void initUi() {
        initAD();
        if (DeviceUtils.checkDeviceHasNavigationBar(getActivity())){
            // The bottom padding equals the virtual navigation bar height, which keeps the banner
            // and skip label above the bar.
            fl_main.post(new Runnable() {
                @Override
                public void run() {
                    fl_main.setPadding(0,0,0, DeviceUtils.getVirtualBarHeigh(getActivity()));
                }
            });
        }
    }

    @Override
    public void initListener() {
        guideText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling stops onFinish from starting a second navigation. Skip goes through
                // goNext, so it makes the same login check.
                if(countDownTimer != null) countDownTimer.cancel();
                goNext();
            }
        });
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initData() {

    }


    private void initAD() {

        String adBoot = DefalutSp.getString("launchBoot");
        if(EmptyUtils.isNotEmpty(adBoot)){
            // Runs for 3050 ms with 1000 ms ticks. The first tick shows 3 (3050/1000 in integer
            // division), later ticks show lower numbers, and then onFinish runs.
            countDownTimer = new CountDownTimer(3050,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    guideText.setText("跳过(" + millisUntilFinished/1000 + ")");
                }

                @Override
                public void onFinish() {
                    isFinish = true;
                    // If an ad page was opened from the banner, navigation waits for onResume,
                    // which checks isFinish.
                    if(isClick) return;
                    goNext();
                }
            };

            // Each AdBean's image URL becomes one banner page, in list order.
            adBeans =  new Gson().fromJson(adBoot, new TypeToken<List<AdBean>>(){}.getType());
            List<String> images = new ArrayList<>();
            for(AdBean adBean :adBeans){
                images.add(adBean.getImage());
            }
            BannerTool.setBanner(guideBanner, images, new BaseCallback<Integer>() {
                @Override
                public void response(Integer data) {
                    // The callback receives the clicked page index, which selects the ad at the
                    // same position in adBeans.
                    BannerUtils.setClick(adBeans.get(data), getActivity());
                }
            });
            // Example: three ads give 3000 × 2 + 500 = 6500 ms before the skip label shows and the
            // countdown starts. A single ad gives 500 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    guideText.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                }
            },GUIDE_TIME * (adBeans.size() - 1) + 500);
        }else {
            // With no stored ads the splash is left at once.
            goNext();
        }
    }

    private void goNext(){
        if(DefalutSp.getIsLogin()) startActivity(new Intent(getActivity(), MainActivity.class));
        else startActivity(new Intent(getActivity(), LoginWithRegisterActivity.class));
        // Finishing the host activity keeps Back from returning to the splash.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning clears isClick, so a countdown that ends later navigates directly.
        isClick = false;
        // The countdown ended while an ad page was open, so navigation happens now.
        if(isFinish){
            goNext();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the delayed skip label and onFinish's goNext after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        if(countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        // ADInside marks that an ad opened its own content, which holds back onFinish. FinishAD
        // closes the host activity without choosing a next screen.
        if(event instanceof KSEventBusBean.ADInside){
            isClick = true;
        }else if(event instanceof KSEventBusBean.FinishAD){
            getActivity().finish();
        }
    }
}
