/*
 * Centered dialog that asks for a link name and address and reports them as a map through the
 * callback given to setLister. The right button checks the name first, then the link, and shows a
 * toast for the first empty one. Only when both are filled and a callback is set does it send
 * trimmed "name" and "link" values and close.
 */
package com.example.weimiao.navy.task.edittask;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseCallback;
import com.example.weimiao.R;
import com.example.weimiao.navy.release.WmBaseDialog;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LinkDialog extends WmBaseDialog {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_link)
    EditText etLink;
    /**
     * When null, a valid confirm neither reports the values nor closes the dialog.
     */
    BaseCallback<Map<String, Object>> baseCallback;

    public LinkDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_link;
    }

    @Override
    protected void initView() {
        // Cancel closes without calling the callback, so the caller's link stays unchanged.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EmptyUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show("请输入名称");
                } else if (EmptyUtils.isEmpty(etLink.getText().toString().trim())) {
                    ToastUtils.show("请输入链接");
                } else {
                    if (EmptyUtils.isNotEmpty(baseCallback)) {
                        // BaseInfoFragment reads exactly these two keys from linkMap on submit.
                        Map<String, Object> linkmap = new HashMap<>();
                        linkmap.put("name", etName.getText().toString().trim());
                        linkmap.put("link", etLink.getText().toString().trim());
                        baseCallback.response(linkmap);
                        dismiss();
                    }
                }
            }
        });
    }

    public void setLister(BaseCallback<Map<String, Object>> baseCallback) {
        this.baseCallback = baseCallback;
    }
}
