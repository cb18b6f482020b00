/*
 * Collects feedback text and an optional phone number, then posts them to the feedback endpoint
 * when the title's right-side "提交" action is tapped. initUi wires that action and sets the flag
 * passed to setTvRightFlg to false. initData's text watcher then sets that flag from whether the
 * feedback box has text, and keeps the length counter current. During a request the flag is false;
 * it is set back to true on failure, and on success the screen shows a message and finishes.
 */
package com.example.weimiao.navy.setting;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.tool.NoDoubleClickListener;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.DefaultWacher;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_top)
    TextView tv_top;

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("意见反馈", "提交", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String content = edtFeedback.getText().toString();
                String phone = edtPhone.getText().toString();
                // Set to false before the request starts and set back to true only in onFailure,
                // so the flag stays false through a successful request until the screen finishes.
                UIUtils.setTvRightFlg(base_title, false);
                Map<String, Object> param = new HashMap<>();
                param.put("content", content);
                // contact is added only for a non-empty phone; otherwise the body holds just
                // content.
                if (EmptyUtils.isNotEmpty(phone)) {
                    param.put("contact", phone);
                }
                // The map becomes a JSON body through JsonPostUtil, and handleResult unwraps the
                // response before BaseObserver sends it to onSuccess or onFailure.
                RetrofitClient.createApi(ApiStore.class).feedback(JsonPostUtil.getNormalBody(param))
                        .compose(RxHelper.<Object>handleResult())
                        .subscribe(new BaseObserver<Object>(rxManager) {
                            @Override
                            protected void onSuccess(Object o) {
                                showMessage("反馈成功");
                                finish();
                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                super.onFailure(message, code);
                                UIUtils.setTvRightFlg(base_title, true);
                            }
                        });
            }
        });
        // Starts false because the feedback box begins empty; the watcher in initData recomputes
        // it on every edit.
        UIUtils.setTvRightFlg(base_title, false);
    }

    @Override
    public void initData() {
        edtFeedback.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String feedback = edtFeedback.getText().toString();
                if (EmptyUtils.isNotEmpty(feedback)) {
                    UIUtils.setTvRightFlg(base_title, true);
                } else {
                    UIUtils.setTvRightFlg(base_title, false);
                }
                // Shows the current length over 60, e.g. 12 characters gives "12/60"; this line
                // only displays the count and does not stop longer input.
                tvNumber.setText(feedback.length() + "/60");
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feed_back;
    }

}
