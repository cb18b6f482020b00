package com.example.weimiao.navy.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.example.weimiao.R;

/**
 * Shows a title and a block of rule text, both passed in as intent extras by toInviteRuleActivity.
 */
public class InviteRuleActivity extends BaseActivity {


    @BindView(R.id.tv_rule)
    TextView tvRule;



    public static void toInviteRuleActivity(Context context, String rule, String title) {
        Intent intent = new Intent(context, InviteRuleActivity.class);
        intent.putExtra("rule", rule);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    String rule;
    String title;

    @Override
    public int getContentLayout() {
        return R.layout.activity_invite_rule;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {

        // Extras are read in initUi. If they were not supplied, the title and rule text are null.
        rule = getIntent().getStringExtra("rule");
        title = getIntent().getStringExtra("title");
        base_title.setDefalutTtitle(title);

        tvRule.setText(rule);
    }

    @Override
    public void initListener() {

    }



}
