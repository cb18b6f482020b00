/*
 * Builds a publishing screen with two FabuJiaoFragment pages, created with arguments 0 and 1, in a
 * ViewPager under the layout's own title bar, with a MagicIndicator tied to the same pager. initUi
 * hides the inherited title, styles jiaoyiTitle, fills the pager and only then hands the pager and
 * labels to TabUtils. The title's right action opens XianxiaFabuJiaoActivity, whose own right
 * action opens this activity again.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.base.core.widget.BaseTitleBar;
import com.example.common.indicator.TabUtils;
import com.example.common.utils.DensityUtil;
import com.example.common.utils.UIUtils;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XianshangFabuJiaoActivity extends BaseActivity {
    @BindView(R.id.jiaoyi_title)
    BaseTitleBar jiaoyiTitle;
  @BindView(R.id.vp_jiaoyi)
  ViewPager vpJiaoyi;
    /**
     * Tab labels by position. The order must match the pages added in initUi, page 0 first.
     * Arrays.asList gives a fixed-size list.
     */
    List<String> tabs= Arrays.asList("我要买","我要卖");
    CommonPagerAdapter pagerAdapter;
    List<Fragment> fragments=new ArrayList<>();
  @BindView(R.id.indicator)
  MagicIndicator indicator;

  @Override
  public void initUi() {
    // The inherited base_title is hidden so that jiaoyiTitle from the layout serves as the title
    // bar.
    base_title.setVisibility(View.GONE);
    TransparentBar(base_title);
    jiaoyiTitle.setLineVisible(false);
    jiaoyiTitle.rl_content.setBackgroundColor(getResources().getColor(R.color.transparent));
    jiaoyiTitle.tvCenter.setTextColor(getResources().getColor(R.color.white));
    jiaoyiTitle.tvRight.setTextColor(getResources().getColor(R.color.white));
    // Page position equals the argument: page 0 gets 0 and page 1 gets 1, which lines up with the
    // tab labels.
    fragments.add(FabuJiaoFragment.getInstance(0));
      fragments.add(FabuJiaoFragment.getInstance(1));
      // The adapter is built over the fragments list, so both pages are added before it is
      // created.
      pagerAdapter=new CommonPagerAdapter(getSupportFragmentManager(), fragments);
      vpJiaoyi.setAdapter(pagerAdapter);
    jiaoyiTitle.tvRight.setCompoundDrawablePadding(DensityUtil.dp2px(5));
    // setCompoundDrawables keeps whatever bounds the drawable already has, unlike
    // setCompoundDrawablesWithIntrinsicBounds. The drawable is placed at the left, 5dp from the
    // text.
    jiaoyiTitle.tvRight.setCompoundDrawables(UIUtils.getCompoundDrawables(mActivity, R.drawable
            .deal_icon_seed_switch), null, null, null);
      jiaoyiTitle.setDefalutTtitle("发布线上买卖", "线下", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // This activity is not finished here, so the new screen opens on top of it.
            startActivity(new Intent(mActivity,XianxiaFabuJiaoActivity.class));

          }
      });
      // Runs last, once vpJiaoyi has its adapter and tabs holds both labels.
      TabUtils.getFabuTab(mActivity, indicator, tabs,vpJiaoyi);

  }

  @Override
  public void initData() {

  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_fabu_jiaoyi_xiaxia;
  }

  @Override
  public void initListener() {

  }
}
