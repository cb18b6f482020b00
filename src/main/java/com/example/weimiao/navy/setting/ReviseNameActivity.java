/*
 * Edits the user's nickname. The field is prefilled from the stored user, and the title's "保存"
 * action sends the trimmed text through CommonApi.upDataUserInfo, finishing on success. The flag
 * passed to setTvRightFlg starts false, and the text watcher sets it from whether the trimmed text
 * is non-empty.
 */
package com.example.weimiao.navy.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.example.common.WmstoreSP;
import com.example.common.utils.UIUtils;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.CommonApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称
 */
public class ReviseNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("修改昵称", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> param = new HashMap<>();
                // The text is trimmed here to match the watcher's check, so leading and trailing
                // spaces are not sent.
                param.put("name", etName.getText().toString().trim());
                CommonApi.upDataUserInfo(rxManager, param, new BaseCallback() {
                    @Override
                    public void response(Object response) {
                        showMessage("昵称修改成功");
                        finish();
                    }
                });
            }
        });
        // Starts false; the watcher added in initData recomputes it on every text change.
        UIUtils.setTvRightFlg(base_title, false);

        // Only a non-empty stored name is copied into the field.
        if (EmptyUtils.isNotEmpty(WmstoreSP.getUserBean().getName())) {
            etName.setText(WmstoreSP.getUserBean().getName());
        }
    }

    @Override
    public void initData() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "  Tom " trims to "Tom" and passes true, while "   " trims to ""
                // and passes false.
                UIUtils.setTvRightFlg(base_title, !EmptyUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_revise_name;
    }

}
