/*
 * Shows a bottom-anchored, full-width dialog whose texts depend on two flags given to the
 * constructor: type picks the unit and a prefix tag, and buy picks the labels, hint, button text
 * and title. initView resolves type first because the title is built by appending a buy-dependent
 * suffix to xian_tag.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.core.ui.BaseDialog;
import com.example.weimiao.R;

public class JIaoyiDialog extends BaseDialog {
    int type;  //0是线上 1是线下
    int buy;  //0 是买 1是卖
    /**
     * Filled in initView from type; they stay null until then.
     */
    String xian_tag, danwei;

    public JIaoyiDialog(Context context, int type, int buy) {
        super(context, Gravity.BOTTOM);
        this.type = type;
        this.buy = buy;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_jiaoyi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window's width is stretched to the screen width while its height follows the
        // content; the changed attributes only take effect once passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initView() {
        // The views are looked up again each time initView runs and are kept only as locals.
        TextView tvDanwei = findViewById(R.id.tv_type_danwei);
        TextView tvDanjia = findViewById(R.id.tv_danjia);
        TextView tvXing = findViewById(R.id.tv_xing);
        TextView tvName = findViewById(R.id.tv_name);
        ImageView imgZhifubao = findViewById(R.id.img_zhifubao);
        ImageView imgWeixin = findViewById(R.id.img_weixin);
        LinearLayout llUser = findViewById(R.id.ll_user);
        TextView tvTypeAmount = findViewById(R.id.tv_type_amount);
        EditText edtZmount = findViewById(R.id.edt_zmount);
        TextView tvKemai = findViewById(R.id.tv_kemai);
        TextView tvAll = findViewById(R.id.tv_all);
        LinearLayout llKeyong = findViewById(R.id.ll_keyong);
        TextView tvShouxufei = findViewById(R.id.tv_shouxufei);
        TextView tvShouxuFenhonggu = findViewById(R.id.tv_shouxu_fenhonggu);
        LinearLayout llShouxufei = findViewById(R.id.ll_shouxufei);
        TextView tvFabuHint = findViewById(R.id.tv_fabu_hint);
        TextView tvTole = findViewById(R.id.tv_tole);
        LinearLayout llHeji = findViewById(R.id.ll_heji);
        TextView tvOrderHint = findViewById(R.id.tv_order_hint);
        TextView tvFabu = findViewById(R.id.tv_fabu);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView imgClose = findViewById(R.id.img_close);

        // Any type other than 0 takes the second branch, so it is treated the same as 1.
        if (type == 0) {
            danwei = "金豆";
            xian_tag="线上";
        } else {
            danwei = "元";
            xian_tag="线下";
        }

        if (buy == 0) {
            tvDanwei.setText("买入单价");
            tvTypeAmount.setText("买入数量（分红股）");
            edtZmount.setHint("请输入买入数量(整数）");
            // Only the sell branch keeps the llShouxufei row; the buy branch hides it.
            llShouxufei.setVisibility(View.GONE);
            tvFabu.setText("立即购买");
            // Example: type 1 with buy 0 gives the title "线下自选买入", the tag from the type branch
            // followed by the suffix from this branch.
            tvTitle.setText(xian_tag+"自选买入");
        } else {
            tvDanwei.setText("卖出单价");
            tvTypeAmount.setText("卖出数量（分红股）");
            edtZmount.setHint("请输入卖出数量(整数）");
            tvFabu.setText("立即卖出");
            tvTitle.setText(xian_tag+"自选卖出");
        }


    }
}
