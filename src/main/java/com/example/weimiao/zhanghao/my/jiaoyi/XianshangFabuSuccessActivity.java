/*
 * Shows a confirmation screen whose texts depend on an int type. toFabuSuccessActivity puts that
 * type into the Intent, and initUi reads it back to pick the title and hint text. Type 0 shows one
 * pair of texts, and any other value shows the other pair.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.core.ui.BaseActivity;
import com.example.weimiao.R;

public class XianshangFabuSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    int type;

    /**
     * Callers should pass an Activity context, since no FLAG_ACTIVITY_NEW_TASK flag is added
     * before startActivity.
     */
    public static void toFabuSuccessActivity(Context context, int type) {
        Intent intent = new Intent(context, XianshangFabuSuccessActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        // The key must match the one written by toFabuSuccessActivity. If the extra is absent, the
        // value defaults to 0. Example: type 1 and type 2 both fall to the else branch.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            base_title.setDefalutTtitle("发布成功");
            tvHint.setText("交易发布成功 等待匹配");
        } else {
            base_title.setDefalutTtitle("交易成功");
            tvHint.setText("线上交易成功 等待到账");

        }
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               switch (type){
                   case 1:

                       break;

               }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvCommit and tvHint from the window after super.onCreate has run. A missing id
        // throws IllegalStateException.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fabu_success;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
