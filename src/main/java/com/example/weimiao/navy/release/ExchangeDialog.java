/*
 * Bottom-anchored dialog that exchanges a FenhongBean item, paid either with its fhg price or with
 * its gxz price. Tapping one of the two rows marks it with its check icon, rewrites the total
 * label and sets type. The button opens a password input, and the finished password is sent with
 * type to buyFenhong for the item's id. On success the dialog closes, a refresh event is posted,
 * the callback receives 0 and ExchangeSuccessActivity starts. On failure PayDialogManger shows an
 * error dialog whose retry path calls commit again.
 */
package com.example.weimiao.navy.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.example.common.bean.FenhongBean;
import com.example.common.paydialog.InputPwdView;
import com.example.common.paydialog.MyInputPwdUtil;
import com.example.common.utils.UIUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.utils.PayDialogManger;
import com.example.weimiao.zhanghao.hongbao.ExchangeSuccessActivity;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExchangeDialog extends WmBaseDialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_gou)
    ImageView imgGou;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_hongbao)
    RelativeLayout rlHongbao;
    @BindView(R.id.tv_fenhong)
    TextView tvFenhong;
    @BindView(R.id.img_gou2)
    ImageView imgGou2;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_gongxian)
    TextView tvGongxian;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.rl_gongxian)
    RelativeLayout rl_gongxian;
    /**
     * Payment type sent with the request; it starts as "fhg" to match the row preselected in
     * initView, and each row click overwrites it.
     */
    String type = "fhg";
    MyInputPwdUtil myInputPwdUtil;
    FenhongBean item;
    public ExchangeDialog(Context context, FenhongBean item) {
        super(context, Gravity.BOTTOM);
        this.item = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These attributes are set after super.onCreate, so the dialog spans the full screen width
        // while its height follows its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initView() {

        myInputPwdUtil = new MyInputPwdUtil(getContext());

        UIUtils.setfenhong(item.getFhg_price(),item.getGxz_price(),tvTitle);
        tvRight.setText("-" + item.getFhg_price() + "分红股");
        tvRight2.setText("-" + item.getGxz_price() + "贡献值");
        // The fhg row starts selected, matching the default type and the total built just below.
        imgGou.setSelected(true);

        String content = item.getFhg_price() + "分红股";
        // The total shows the fhg price with the "分红股" part coloured #FA3A90 at size 18; each row
        // click rebuilds this text for its own unit.
        UIUtils.setColorSizeSpan(tvHeji, content, "分红股", Color.parseColor("#FA3A90"), 18);

        rlHongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = item.getFhg_price() + "分红股";
                UIUtils.setColorSizeSpan(tvHeji, content, "分红股", Color.parseColor("#FA3A90"), 18);
                imgGou.setSelected(true);
                imgGou2.setSelected(false);
                type = "fhg";
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rl_gongxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "gxz";
                imgGou.setSelected(false);
                imgGou2.setSelected(true);
                String content = item.getGxz_price() + "贡献值";
                UIUtils.setColorSizeSpan(tvHeji, content, "贡献值", Color.parseColor("#FA3A90"), 18);
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the password input; the request itself is sent from finishPwd.
                myInputPwdUtil.show();
            }
        });


        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void forgetPwd() {

            }

            @Override
            public void finishPwd(String pwd) {
              // Sends the type selected at the moment the password is finished, so switching rows
              // before finishing the password changes what is charged.
              commit(pwd);
            }

            @Override
            public void hide() {

            }
        });
    }

    /**
     * Builds a JSON body from the current type and the password and posts it for item's id; the
     * observer handles success and failure.
     */
    private void commit(String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pay_pass", pwd);

        RetrofitClient.createApi(ApiStore.class).buyFenhong(item.getId(), JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The password input and this dialog close before the next screen starts,
                        // and the RefreshFenhongOrder event lets its subscribers reload.
                        myInputPwdUtil.hide();
                        dismiss();
                        EventBus.getDefault().post(new KSEventBusBean.RefreshFenhongOrder());
                        ToastUtils.show("兑换成功");
                        // callback is used without a null check, so setCallback must be called
                        // before a successful response arrives.
                        callback.response(0);
                        getContext().startActivity(new Intent(getContext(), ExchangeSuccessActivity.class));
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        myInputPwdUtil.hide();
                        PayDialogManger payDialogManger = new PayDialogManger();
                        // The retry handler is commit itself, so a password entered in the pay
                        // dialog repeats the same request with the current type.
                        payDialogManger.initPayDialog(getContext(), ExchangeDialog.this::commit);
                        payDialogManger.initCommonDialog(getContext(), code, msg);
                    }
                });
    }

    BaseCallback callback;

    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_exchange;

    }
}
