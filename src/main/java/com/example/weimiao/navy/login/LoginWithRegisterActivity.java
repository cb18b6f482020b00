/*
 * Hosts the login and register pages in a pager under two tab labels and a title. Page 0 is the
 * login fragment and page 1 is the register fragment. Selecting a page, whether by swipe or by
 * tab, restyles the tabs and sets the title. On the login page the title depends on that
 * fragment's SMS flag. The login fragment also sets the title directly when its mode changes.
 */
package com.example.weimiao.navy.login;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.List;

public class LoginWithRegisterActivity extends BaseActivity {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    /**
     * The index in this list is the pager position that onPageSelected and onViewClicked check, so
     * the order matters.
     */
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter commonPagerAdapter;
    @BindView(R.id.view_block)
    View view_block;
    @BindView(R.id.login_title)
    TextView loginTitle;
    /**
     * Kept so the title can read the current login mode; it is the instance at page 0.
     */
    LoginFragment loginfragment;


    @Override
    public int getContentLayout() {
        return R.layout.activity_login_with_register;
    }

    @Override
    public void initUi() {
        TransparentBar(base_title);
        base_title.setVisibility(View.GONE);
        loginfragment = new LoginFragment();
        fragments.add(loginfragment);
        fragments.add(new RegisterFragment());
        commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpLogin.setAdapter(commonPagerAdapter);
        getSwipeBackLayout().setEnableGesture(false); // 设置不能滑动返回
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        vpLogin.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // There are only two pages, so any non-zero position is treated as register.
                if (i == 0) {
                    setLoginTypeText();
                    tvLogin.setBackgroundResource(R.drawable.shape_00bdd2_max);
                    tvLogin.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    // Background resource 0 removes the highlight, leaving the unselected tab
                    // plain.
                    tvRegister.setBackgroundResource(0);
                    tvRegister.setTextColor(ContextCompat.getColor(mActivity, R.color.color_525C6E));
                } else {
                    setTitle("注册");
                    tvRegister.setBackgroundResource(R.drawable.shape_00bdd2_max);
                    tvRegister.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    tvLogin.setBackgroundResource(0);
                    tvLogin.setTextColor(ContextCompat.getColor(mActivity,R.color.color_525C6E));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setLoginTypeText() {
        if (loginfragment.isSmslogin){
            setTitle("验证码登录");
        }else {
            setTitle("登录");
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // setCurrentItem triggers onPageSelected only when the page actually changes, so
                // the title is also set here for the case where the tab was already selected.
                vpLogin.setCurrentItem(0);
                setLoginTypeText();
                break;
            case R.id.tv_register:
                vpLogin.setCurrentItem(1);
                setTitle("注册");
                break;
        }
    }

    /**
     * Overloads Activity's setTitle with a String parameter, so String calls made here and from
     * the login fragment change the loginTitle text rather than the window title.
     */
    public void setTitle(String title) {
        loginTitle.setText(title);
    }
}
