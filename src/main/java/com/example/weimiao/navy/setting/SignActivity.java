/*
 * Edits the user's signature: the field is prefilled from the stored user bean, a counter shows
 * the current length against 15, and the title's save action sends the text through CommonApi and
 * closes the screen on success.
 */
package com.example.weimiao.navy.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class SignActivity extends BaseActivity {
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.sign_tx_count)
    TextView tvSignCount;

    @Override
    public int getContentLayout() {
        return R.layout.activity_sign;
    }

    @Override
    public void initUi() {
        // Saves the untrimmed text under the key "sign"; finish runs only in the success callback,
        // so a failed save leaves the screen open.
        base_title.setDefalutTtitle("个性签名", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("sign", etSign.getText().toString());
                CommonApi.upDataUserInfo(rxManager, map, new BaseCallback() {
                    @Override
                    public void response(Object result) {
                        showMessage("昵称签名成功");
                        finish();
                    }
                });
            }
        });
        // The right title action starts flagged off; the watcher below turns it on once the text
        // is non-blank.
        UIUtils.setTvRightFlg(base_title, false);
        if (EmptyUtils.isNotEmpty(WmstoreSP.getUserBean().getSign())) {
            etSign.setText(WmstoreSP.getUserBean().getSign());
        }
        // Shows the character count over a fixed 15, for example "hello" gives "5/15"; spaces are
        // counted, and this code only displays the count.
        tvSignCount.setText(etSign.getText().toString().length() + "/15");
    }

    @Override
    public void initData() {
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text such as "  " switches the action off, while the counter still counts
                // those spaces and shows "2/15".
                UIUtils.setTvRightFlg(base_title, !EmptyUtils.isEmpty(s.toString().trim()));
                tvSignCount.setText(etSign.getText().toString().length() + "/15");
            }
        });


    }

    @Override
    public void initListener() {

    }
}
