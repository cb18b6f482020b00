/*
 * One page of a publishing form, built in one of two modes chosen by the int stored under "buy" in
 * the fragment arguments. getInstance writes that argument, and initUi reads it back to set labels
 * and hints. With 0, initUi sets the buying labels and hides llKeyong and llShouxufei. With any
 * other value, it sets the selling labels and leaves those rows as the layout defines them. The
 * other bound views are not touched here.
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

public class XianxiaFabuJiaoFragment extends BaseFragment {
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
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_order_hint)
    TextView tvOrderHint;
    @BindView(R.id.tv_pay_hint)
    TextView tvPayHint;
    /**
     * 0 selects buy mode. Any other value, such as 1, selects sell mode.
     */
    int buy;


    /**
     * The mode goes in the argument Bundle rather than a constructor, so it survives the system
     * recreating the fragment.
     */
    public static XianxiaFabuJiaoFragment getInstance(int buy) {
        XianxiaFabuJiaoFragment xianxiaFabuJiaoFragment = new XianxiaFabuJiaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("buy", buy);
        xianxiaFabuJiaoFragment.setArguments(bundle);
        return xianxiaFabuJiaoFragment;
    }

    @Override
    public void initUi() {
        // getArguments() returns null unless arguments were set, as getInstance does, and this
        // line would then throw NullPointerException.
        buy=getArguments().getInt("buy");
        // Example: getInstance(0) takes this branch, and getInstance(1) takes the else branch.
        if(buy==0){
            tvType.setText("买入单价（元）");
            tvTypeAmount.setText("买入数量（分红股）");
            edtZmount.setHint("请输入求购数量(整数）");
            // These two rows are hidden only here. The else branch never sets them visible, so
            // sell mode relies on the layout's visibility.
            llKeyong.setVisibility(View.GONE);
            llShouxufei.setVisibility(View.GONE);
            tvFabu.setText("发布求购");
            tvFabuHint.setText("需支付：");
            tvOrderHint.setText("订单有效期为30分钟，请尽快付款并上传截图");
            tvPayHint.setText("转账方式");

        }else {
            // tvTypeAmount, edtZmount, tvFabu, tvFabuHint, tvOrderHint and tvPayHint are set in
            // both branches, so each mode overwrites the layout's text.
            tvType.setText("卖出单价（元）");
            tvOrderHint.setText("对方付款后，请尽快查看款项确认交易");
            tvTypeAmount.setText("卖出数量（分红股）");
            edtZmount.setHint("请输入卖出数量(整数）");
            tvFabu.setText("发布卖出");
            tvFabuHint.setText("总价：");
            tvPayHint.setText("收款方式");

        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_fabu_jiaoyi_xianxia;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
