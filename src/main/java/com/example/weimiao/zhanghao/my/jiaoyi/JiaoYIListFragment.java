/*
 * One page of trade rows for a fixed pair of type and buy, with a header whose button opens one of
 * two publishing screens. getAdapter reads both flags from the arguments and builds the
 * JiaoYiAdapter; getHeaderView and loadListData then rely on the fields it set.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.weimiao.R;

import java.util.Arrays;

public class JiaoYIListFragment extends BaseListFragment {

    JiaoYiAdapter adapter;
    int type;
    int buy;

    public static JiaoYIListFragment getInstance(int type, int buy) {
        JiaoYIListFragment fragment = new JiaoYIListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("buy", buy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // type and buy are read here rather than in a separate setup step, so they keep their
        // default of 0 until getAdapter has been called.
        type = getArguments().getInt("type");
        buy = getArguments().getInt("buy");
        titlebar.setVisibility(View.GONE);
        return adapter = new JiaoYiAdapter(type,buy);
    }

    @Override
    public View getHeaderView() {
        // Inflating with a null parent means layout parameters on the header's root element are
        // not applied.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.header_jiaoyi, null);
        tv_zhidaojia = view.findViewById(R.id.tv_zhidaojia);
        tv_qiugou = view.findViewById(R.id.tv_qiugou);
        tv_fabu = view.findViewById(R.id.tv_fabu);
        tv_hint = view.findViewById(R.id.tv_hint);
        tv_num = view.findViewById(R.id.tv_num);
        tv_price = view.findViewById(R.id.tv_price);
        if (type == 0) {
            tv_fabu.setBackgroundResource(R.drawable.selector_comment_bt_100);
        }
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type is read at click time, so the screen opened depends on the value held at
                // that moment.
                if(type==0){
                    startActivity(new Intent(mActivity,XianshangFabuJiaoActivity.class));
                }else {
                    startActivity(new Intent(mActivity,XianxiaFabuJiaoActivity.class));
                }
            }
        });
        return view;
    }

    TextView tv_zhidaojia, tv_qiugou, tv_fabu, tv_hint, tv_num, tv_price;

    @Override
    public void loadListData() {
        // Three empty strings yield three rows; JiaoYiAdapter ignores each item's text, so the
        // rows look alike.
        adapter.setNewData(Arrays.asList("", "", ""));
    }
}
