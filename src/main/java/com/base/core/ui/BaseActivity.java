/*
 * Base screen for the app: onCreate shows a shared frame made of a title bar, a status-bar
 * placeholder and a content holder, and inflates the subclass layout into it. It then optionally
 * builds presenter and model, binds views, and calls initUi, initData and initListener in that
 * order. On create each instance is added to ActivityHandler and registered with EventBus;
 * onDestroy removes it from both, unbinds views and unsubscribes its RxManager. The other methods
 * tune the status bar through ImmersionBar, open other screens and show a blocking dialog that
 * leads to the login screen.
 */
package com.base.core.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.core.config.DefalutSp;
import com.base.core.config.EventBusBean;
import com.base.core.net.RxManager;
import com.base.core.swipebacklib.SwipeBackLayout;
import com.base.core.swipebacklib.app.SwipeBackActivity;
import com.base.core.ui.mvp.BaseModel;
import com.base.core.ui.mvp.BasePresenter;
import com.base.core.ui.mvp.BaseView;
import com.base.core.ui.mvp.TUtil;
import com.base.core.widget.BaseTitleBar;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.kotlin.core.fastbase.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends SwipeBackActivity
        implements BaseView {
    public final String TAG = this.getClass().getSimpleName();
    private Unbinder mUnbinder;
    public T mPresenter;
    public E mModel;
    /**
     * Refers to this instance and is set first in onCreate, for use as a Context inside anonymous
     * callbacks.
     */
    public BaseActivity mActivity;

    public BaseTitleBar base_title;
    public FrameLayout fl_content;
    public FrameLayout fl_bar;
    public LinearLayout llParent;
    public RxPermissions mRxPermissions;
    public RxManager rxManager;
    /**
     * Dialog from the last showUpdateSuccessDialog call, kept so that a later call can dismiss it
     * before showing a new one.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        //添加到Activity栈
        ActivityHandler.getInstance().addActivity(this);
        //订阅EventBus
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_base);
        // These views come from activity_base, so the lookups must follow setContentView;
        // initImmersionBar below needs fl_bar to be found already.
        base_title = findViewById(R.id.base_title);
        fl_content = findViewById(R.id.fl_content);
        llParent = findViewById(R.id.llParent);
        fl_bar = findViewById(R.id.fl_bar);
        //初始化状态栏
        initImmersionBar();
        //创建传过来的布局
        if (getContentLayout() != 0) {
            View view = LayoutInflater.from(this).inflate(getContentLayout(),
                    null);
            fl_content.addView(view);
        }
        if (needMvp()) {
            // TUtil.getT is asked for index 0 for the presenter and index 1 for the model; the
            // context is set only when a presenter came back.
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
            if(mPresenter != null) {
                mPresenter.mContext = this;
            }
            initPresenter();
        }
        // Binding after the subclass layout is added lets ButterKnife reach its views.
        mUnbinder = ButterKnife.bind(this);

        mRxPermissions = new RxPermissions(mActivity);
        rxManager = new RxManager();
        this.mRxPermissions.setLogging(true);
        // setStatusBarCorlor returns a color resource id, BaseCore.barColor by default, which is
        // resolved here to paint the status-bar placeholder.
        fl_bar.setBackgroundColor(getResources().getColor(setStatusBarCorlor()));

        // The subclass hooks run last, once the views, presenter, permissions helper and RxManager
        // all exist.
        initUi();
        initData();
        initListener();

        // Only the left edge starts the swipe-back gesture.
        this.getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);//左滑

    }

    protected void initPresenter() {
    }

    public int setStatusBarCorlor() {
        return BaseCore.barColor;
    }

    /**
     * 父类初始化了基本UI，留给子类初始化内容布局UI
     */
    public abstract int getContentLayout();


    public boolean needMvp() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHandler.getInstance().removeActivityNotFinish(this);
        // ButterKnife returns Unbinder.EMPTY when it had nothing to bind, so that value is not
        // unbound.
        if (mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        if (rxManager != null) {
            rxManager.unSubscribe();
        }
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean) {

    }

    /**
     * 界面跳转
     */
    public void startNewActivity(Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        startActivity(intent);
    }

    public void startNewActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

@Override
    public Resources getResources() {  //恢复默认配置，不受系统字体缩放等设置影响
        // Runs on every call, including the getColor lookup in onCreate, so a default
        // Configuration is written into the resources each time before they are returned.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
    /**
     * 设置状态栏是否透明
     */
    public boolean setStatusbarTransparent() {
        return false;
    }

    /**
     * 设置状态栏是否为灰色
     */
    public boolean setStatusbarGrey() {
        return true;
    }


    /**
     * 设置状态栏样式
     */
    @Override
    public void initImmersionBar() {
        // Both branches use fl_bar as the status-bar view and use dark font when setStatusbarGrey
        // is true; only this branch also makes the status bar transparent.
        if (setStatusbarTransparent()) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarView(fl_bar)
                    .statusBarDarkFont(setStatusbarGrey())
                    .keyboardEnable(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(setStatusbarGrey())
                    .statusBarView(fl_bar)
                    .keyboardEnable(true)
                    .init();
        }
    }

    public void TransparentBar(View view) {
        // Hides the placeholder so that the given view, treated as the title bar, sits under the
        // transparent status bar instead.
        fl_bar.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(view)
                .keyboardEnable(true)
                .init();
    }

    //改变状态栏的风格
    public void changeBarSyle(boolean isDark_font) {
        if (isDark_font) {
            // Dark font is applied only where ImmersionBar reports support for it, and otherwise
            // nothing changes; light font is always applied.
            if (ImmersionBar.isSupportStatusBarDarkFont())
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }

    }

    public void showUpdateSuccessDialog() {
        // The dialog is built on the UI thread, so this method may be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String topActivityName = ActivityHandler.getInstance().getTopActivityName();
                // No dialog is shown when the top activity's name is listed in
                // BaseCore.activityPath.
                if ((BaseCore.activityPath).contains(topActivityName)) {
                    return;
                }
                // A dialog still showing from an earlier call is dismissed first, so repeated
                // calls do not stack dialogs.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
                alertDialog = new AlertDialog.Builder(mActivity)
                        .setMessage("登录失效")
                        .setCancelable(false)
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Returning true for the first back key press consumes it;
                                // repeated key events are passed on.
                                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                    return true;
                                }
                                return false;
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the stored login flag and token, then opens the screen
                                // whose class name is BaseCore.LOGIN_PATH.
                                DefalutSp.putIsLogin(false);
                                DefalutSp.putToken("");
                                Intent intent = new Intent();
                                intent.setClassName(mActivity, BaseCore.LOGIN_PATH);
                                startActivity(intent);
                                alertDialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
                // The positive button exists only after show(), so its color is set afterwards.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#00BDD2"));
            }
        });
    }


public void hideBar(boolean isHide) {
    // true hides only the status bar; false shows the bars again.
    if (isHide) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }else{
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
    }
}
}
