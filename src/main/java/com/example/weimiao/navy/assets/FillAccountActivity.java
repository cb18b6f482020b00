/*
 * Collects an account number and a holder name, prefilled from the "name" and "number" extras.
 * Both text fields share one watcher routine, setUi, which enables the button only when both
 * trimmed values are non-empty. Clicking the button posts a KSEventBusBean.aliPayBean carrying the
 * account and the name, then finishes. The values reach the opener through EventBus rather than
 * through an activity result, so the receiving screen must be subscribed while this one is open.
 */
package com.example.weimiao.navy.assets;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseActivity;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;

import org.greenrobot.eventbus.EventBus;

public class FillAccountActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.bt)
    Button bt;

    /**
     * The prefill value for the name field, taken from the "name" extra.
     */
    private String name;
    /**
     * The prefill value for the account field, read only when the "name" extra exists.
     */
    private String number;

    public static void toFillAccountActivity(Context context, String name,String number) {
        Intent intent = new Intent(context, FillAccountActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("number",number);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        // toFillAccountActivity always puts both keys, so testing for "name" alone also covers
        // "number".
        if (getIntent().hasExtra("name")) {
            name = getIntent().getStringExtra("name");
            number= getIntent().getStringExtra("number");
        }
        base_title.setDefalutTtitle("填写支付宝账号");
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setUi();
            }

        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setUi();
            }

        });
        // The prefill runs after both watchers are attached, so these setText calls trigger setUi
        // and the button state matches the prefilled values.
        if (EmptyUtils.isNotEmpty(name)){
            etName.setText(name);
        }
        if (EmptyUtils.isNotEmpty(number)){
            etAccount.setText(number);
        }
    }

    /**
     * The button is reset to disabled first, so clearing either field turns it off again.
     */
    private void setUi() {

        bt.setEnabled(false);

        if (EmptyUtils.isNotEmpty(etAccount.getText().toString().trim()) && EmptyUtils.isNotEmpty(etName.getText().toString().trim())) {
            bt.setEnabled(true);
        }
    }

    @Override
    public void initData() {

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor takes the account first and the name second, both trimmed like
                // the values setUi checked.
                EventBus.getDefault().post(new KSEventBusBean.aliPayBean(etAccount.getText().toString().trim(),etName.getText().toString().trim()));
                finish();
            }
        });

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fill_account;
    }

    @Override
    public void initListener() {

    }

}
