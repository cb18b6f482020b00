/*
 * Sets up a gift screen on the base list activity. loadListData puts the title and a "规则说明" action
 * on the title bar, and getHeaderView inflates the gift header and keeps its two count views.
 * MygiftAdapter ties rows to the item_gift layout and declares fields for the cover, count, name,
 * time and tv_jd_num views.
 */
package com.example.weimiao.navy.my;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.tool.NoDoubleClickListener;
import com.example.weimiao.R;

public class MygiftActivity extends BaseListActivity {

    @Override
    public BaseQuickAdapter getAdapter() {
        return null;
    }


    @Override
    public void loadListData() {
        // The title bar is set on every list load, because this method runs each time the base
        // class asks for data.
        titlebar.setDefalutTtitle("我的礼物", "规则说明", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

            }
        });
    }

    /**
     * Assigned only in getHeaderView, and nothing in this class writes text into them.
     */
    private TextView tv_jd_num, tv_gift_num;

    @Override
    public View getHeaderView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.head_my_gift, null);
        tv_jd_num = view.findViewById(R.id.tv_jd_num);
        tv_gift_num = view.findViewById(R.id.tv_gift_num);

        return view;
    }

    public class MygiftAdapter extends BaseCompatAdapter<Object, BaseViewHolder> {

        public MygiftAdapter() {
            super(R.layout.item_gift);
        }

        @Override
        protected void converts(BaseViewHolder holder, Object item) {


        }

        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_jd_num)
        TextView tvJdNum;

    }

}
