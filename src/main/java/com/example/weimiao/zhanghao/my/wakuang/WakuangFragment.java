/*
 * Shows a list of collectible items fetched from the server in a WakuangView, along with two
 * balances from the wallet endpoint. Tapping an item plays a sound, adds the item's num to the
 * locally held fhg balance, and posts a receive request signed with an MD5 of user id and item id.
 * When the view reports no items left, or the user pulls to refresh, both the list and the wallet
 * are fetched again. A wallet response overwrites fhg, replacing any locally summed value. The
 * MediaPlayer is created in initData and released in onDestroy.
 */
package com.example.weimiao.zhanghao.my.wakuang;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseFragment;
import com.example.common.WmstoreSP;
import com.example.common.bean.ZichanItemBean;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.DoubleUtil;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;
import com.example.weimiao.zhanghao.hongbao.FenHongShopActivity;
import com.example.weimiao.zhanghao.hongbao.MD5Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WakuangFragment extends BaseFragment {

    @BindView(R.id.view_block)
    View viewBlock;
    @BindView(R.id.tv_kuangli)
    TextView tvKuangli;
    @BindView(R.id.tv_kuangshi)
    TextView tvKuangshi;

    @BindView(R.id.wakuang_view)
    WakuangView wakuangView;
    @BindView(R.id.tv_fenhong_shop)
    TextView tv_fenhong_shop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_jian)
    ImageView img_jian;

    List<Integer> ids = new ArrayList<>();
    Handler mHander = new Handler();

    private int tempIndex;
    private int day;
    /**
     * Null when no player exists; MediaPlayer.create returns null if the sound cannot be loaded,
     * and onDestroy resets it to null, so every use is null-checked.
     */
    MediaPlayer mPlayer;
    /**
     * Held as text, starting at "0" until the first wallet response arrives.
     */
    String fhg = "0";
    public boolean showTip, showTip2;

    @Override
    public void initUi() {
        wakuangView.setOnItemClickListener(new WakuangView.OnItemClickListener() {
            @Override
            public void itemClick(WukuangBean bean) {
                playMp3();
                // Both strings go through Double.valueOf, so a non-numeric num or fhg throws. A
                // sum of 1.75 is stored back as "1.75".
                double sum = DoubleUtil.sum(Double.valueOf(bean.getNum()), Double.valueOf(fhg));
                fhg = sum + "";
                tvKuangli.setText("分红股 " + fhg);
                recevieKuangshi(bean.getId());
                // Checked after the receive request is sent, so the last item still gets its
                // request before the reload.
                if (wakuangView.getmViews().size() == 0){
                    //采集完成，则重新获取一次列表
                    refreshWukuang();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshWukuang();
            }
        });
        img_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getActivity().finish();
            }
        });
        initFloatAnim(img_jian);
        tv_fenhong_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, FenHongShopActivity.class));
            }
        });
    }


    private void initFloatAnim(View img_jian) {
        // Moves the image from -10 to 20 pixels on y over one second. With REVERSE repeat mode it
        // bobs up and down continuously.
        Animation translateAnimation = new TranslateAnimation(0f, 0f, -10f, 20f);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(1000);
        translateAnimation.setRepeatCount(Integer.MAX_VALUE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        img_jian.startAnimation(translateAnimation);
    }


    private void playMp3() {
        if (mPlayer != null) {
            // A stopped MediaPlayer must be prepared again before start, so a tap during playback
            // restarts the sound from the beginning rather than being ignored.
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                try {
                    mPlayer.prepare();
                    mPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                mPlayer.start();
            }
        }
    }

    /**
     * 刷新矿产
     */
    private void refreshWukuang() {
        // The refresh indicator is closed at once, before either request returns.
        refreshLayout.finishRefresh();
        getWakuangList();
        getWallet();
    }

    private void getWallet() {
        RetrofitClient.createApi(ApiStore.class)
                .getWalletes()
                .compose(RxHelper.<List<ZichanItemBean>>handleResult())
                .subscribe(new BaseObserver<List<ZichanItemBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<ZichanItemBean> zichanItemBeans) {
                        // Only "cny" and "fhg" entries are used: the first sets the pool text, and
                        // the second replaces the local fhg value. Other currencies are skipped.
                        for (ZichanItemBean itemBean : zichanItemBeans) {
                            if (itemBean.getCurrency().equals("cny")) {
                                tvKuangshi.setText("分红奖池 " + ConvertUtils.subToTwo(itemBean.getBalance()));
                            } else if (itemBean.getCurrency().equals("fhg")){
                                fhg = ConvertUtils.subToTwo(itemBean.getBalance());
                                tvKuangli.setText("分红股 " + fhg);
                            }
                        }
                    }
                });
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wakuang;
    }

    @Override
    public void initData() {
        // Created before the first list load so that the first item tap already has a player.
        mPlayer = MediaPlayer.create(mActivity, R.raw.wakuang_music);

        getWakuangList();
        getWallet();

        tvKuangli.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        tvKuangshi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
    }

    @Override
    public void initListener() {

    }

    public void getWakuangList() {
        RetrofitClient.createApi(ApiStore.class)
                .getWukuang()
                .compose(RxHelper.<List<WukuangBean>>handleResult())
                .subscribe(new BaseObserver<List<WukuangBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<WukuangBean> wukuangBeans) {
                        // A non-empty list replaces the placeholder. An empty response, and also a
                        // failed request, shows the default view instead.
                        if (EmptyUtils.isNotEmpty(wukuangBeans)) {
                            wakuangView.hideDefaultView();
                            wakuangView.setList(wukuangBeans);
                        } else {
                            wakuangView.showDefaultView();
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        wakuangView.showDefaultView();
                    }
                });
    }

    /**
     * The sign is the lowercase 32-character MD5 of "userId/itemId", for example of "12/34" for
     * user 12 and item 34. The response body is ignored.
     */
    public synchronized void recevieKuangshi(int wukuangId) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", MD5Util.md5Encrypt32Lower(WmstoreSP.getUserBean().getId() + "/" + wukuangId));
        RetrofitClient.createApi(ApiStore.class)
                .receviceKuangshi(wukuangId, JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {

                    }
                });
    }


    @Override
    public boolean needLazyload() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the native player; nulling it makes any later playMp3 call do nothing.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }


}
