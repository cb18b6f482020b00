/*
 * Loads bonus orders for a single status one page at a time and shows them through
 * FenHongOrderAdapter. A refresh asks from offset 0 and replaces the list, while a load-more asks
 * from the current row count and appends. A RefreshFenhongOrder event forces a refresh of this
 * tab.
 */
package com.example.weimiao.zhanghao.hongbao;

import android.os.Bundle;
import android.view.View;

import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.FenHongOrder;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One order list tab, filtered by the status passed to getInstance.
 */
public class FenhongOrderFragment extends BaseListFragment {

  /**
   * Holds the type argument and is sent unchanged as the request's status filter.
   */
  String status;
  FenHongOrderAdapter adapter;

  /**
   * status goes through the fragment arguments so it is not lost when the fragment is recreated.
   */
  public static FenhongOrderFragment getInstance(String status) {
    FenhongOrderFragment orderFragment = new FenhongOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putString("type", status);
    orderFragment.setArguments(bundle);
    return orderFragment;
  }

  /**
   * status and adapter are only set here, so loadListData must not run before getAdapter.
   */
  @Override public BaseQuickAdapter getAdapter() {
    titlebar.setVisibility(View.GONE);
    status = getArguments().getString("type");
    adapter = new FenHongOrderAdapter();
    return adapter;
  }

  @Override public void loadListData() {
    Map<String, Object> map = new HashMap<>();
    map.put("limit", DEFAULT_PAGE_SIZE);
    map.put("status", status);
    if (isRefresh) {
      map.put("offset", 0);
    } else {
      // With 20 rows already loaded, the next page is requested from offset 20.
      map.put("offset", adapter.getData().size());
    }
    RetrofitClient.createApi(ApiStore.class)
        .getFenhongOrder(map)
        .compose(RxHelper.<List<FenHongOrder>>handleResult())
        .subscribe(new BaseObserver<List<FenHongOrder>>(rxManager) {
          @Override protected void onSuccess(List<FenHongOrder> fenHongOrders) {
            // Each page goes to setEnd first, then replaces or extends the adapter data according
            // to isRefresh.
            setEnd(fenHongOrders);
            if (isRefresh) {
              adapter.setNewData(fenHongOrders);
            } else {
              adapter.addData(fenHongOrders);
            }
          }

          @Override protected void onFailure(String msg, int stateCode) {
            super.onFailure(msg, stateCode);
            // After the base failure handling, finishLoad is called, and the rows already shown
            // stay as they were.
            finishLoad();
          }
        });
  }

  @Override public void onEvent(EventBusBean bean) {
    super.onEvent(bean);
    if (bean instanceof KSEventBusBean.RefreshFenhongOrder) {
      // isRefresh is set before loading, so the request uses offset 0 and its result replaces the
      // list.
      isRefresh = true;
      loadListData();
    }
  }
}
