/*
 * Shows one page of a wallet's transaction list: all entries, income only or expenses only.
 * getInstance stores action, currency and status as arguments. getAdapter reads them back and
 * creates the adapter, so loadListData depends on it having run first. loadListData requests a
 * page whose offset is 0 on refresh, or else the number of items already shown, then replaces or
 * appends the list. A RefreshWallet event forces a refresh.
 */
package com.example.weimiao.zhanghao.my.wallte;

import android.os.Bundle;
import android.view.View;

import com.base.core.EmptyUtils;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.WalletStreamBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletDetailFragment extends BaseListFragment {
    WalletAdapter adapter;

    /**
     * action: -1 means no filter, 0 means income, 1 means expenses.
     */
    public static WalletDetailFragment getInstance(int action, String currency, int status) {
        WalletDetailFragment walletDetailFragment = new WalletDetailFragment();
        Bundle b = new Bundle();
        b.putInt("action", action);
        b.putString("currency", currency);
        b.putInt("status", status);
        walletDetailFragment.setArguments(b);
        return walletDetailFragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setVisibility(View.GONE);
        recyclerView.setNestedScrollingEnabled(true);
        // The arguments are read here, not in a lifecycle callback, so action, currency and
        // adapter are only valid after the base list setup has asked for the adapter.
        action = getArguments().getInt("action");
        currency = getArguments().getString("currency");
        // If the key is absent, status stays at its default of -1.
        if (getArguments().containsKey("status")) {
            status = getArguments().getInt("status");
        }
        adapter = new WalletAdapter(R.layout.item_wallet);
        return adapter;
    }

    private int action;
    private String currency;
    private int status = -1;

    @Override
    public void loadListData() {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", DEFAULT_PAGE_SIZE);
        params.put("currency", currency);
        // Any other action, such as -1 for the all tab, leaves the action key out of the request.
        if (action == 0) {
            params.put("action", "income");
        } else if (action == 1) {
            params.put("action", "expend");
        }
        // Paging uses the item count as offset: with 20 rows shown, the next page asks from offset
        // 20.
        if (isRefresh)
            params.put("offset", 0);
        else
            params.put("offset", adapter.getData().size());

        RetrofitClient.createApi(ApiStore.class)
                .getWalletStreams(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<WalletStreamBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<WalletStreamBean> walletStreamBeans) {
                        setEnd(walletStreamBeans);
                        if (isRefresh) {
                            // The empty image is only updated on refresh, so an empty appended
                            // page leaves it unchanged.
                            if (EmptyUtils.isEmpty(walletStreamBeans)) {
                                imgEmpty.setVisibility(View.VISIBLE);
                            } else {
                                imgEmpty.setVisibility(View.GONE);
                            }
                            adapter.setNewData(walletStreamBeans);
                        } else {
                            adapter.addData(walletStreamBeans);
                        }

                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // On failure the list data is left as it was, and finishLoad closes the
                        // pending load.
                        finishLoad();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof KSEventBusBean.RefreshWallet) {
            //刷新钱包
            isRefresh = true;
            loadListData();
        }
    }
}
