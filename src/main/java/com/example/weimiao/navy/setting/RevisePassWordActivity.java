/*
 * Screen for changing the login password: three inputs for old, new and repeated new password,
 * each with an underline view that turns green while its field holds non-blank text. Every text
 * change recolours that field's line and re-runs setBtnUi, so the confirm button is enabled only
 * while all three fields are non-blank. Pressing it checks that the two new entries match and
 * sends the three values in a PATCH request. On success it logs the user out and returns to the
 * login screen.
 */
package com.example.weimiao.navy.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.ActivityHandler;
import com.base.core.ui.BaseActivity;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.ForgetPassActivity;
import com.example.weimiao.navy.login.LoginWithRegisterActivity;

import java.util.HashMap;
import java.util.Map;

/*
 * 修改密码
 */
public class RevisePassWordActivity extends BaseActivity {
    /**
     * Underlines of the three inputs; each watcher in initData switches its own line between the
     * grey and green colours.
     */
    @BindView(R.id.view_line_old)
    View viewLineOld;
    @BindView(R.id.view_line_new)
    View viewLineNew;
    @BindView(R.id.view_line_sure)
    View viewLineSure;
    @BindView(R.id.tv_foret)
    TextView tvForet;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_old)
    EditText etOld;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.et_sure)
    EditText etSure;


    @Override
    public int getContentLayout() {
        return R.layout.activity_revise_pass_word;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("登录密码");
        base_title.setLineVisible(true);
    }

    @Override
    public void initData() {
        etOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The grey colour is applied first and overridden only for non-blank text, so a
                // field holding only spaces, such as "   ", keeps the grey line.
                viewLineOld.setBackgroundColor(getResources().getColor(R.color.color_e2e2e2));
                if (EmptyUtils.isNotEmpty(s.toString().trim())) {
                    viewLineOld.setBackgroundColor(getResources().getColor(R.color.color_00C68B));
                }
                // Each of the three watchers calls this, so the button state is recomputed from
                // all fields after any edit, not just the field that changed.
                setBtnUi();
            }
        });
        etNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewLineNew.setBackgroundColor(getResources().getColor(R.color.color_e2e2e2));
                if (EmptyUtils.isNotEmpty(s.toString().trim())) {
                    viewLineNew.setBackgroundColor(getResources().getColor(R.color.color_00C68B));
                }
                setBtnUi();
            }
        });
        etSure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewLineSure.setBackgroundColor(getResources().getColor(R.color.color_e2e2e2));
                if (EmptyUtils.isNotEmpty(s.toString().trim())) {
                    viewLineSure.setBackgroundColor(getResources().getColor(R.color.color_00C68B));
                }
                setBtnUi();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison uses the raw, untrimmed text, so "abc " and "abc" count as
                // different and no request is sent.
                if(!etSure.getText().toString().equals(etNew.getText().toString())){
                    showError("两次密码输入不一致，请重新输入!");
                    return;
                }
                // Old, new and confirmation values are sent untrimmed; the confirmation is sent
                // too, even though it already matched locally.
                Map<String,Object> map = new HashMap<>();
                map.put("old_password",etOld.getText().toString());
                map.put("password",etNew.getText().toString());
                map.put("password_confirmation",etSure.getText().toString());
                RetrofitClient.createApi(ApiStore.class).patchUserPass(JsonPostUtil.getNormalBody(map)).compose(RxHelper.<Object>handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("修改成功");
                        // The session is cleared by resetting the login flag and closing every
                        // activity before the login screen opens, so no screen from the old
                        // session stays on the back stack.
                        DefalutSp.putIsLogin(false);
                        ActivityHandler.getInstance().finishAllActivity();
                        startNewActivity(LoginWithRegisterActivity.class);
                    }
                });
            }
        });
        tvForet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ForgetPassActivity.class);
                // Opens the forgotten-password screen with the boolean extra "flg" set to true.
                intent.putExtra("flg",true);
                startActivity(intent);
            }
        });

    }

    private void setBtnUi() {
        // Starts disabled and is re-enabled only when the trimmed text of all three inputs is
        // non-empty; for example, old "a", new "b" and confirmation " " leave it disabled.
        btnSure.setEnabled(false);
        if (EmptyUtils.isNotEmpty(etOld.getText().toString().trim())
                && EmptyUtils.isNotEmpty(etNew.getText().toString().trim())
                && EmptyUtils.isNotEmpty(etSure.getText().toString().trim())) {

            btnSure.setEnabled(true);
        }
    }


    @Override
    public void initListener() {

    }
}
