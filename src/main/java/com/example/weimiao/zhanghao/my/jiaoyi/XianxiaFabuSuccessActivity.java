/*
 * Shows a result screen whose title and hint text depend on an int "type" passed in the launching
 * intent. The static launcher puts the extra and starts the activity, and initUi reads it back
 * with a default of 0. Type 0 gets the publish-success wording and any other value gets the
 * trade-success wording.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.example.weimiao.R;

public class XianxiaFabuSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_look_info)
    TextView tvLookInfo;
    int type;

    /**
     * Static entry point; callers pass 0 for the publish-success texts or any other int for the
     * trade-success texts.
     */
    public static void toFabuSuccessActivity(Context context,int type){
        Intent intent = new Intent(context, XianxiaFabuSuccessActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fabu_success_xianxia;
    }

    @Override
    public void initUi() {
        // A missing extra reads as 0, so launching without the launcher falls into the
        // publish-success branch.
        type = getIntent().getIntExtra("type",0);
        if(type==0){
            base_title.setDefalutTtitle("发布成功");
            tvHint.setText("交易发布成功 等待匹配");
        }else{
            base_title.setDefalutTtitle("交易成功");
            tvHint.setText("线上交易成功 等待到账");
        }
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

}
