/*
 * Supplies BaseListActivity with a cash-coupon row adapter built on item_cash_coupon, and with a
 * header inflated from layout_cash_head whose img_gou view is kept in a field.
 */
package com.example.weimiao.navy.release;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.weimiao.R;

public class CashcouponActivity extends BaseListActivity {

    private CashcouponAdapter cashcouponAdapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each call builds a new adapter and overwrites the field, so cashcouponAdapter always
        // refers to the one returned last.
        cashcouponAdapter = new CashcouponAdapter();
        return cashcouponAdapter;
    }

    @Override
    public View getHeaderView() {
        // Inflating with a null root means the layout_ attributes on the header's root element are
        // not applied during inflation.
        View view  = LayoutInflater.from(mActivity).inflate(R.layout.layout_cash_head, null);
        img_gou = view.findViewById(R.id.img_gou);
        return view;
    }

    private ImageView img_gou;
    @Override
    public void loadListData() {

    }

    public class CashcouponAdapter extends BaseCompatAdapter<Object, BaseViewHolder> {

        /**
         * These fields are filled only by the generated view binding, never by BaseQuickAdapter
         * itself.
         */
        @BindView(R.id.img_gou)
        ImageView imgGou;

        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;

        public CashcouponAdapter() {
            // BaseQuickAdapter inflates this layout for each new row holder.
            super(R.layout.item_cash_coupon);
        }

        @Override
        protected void converts(BaseViewHolder helper, Object item) {

        }
    }
}
