/*
 * Base fragment: onCreateView inflates the subclass layout and binds views, and onActivityCreated
 * does the rest of the setup. That setup finds a BaseActivity host, creates a fresh RxManager,
 * registers with EventBus, optionally builds presenter and model, and calls initUi, initData and
 * initListener. setUserVisibleHint drives optional lazy loading, firing firstLoad once the view
 * exists and onVisible on later visibility. onDestroy undoes the EventBus registration, the view
 * binding and the RxManager subscriptions.
 */
package com.base.core.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.core.config.EventBusBean;
import com.base.core.net.RxManager;
import com.base.core.ui.mvp.BaseModel;
import com.base.core.ui.mvp.BasePresenter;
import com.base.core.ui.mvp.BaseView;
import com.base.core.ui.mvp.TUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements BaseView {
    private Unbinder unbinder;
    /**
     * Set only when the host is a BaseActivity; otherwise it stays null, and so does the
     * presenter's context.
     */
    public BaseActivity mActivity;
    /**
     * 是否第一次加载
     */
    public boolean isFirstLazy = true;
    public boolean isFirstResume = true;
    public T mPresenter;
    public E mModel;
    public View rootView;

    public RxManager rxManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        rootView = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mActivity = ((BaseActivity) getActivity());
        }
        // Running again for the same instance drops the earlier RxManager's subscriptions before
        // replacing it.
        if (rxManager != null) rxManager.unSubscribe();
        rxManager = new RxManager();
        // Registered here and unregistered in onDestroy. A pager re-attaching a detached fragment
        // runs this again, so it registers only once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (needMvp()) {
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
            if(mPresenter!=null){
                mPresenter.mContext = mActivity;
            }

            initPresenter();
        }
        initUi();
        initData();
        initListener();
    }

    protected void initPresenter() {
    }

    public abstract int getContentLayout();

    /**
     * 是否懒加载，默认关闭，
     */
    public boolean needLazyload() {
        return false;
    }

    /**
     * 是否需要初始化mvp，默认不初始化
     */
    public boolean needMvp() {
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example with lazy loading on: a first visible hint that arrives before onCreateView
        // finds rootView null and retries every 200 ms until it is set, then runs firstLoad once;
        // every later visible hint calls onVisible. Without lazy loading, each visible hint after
        // the view exists calls onVisible.
        if (isVisibleToUser && needLazyload()) {
            if (isFirstLazy) {
                if (rootView == null) {
                    // new Handler() takes the looper of the calling thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setUserVisibleHint(isVisibleToUser);
                        }
                    }, 200);
                } else {
                    firstLoad();
                    isFirstLazy = false;
                }
            } else {
                onVisible();
            }
        } else if (isVisibleToUser && rootView != null) {
            onVisible();
        }
    }

    /**
     * 只执行一次的回调（初始化数据操作）
     */
    protected void firstLoad() {
    }

    /**
     * 对用户可见时的回调
     */
    protected void onVisible() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (rxManager != null) {
            rxManager.unSubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only records that the first resume has passed; nothing else here reads it.
        if (isFirstResume) {
            isFirstResume = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean) {

    }

    public void TransparentBar(View view) {
        ((BaseActivity) getActivity()).fl_bar.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(view)
                .keyboardEnable(true)
                .init();
    }
    /**
     * Does nothing, so the status bar stays as the host activity set it up.
     */
    @Override
    public void initImmersionBar() {

    }


}
