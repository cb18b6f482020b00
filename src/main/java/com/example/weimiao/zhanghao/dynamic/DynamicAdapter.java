/*
 * Binds a mixed list of DynamicBean rows into a RecyclerView using two layouts chosen by each
 * bean's item type. Post rows go to a DynamicItemView with the shared RxManager and
 * FragmentManager. Recommended-user rows get a horizontal list backed by a fresh
 * RecommendUserAdapter. The showTop flag, set from outside, decides whether each post keeps its
 * top value when it is bound.
 */
package com.example.weimiao.zhanghao.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.net.RxManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.example.common.bean.DynamicBean;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.R;

public class DynamicAdapter extends BaseQuickAdapter<DynamicBean, com.chad.library.adapter.base.BaseViewHolder> {
    int offset;

    RxManager rxManager;
    /**
     * Defaults to false, so every bound post has its top value cleared unless setShowTop(true) is
     * called before binding.
     */
    boolean showTop;
    FragmentManager manager;
    public DynamicAdapter(RxManager rxManager,FragmentManager manager) {
        super(null);
        this.rxManager = rxManager;
        this.manager=manager;
        // The view type is read straight from the bean, so getItemType() must return one of the
        // two registered constants or no layout matches.
        setMultiTypeDelegate(new MultiTypeDelegate<DynamicBean>() {
            @Override
            protected int getItemType(DynamicBean o) {
                return o.getItemType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TYPE_DYNAMIC, R.layout.item_dynamic)
                .registerItemType(ITEM_TYPE_RECOMMEND_USER, R.layout.item_recommend_friend);
    }

    /**
     * Both fields are final with constant initializers, so Java inlines them as constants; that is
     * why the constructor above can register them and the switch can use them as case labels.
     */
    public final int ITEM_TYPE_DYNAMIC = 0;
    public final int ITEM_TYPE_RECOMMEND_USER = 2;
    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        switch (helper.getItemViewType()){
            case ITEM_TYPE_DYNAMIC:
                DynamicItemView view=helper.getView(R.id.dynamicView);
                // This writes 0 into the shared bean itself, not a copy, so the top value stays
                // cleared even if showTop is later switched on.
                if(!showTop){
                    item.setTop(0);
                }
                view.setData(item,rxManager,manager);
                break;
            case ITEM_TYPE_RECOMMEND_USER:
                TextView tv_change = helper.getView(R.id.tv_change);
                RecyclerView recyclerView = helper.getView(R.id.recycle_commend);
                // A new layout manager and adapter are created on every bind, so a recycled holder
                // always shows the current item's users.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                RecommendUserAdapter recommendUserAdapter = new RecommendUserAdapter(rxManager);
                recyclerView.setAdapter(recommendUserAdapter);
                recommendUserAdapter.openLoadAnimation(1);
                // The adapter is set before the data arrives, so the load animation applies to the
                // new rows.
                recommendUserAdapter.setNewData(item.getRecommedUser());

                tv_change.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                    }
                });
                break;
        }
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }
}
