/*
 * Pages through the exchangeable bonus packages and shows them in a FenHongShopAdapter, using the
 * same paging as the order tabs but with no status filter. getAdapter creates the adapter and
 * hides the title bar. loadListData relies on that adapter for its offset and for showing results.
 */
package com.example.weimiao.zhanghao.hongbao;

import android.view.View;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.FenhongBean;
import com.example.weimiao.ApiStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenhongShopFragment extends BaseListFragment {
  FenHongShopAdapter adapter;

  public static FenhongShopFragment getInstance() {
    return new FenhongShopFragment();
  }

  @Override public void loadListData() {
    Map<String, Object> map = new HashMap<>();
    map.put("limit", DEFAULT_PAGE_SIZE);
    if (isRefresh) {
      map.put("offset", 0);
    } else {
      // The offset is the number of rows already held, so 10 loaded rows ask for items from 10
      // onward.
      map.put("offset", adapter.getData().size());
    }
    RetrofitClient.createApi(ApiStore.class)
        .getFenhong(map)
        .compose(RxHelper.<List<FenhongBean>>handleResult())
        .subscribe(new BaseObserver<List<FenhongBean>>(rxManager) {
          @Override protected void onSuccess(List<FenhongBean> fenhongBeen) {
            setEnd(fenhongBeen);
            if (isRefresh) {
              // A refresh replaces the list, and a load-more appends the page after the current
              // rows.
              adapter.setNewData(fenhongBeen);
            } else {
              adapter.addData(fenhongBeen);
            }
          }

          @Override protected void onFailure(String msg, int stateCode) {
            super.onFailure(msg, stateCode);
            // finishLoad ends the load after a failed request, and the rows already shown are
            // kept.
            finishLoad();
          }
        });
  }

  @Override public BaseQuickAdapter getAdapter() {
    titlebar.setVisibility(View.GONE);
    // adapter must exist before loadListData runs, since that method reads its size and fills it.
    adapter = new FenHongShopAdapter();
    return adapter;
  }
}
