package com.example.weimiao.navy.my;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.core.ui.BaseDialog;
import com.example.common.WmstoreSP;
import com.example.weimiao.R;

/**
 * Centered dialog showing the stored config's team_gxz text, closed by the OK button.
 */
public class GongxianRuleDialog extends BaseDialog {

    public GongxianRuleDialog(Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void initView() {

        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_content = findViewById(R.id.tv_content);

        // The text is read from the saved config each time the view is built, so it reflects
        // whatever config was stored last.
        tv_content.setText(WmstoreSP.getConfig().getTeam_gxz());

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });


    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_gongxian_rule;
    }
}
