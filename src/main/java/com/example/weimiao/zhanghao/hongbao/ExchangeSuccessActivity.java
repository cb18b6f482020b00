/*
 * Shows a confirmation screen after an exchange. It uses the activity_exchange_success layout,
 * sets the title text in initUi and binds tvCommit in onCreate.
 */
package com.example.weimiao.zhanghao.hongbao;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.core.ui.BaseActivity;
import com.example.weimiao.R;

public class ExchangeSuccessActivity extends BaseActivity {
  @BindView(R.id.tv_commit) TextView tvCommit;

  @Override public void initData() {
  }

  @Override public int getContentLayout() {
    return R.layout.activity_exchange_success;
  }


  @Override public void initUi() {
    base_title.setDefalutTtitle("兑换成功");
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding runs after super.onCreate, so tvCommit is looked up only among views that exist by
    // then.
    ButterKnife.bind(this);
  }


  @Override public void initListener() {

  }

}
