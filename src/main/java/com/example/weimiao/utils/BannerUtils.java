/*
 * Loads banner ads for a named ad space and opens an ad's link when it is tapped. getBanner
 * fetches all ad spaces, picks the one whose alias matches, and chains a second request for that
 * space's ads. setBanner feeds the ad images to a banner view and maps a tapped position back to
 * its ad. setListener does the same mapping for a banner the caller has already filled, and both
 * pass taps to setClick.
 */
package com.example.weimiao.utils;

import android.content.Context;

import com.base.core.EmptyUtils;
import com.base.core.config.BaseResponse;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.WebActivity;
import com.example.common.banner.BannerData;
import com.example.common.banner.BannerTool;
import com.example.common.banner.NetViewHolder;
import com.example.common.bean.AdBean;
import com.example.common.bean.AdspaceBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerUtils {

    public static Observable<List<AdBean>> getBanner(String alias) {
        return RetrofitClient.createApi(ApiStore.class).adspaces()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<AdspaceBean>>, ObservableSource<List<AdBean>>>() {
                    @Override
                    public ObservableSource<List<AdBean>> apply(BaseResponse<List<AdspaceBean>> listBaseResponse) throws Exception {
                        // The first space whose alias equals the requested one wins. With no
                        // match, ads are requested for id -1.
                        for (AdspaceBean adspaceBean : listBaseResponse.data){
                            if (adspaceBean.getAlias().equals(alias)){
                                return RetrofitClient.createApi(ApiStore.class).getAds(adspaceBean.getId()).compose(RxHelper.handleResult());
                            }
                        }
                        return  RetrofitClient.createApi(ApiStore.class).getAds(-1).compose(RxHelper.handleResult());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void setBanner(String alias, BannerViewPager baner, Context context) {
        // A new RxManager is created on each call instead of sharing one with a screen.
        BannerUtils.getBanner(alias).subscribe(new BaseObserver<List<AdBean>>(new RxManager()) {
            @Override
            protected void onSuccess(List<AdBean> data) {
                // An empty or missing ad list leaves the banner untouched.
                if (EmptyUtils.isEmpty(data)) {
                    return;
                }
                List<String> list = new ArrayList<>();
                for (AdBean adBean : data) {
                    list.add(adBean.getImage());
                }
                BannerTool.setBanner(baner, list, new BaseCallback<Integer>() {
                    @Override
                    public void response(Integer result) {
                        // The callback passes the index of the tapped image. Images were collected
                        // in ad order, so that index selects the matching ad.
                        setClick(data.get(result), context);
                    }
                });
            }
        });
    }

    public static void setListener(BannerViewPager<BannerData, NetViewHolder> mBanner, List<AdBean> mAdlist, Context context) {
        mBanner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                setClick(mAdlist.get(position), context);
            }
        });
    }

    public static void setClick(AdBean adBean, Context context) {
        String content = adBean.getLink();
        String linkType = adBean.getLink_type();
        if (EmptyUtils.isEmpty(content)) {
            return;
        }
        //跳转到app内部
        if ("1".equals(linkType)) {
            WebActivity.startToWEBActivity(context, content, "");
            EventBus.getDefault().post(new KSEventBusBean.ADInside());
            return;
        }
        if ("2".equals(linkType)) {
            String[] split = adBean.getLink().split("\\|");
        }
    }
}
