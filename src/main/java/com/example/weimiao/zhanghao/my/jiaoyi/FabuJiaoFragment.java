/*
 * Shows a form whose labels, hint and visible rows depend on a single buy flag passed in through
 * the arguments. getInstance stores the flag in a Bundle, and initUi later reads it back and
 * rewrites the texts on the view fields that FabuJiaoFragment_ViewBinding fills in.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.ui.BaseFragment;
import com.example.weimiao.R;

public class FabuJiaoFragment extends BaseFragment {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.edt_percent)
    EditText edtPercent;
    @BindView(R.id.img_jian)
    ImageView imgJian;
    @BindView(R.id.tv_zuishao)
    TextView tvZuishao;
    @BindView(R.id.edt_zmount)
    EditText edtZmount;
    @BindView(R.id.tv_kemai)
    TextView tvKemai;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.tv_shouxu_fenhonggu)
    TextView tvShouxuFenhonggu;
    @BindView(R.id.tv_type_amount)
    TextView tvTypeAmount;
    @BindView(R.id.ll_keyong)
    LinearLayout llKeyong;
    @BindView(R.id.ll_shouxufei)
    LinearLayout llShouxufei;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_fabu_hint)
    TextView tvFabuHint;
    @BindView(R.id.tv_tole)
    TextView tvTole;
    @BindView(R.id.ll_heji)
    LinearLayout llHeji;
    /**
     * Copied from the "buy" argument in initUi; 0 selects the buy texts and any other value
     * selects the sell texts.
     */
    int buy;

    /**
     * Passes the flag through arguments so it survives the fragment being recreated by the system;
     * a fragment made with the plain constructor has null arguments, and initUi would throw.
     */
    public static FabuJiaoFragment getInstance(int buy) {
        FabuJiaoFragment fragment = new FabuJiaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("buy", buy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUi() {
        buy = getArguments().getInt("buy");
        if (buy == 0) {
            tvType.setText("买入单价（金豆）");
            tvTypeAmount.setText("买入数量（分红股）");
            edtZmount.setHint("请输入求购数量(整数）");
            // The buy branch hides the llKeyong and llShouxufei rows; the sell branch leaves their
            // visibility as the layout sets it.
            llKeyong.setVisibility(View.GONE);
            llShouxufei.setVisibility(View.GONE);
            tvFabu.setText("发布求购");
            tvFabuHint.setText("需支付：");
        } else {
            tvType.setText("卖出单价（金豆）");
            tvTypeAmount.setText("卖出数量（分红股）");
            edtZmount.setHint("请输入卖出数量(整数）");
            tvFabu.setText("发布卖出");
            tvFabuHint.setText("总价：");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_fabu_jiaoyi;
    }

    @Override
    public void initListener() {

    }
}
