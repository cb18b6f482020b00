/*
 * Mirrors XianshangFabuJiaoActivity with its own layout and two XianxiaFabuJiaoFragment pages,
 * created with arguments 0 and 1, in a ViewPager under jiaoyiTitle. initUi styles the title bar,
 * fills the pager and then passes pager, indicator and labels to TabUtils. The right-hand title
 * action opens XianshangFabuJiaoActivity, so the two screens link to each other.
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

public class XianxiaFabuJiaoActivity extends BaseActivity {

  @BindView(R.id.jiaoyi_title)
  BaseTitleBar jiaoyiTitle;
  @BindView(R.id.vp_jiaoyi)
  ViewPager vpJiaoyi;
  @BindView(R.id.indicator)
  MagicIndicator indicator;
  /**
   * Labels by page position. They must stay in the same order as the fragments added in initUi.
   */
  List<String> tabs = Arrays.asList("我要买", "我要卖");
  CommonPagerAdapter pagerAdapter;
  List<Fragment> fragments = new ArrayList<>();

  @Override
  public void initUi() {
    // The inherited base_title is hidden so that jiaoyiTitle from the layout acts as the title
    // bar.
    base_title.setVisibility(View.GONE);
    TransparentBar(base_title);
    jiaoyiTitle.setLineVisible(false);
    jiaoyiTitle.rl_content.setBackgroundColor(getResources().getColor(R.color.transparent));
    jiaoyiTitle.tvCenter.setTextColor(getResources().getColor(R.color.white));
    jiaoyiTitle.tvRight.setTextColor(getResources().getColor(R.color.white));
    // Argument 0 makes the first page run in buy mode, and argument 1 makes the second page run in
    // sell mode, matching the label order.
    fragments.add(XianxiaFabuJiaoFragment.getInstance(0));
    fragments.add(XianxiaFabuJiaoFragment.getInstance(1));
    // The adapter is built only after both pages are in the list.
    pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
    vpJiaoyi.setAdapter(pagerAdapter);
    jiaoyiTitle.tvRight.setCompoundDrawablePadding(DensityUtil.dp2px(5));
    // setCompoundDrawables uses the drawable's existing bounds. The icon goes to the left of the
    // text with 5dp padding.
    jiaoyiTitle.tvRight.setCompoundDrawables(UIUtils.getCompoundDrawables(mActivity, R.drawable
            .deal_icon_seed_switch), null, null, null);
    jiaoyiTitle.setDefalutTtitle("发布线下买卖", "线上", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This activity stays in place, and the other screen opens on top.
        startActivity(new Intent(mActivity, XianshangFabuJiaoActivity.class));

      }
    });
    // Called after the adapter is set, so the indicator is linked to a pager that already has both
    // pages.
    TabUtils.getFabuTab(mActivity, indicator, tabs, vpJiaoyi);
  }

  @Override
  public void initData() {

  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_fabu_jiaoyi;
  }

  @Override
  public void initListener() {

  }

}
