/*
 * Lets the user pick a VIP plan and pay for it either with a password-confirmed cny payment or
 * through Alipay. initData loads the plans, preselects the first one and shows its price, and item
 * clicks move the selection. selectId and type carry the chosen plan and payment method into the
 * buy click. The cny path goes through the password dialog to cash, and the Alipay path goes
 * through zfbwxpay and PayUtils. A cny success or the onPaySuccess callback then reloads user
 * info, posts a VIP refresh event and finishes. The activity registers as a pay result listener in
 * initUi and is removed in onDestroy.
 */
package com.example.weimiao.navy.vip;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.bean.UserBean;
import com.example.common.bean.VipBean;
import com.example.common.bean.VipHomeBean;
import com.example.common.pay.CashCollectionBean;
import com.example.common.pay.PayListenerUtils;
import com.example.common.pay.PayResultListener;
import com.example.common.pay.PayUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.CommonApi;
import com.example.weimiao.utils.PayDialogManger;
import com.example.weimiao.zhanghao.search.GridSpacingUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipBuyActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.img_cash)
    ImageView imgCash;
    @BindView(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Payment method: 0 (the int default) uses the password dialog and cny, and 2 means Alipay; at
     * buy time any value other than 0 takes the Alipay path.
     */
    int type;
    /**
     * Id of the selected plan, sent with both purchase calls; it remains 0 if the plan list comes
     * back empty.
     */
    int selectId;
    private VipBuyAdapter vipBuyAdapter;
    private PayDialogManger payDialogManger;

    @Override
    public int getContentLayout() {
        return R.layout.activity_vip_buy;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("购买VIP");
        GridSpacingUtil.setGridSpacManager(mActivity,rcy, 2, 12);
        vipBuyAdapter=new VipBuyAdapter();
        rcy.setAdapter(vipBuyAdapter);
        payDialogManger = new PayDialogManger();
        // The password entered in the dialog goes straight to cash, so the cny request is only
        // sent after the dialog returns a password.
        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String pwd) {
                cash(pwd);
            }
        });
        // This registration is paired with the removal in onDestroy, so the activity stops being a
        // listener when it is destroyed.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    @Override
    public void initData() {
        RetrofitClient.createApi(ApiStore.class).getVipHome()
                .compose(RxHelper.<VipHomeBean>handleResult())
                .subscribe(new BaseObserver<VipHomeBean>(rxManager) {
                    @Override
                    protected void onSuccess(VipHomeBean result) {
                        // A null or empty plan list leaves the grid empty and the price text
                        // unchanged.
                        if (EmptyUtils.isNotEmpty(result.getMembers())){
                            for (int i=0;i<result.getMembers().size();i++){
                                    // Only the first plan starts selected. For example, with three
                                    // plans the flags become true, false, false, and selectId and
                                    // the price text take plan 0's values.
                                    if (i==0){
                                    result.getMembers().get(i).setSelect(true);
                                    selectId=result.getMembers().get(i).getId();
                                    tvPrice.setText("需支付："+result.getMembers().get(i).getPrice()+"元");
                                    }else {
                                        result.getMembers().get(i).setSelect(false);
                                    }
                                }
                            vipBuyAdapter.setNewData(result.getMembers());
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        vipBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VipBean> data = vipBuyAdapter.getData();
                VipBean vipBean = data.get(position);
                // Selection is matched by id, so every plan sharing the clicked id is marked
                // selected, and selectId and the price end up showing the last of them.
                for (VipBean bean : data){
                    if (vipBean.getId() == bean.getId()){
                        bean.setSelect(true);
                        selectId=bean.getId();
                        tvPrice.setText("需支付："+bean.getPrice()+"元");
                    }else {
                        bean.setSelect(false);
                    }
                }
                // Several rows' flags may have changed, so all rows are redrawn.
                vipBuyAdapter.notifyDataSetChanged();
            }
        });
        imgCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=0;
                // setUi highlights the chosen icon and enables the buy button.
                setUi();
            }
        });
        imgZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;
                setUi();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 0 shows the password dialog; every other type goes to Alipay.
                if (type==0){
                    payDialogManger.showPayDialog();
                }else {
                    zfbwxpay();
                }
            }
        });
    }
    /**
     * Called with the password typed into the pay dialog. On success the dialog closes; once the
     * user info reload has saved the user, a VIP refresh event is posted and the screen finishes.
     */
    private void cash(String pwd) {
        Map<String, Object> body = new HashMap<>();
        // The cny request body carries the password, while the plan id is passed separately as the
        // first argument.
        body.put("pay_type","cny");
        body.put("pay_pass",pwd);
        RetrofitClient.createApi(ApiStore.class).postMembersCny(selectId,JsonPostUtil.getNormalBody(body))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object result) {
                        payDialogManger.hidePayDialog();
                        showError("购买成功");
                        CommonApi.getUserInfo(rxManager, new BaseCallback<UserBean>() {
                            @Override
                            public void response(UserBean userBean) {
                                EventBus.getDefault().post(new KSEventBusBean.RefreshVip());
                                finish();
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base failure handling runs first, then the pay dialog manager shows
                        // a dialog built from the error code and message.
                        super.onFailure(message, code);
                        payDialogManger.initCommonDialog(mActivity,code,message);
                    }
                });
    }
    /**
     * Requests an Alipay order for the selected plan and hands the returned collection data to
     * PayUtils with channel 2. Success in this observer only starts the payment and does not
     * report the pay result itself.
     */
    private void zfbwxpay() {
        Map<String, Object> body = new HashMap<>();
        body.put("pay_type","alipay");
        RetrofitClient.createApi(ApiStore.class).postMembersOther(selectId,JsonPostUtil.getNormalBody(body))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CashCollectionBean result) {
                        PayUtils.getInstance(mActivity);
                        PayUtils.pay(2,result);
                    }
                });
    }
    private void setUi() {
        // Type 0 highlights the cash icon and type 2 the Alipay icon; any other value changes
        // neither icon but still enables buy.
        if (type==0){
            imgCash.setSelected(true);
            imgZhifubao.setSelected(false);
        }else if (type==2){
            imgCash.setSelected(false);
            imgZhifubao.setSelected(true);
        }
        tvBuy.setEnabled(true);
    }

    /**
     * Same completion path as a cash payment: user info reload, then refresh event and finish.
     */
    @Override
    public void onPaySuccess() {
        showError("购买成功");
        CommonApi.getUserInfo(rxManager, new BaseCallback<UserBean>() {
            @Override
            public void response(UserBean userBean) {
                EventBus.getDefault().post(new KSEventBusBean.RefreshVip());
                finish();
            }
        });
    }

    @Override
    public void onPayError() {
        // Failure and cancel only show a message, and the screen stays open so another attempt can
        // be made.
        showError("支付失败");
    }

    @Override
    public void onPayCancel() {
        showError("支付取消");
    }

    /**
     * Draws one item_vip_buy card per plan; its view fields are filled by binding, not taken from
     * helper.
     */
    public class VipBuyAdapter extends BaseCompatAdapter<VipBean, BaseViewHolder> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;


        public VipBuyAdapter() {
            super(R.layout.item_vip_buy);
        }

        @Override
        protected void converts(BaseViewHolder helper, VipBean bean) {
            // A time_type of 1 is labelled as a month card, and any other value as a year card.
            tvName.setText(bean.getName()+(bean.getTime_type()==1?" (月卡)":" (年卡)"));
            tvPrice.setText(bean.getPrice()+"元");
            tvOldPrice.setText(bean.getLine_price()+"元");
            // Strikes through the list price so it reads as the old price.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The card background's selected state follows the bean flag that initData and item
            // clicks set.
            rl_bg.setSelected(bean.isSelect());

        }
    }
}
