/*
 * Runs a top-up screen for either the "jd" currency or cash, chosen by the currency extra.
 * initData loads a recharge config, and its preset amounts fill the grid along with one trailing
 * custom entry. Grid taps, the custom amount field and the two payment-method views all update
 * withdrawPrice, flag and payPosition, and changeBtnUi recomputes the payable text and the pay
 * button's enabled state from those three fields. With payPosition 1, paying opens the password
 * dialog and posts an exchange with the password. With payPosition 3, it posts a recharge request
 * and hands the returned order to PayUtils, whose outcome arrives through the PayResultListener
 * callbacks.
 */
package com.example.weimiao.navy.assets;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.bean.AmountBean;
import com.example.common.bean.ExchangeBean;
import com.example.common.bean.RechargeConfigBean;
import com.example.common.pay.CashCollectionBean;
import com.example.common.pay.PayListenerUtils;
import com.example.common.pay.PayResultListener;
import com.example.common.pay.PayUtils;
import com.example.common.utils.DoubleUtil;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.utils.PayDialogManger;
import com.example.weimiao.zhanghao.search.GridSpacingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rclayout.RCRelativeLayout;

public class RechargeActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.tv_duihuan)
    TextView tvDuihuan;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_xuzhifu)
    TextView tvXuzhifu;
    @BindView(R.id.tv_xianjin)
    TextView tvXianjin;
    @BindView(R.id.rl_xianjin)
    RelativeLayout rlXianjin;
    @BindView(R.id.weichat_tx)
    TextView weichatTx;
    @BindView(R.id.weichat_right_tx)
    TextView weichatRightTx;
    @BindView(R.id.zhifubao_tx)
    TextView zhifubaoTx;
    @BindView(R.id.zhifubao_right_tx)
    TextView zhifubaoRightTx;
    @BindView(R.id.btn_updata)
    Button btnUpdata;
    @BindView(R.id.tv_input_danwei)
    TextView tv_input_danwei;
    @BindView(R.id.tv_tips)
    TextView tv_tips;


    private WithdrawAdapter withdrawAdapter;
    RechargeConfigBean rechargeConfigBean;
    private PayDialogManger payDialogManger;
    /**
     * Amount the user chose, in the unit of currency; -1 marks an emptied custom field, and the
     * value is sent as num by both commit and alipay.
     */
    private double withdrawPrice;
    /**
     * Every branch here compares against "jd" and treats any other value as cash, so a missing
     * extra (null) also lands in the cash branches.
     */
    private String currency;
    /**
     * Set from the recharge response in alipay and read in onPaySuccess to build the result
     * screen, so that callback relies on a recharge request having succeeded first.
     */
    CashCollectionBean cashCollectionBean;
    /**
     * -1 until a payment method is tapped; the pay button listener treats 1 as the password-dialog
     * path and 3 as the recharge-request path.
     */
    int payPosition=-1;
    /**
     * -1 while no amount has been chosen, 0 after a preset amount is tapped.
     */
    int flag=-1;//是自定义还是之前已有的 1为自定义

    /**
     * Starts the screen; initUi reads currency back, and it decides the units, the minimum and
     * which amount list setData shows.
     */
    public static void toRechargeActivity(Context context,String currency) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("currency",currency);
        context.startActivity(intent);
    }


    @Override
    public void initUi() {
        if (getIntent().hasExtra("currency")){
            currency=getIntent().getStringExtra("currency");
        }
        base_title.setDefalutTtitle("充 值");
        withdrawAdapter = new WithdrawAdapter();
        GridSpacingUtil.setGridSpacManager(mActivity, rcy, 4, 6);
        rcy.setAdapter(withdrawAdapter);

        payDialogManger=new PayDialogManger();
        // The callback delivers the entered password, so the exchange request in commit only runs
        // after the user confirms in that dialog.
        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String password) {
                //请求服务器，充值
                commit(password);
            }
        });
        // Paired with the removal in onDestroy so the payment callbacks stop reaching this
        // activity once it is destroyed.
        PayListenerUtils.getInstance(mActivity).addListener(this);
    }

    /**
     * Posts num and pay_password to postexchange. On success it signals a wallet refresh, opens
     * the result screen with the response and closes this screen. On failure it shows a dialog
     * built from the server's code and message.
     */
    private void commit(String pwd) {

        Map<String, Object> map = new HashMap<>();
        map.put("num", withdrawPrice);
        map.put("pay_password",pwd);
        RetrofitClient.createApi(ApiStore.class)
                .postexchange(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.<ExchangeBean>handleResult())
                .subscribe(new BaseObserver<ExchangeBean>(rxManager, false) {
                    @Override
                    protected void onSuccess(ExchangeBean exchangeBean) {
                        EventBus.getDefault().post(new KSEventBusBean.RefreshWallet());
                        //成功 跳进结果页面
                        CashchongzhiActivity.toCashOutReultActivity(exchangeBean,
                                mActivity);
                        finish();
                    }


                    @Override
                    protected void onFailure(String msg, int response_code) {
                        super.onFailure(msg, response_code);
                        payDialogManger.initCommonDialog(mActivity, response_code, msg);
                    }
                });

    }

    /**
     * Each check after enabling the button can only disable it again, so any failing condition
     * wins. Example in cash: a custom entry of 30 with a minimum of 50 shows the minimum tip and
     * disables the button; a preset 100 with no method tapped stays disabled because payPosition
     * is -1.
     */
    private void changeBtnUi() {
        tv_tips.setVisibility(View.INVISIBLE);
        // An emptied custom field shows zero payable and returns here, before the config minimums
        // are read.
        if (withdrawPrice==-1){
            btnUpdata.setEnabled(false);
            tvXuzhifu.setText("需支付："+"0"+("jd".equals(currency)?"金豆":"元"));
            return;
        }
        int min=0;
        if ("jd".equals(currency)){
            min=rechargeConfigBean.getJd_min();
        }else{
            min=rechargeConfigBean.getCny_min();
        }
        btnUpdata.setEnabled(true);
        // For "jd" the amount is converted at 0.01, so 500 shows a payable amount of 5.0 in cash.
        if ("jd".equals(currency)){
            double mul = DoubleUtil.mul(withdrawPrice, 0.01);
            tvXuzhifu.setText("需支付："+mul+"元");
        }else {
            tvXuzhifu.setText("需支付："+withdrawPrice+"元");
        }
        //判断输入
        if (flag==1 && EmptyUtils.isNotEmpty(etPrice.getText().toString().trim()) && withdrawPrice<min){
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText("最低充值额为"+min+"元");
            btnUpdata.setEnabled(false);
        }

        if (payPosition==-1 || flag==-1){
            btnUpdata.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        //展示支付配置
        RetrofitClient.createApi(ApiStore.class)
                .getRechargetConfigs()
                .compose(RxHelper.<RechargeConfigBean>handleResult())
                .subscribe(new BaseObserver<RechargeConfigBean>(rxManager) {


                    @Override
                    protected void onSuccess(RechargeConfigBean rechargeConfigBean) {
                        // Stored for changeBtnUi, which reads the per-currency minimums from it.
                        RechargeActivity.this.rechargeConfigBean=rechargeConfigBean;
                        setData(rechargeConfigBean);
                    }
                });

    }

    @Override
    public void initListener() {
        // Selecting either method deselects the other and re-runs the button check with the new
        // payPosition.
        tvXianjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPosition = 1;
                tvXianjin.setSelected(true);
                zhifubaoRightTx.setSelected(false);
                changeBtnUi();
            }
        });


        zhifubaoRightTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPosition = 3;
                tvXianjin.setSelected(false);
                zhifubaoRightTx.setSelected(true);
                changeBtnUi();
            }
        });

        withdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped item as selected, then redraws the grid so converts picks
                // up the new selection state.
                List<AmountBean> data = withdrawAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i==position){
                        data.get(i).setSelect(true);
                    }else {
                        data.get(i).setSelect(false);
                    }
                }
                withdrawAdapter.notifyDataSetChanged();
                // The custom entry is the last item because setData appends it. Clearing the field
                // fires afterTextChanged, which sets withdrawPrice to -1 and flag to 1 and re-runs
                // the button check.
                if (position==data.size()-1){//自定义
                    ll_price.setVisibility(View.VISIBLE);
                    etPrice.setText("");
                }else {//其他金额
                    ll_price.setVisibility(View.GONE);
                    // Preset amounts arrive as strings from the config and are parsed to a number
                    // here.
                    withdrawPrice= Double.parseDouble(data.get(position).getAmount());
                    flag=0;
                    changeBtnUi();
                }
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text maps to -1, which changeBtnUi treats as no amount chosen.
                if (EmptyUtils.isEmpty(s.toString().trim())){
                    withdrawPrice=-1;
                }else {
                    withdrawPrice=Double.parseDouble(s.toString().trim());
                }
                flag=1;
                changeBtnUi();
            }
        });

        //立即支付
        btnUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any payPosition other than 1 or 3 makes the tap do nothing.
                if (payPosition==1){
                    payDialogManger.showPayDialog();
                }else if (payPosition==3){
                    alipay();
                }

            }
        });


    }

    /**
     * Requests a recharge order with the amount, the currency and pay_type "alipay". The response
     * is kept in cashCollectionBean for onPaySuccess and passed to PayUtils, which reports back
     * through the PayResultListener methods.
     */
    private void alipay() {

        Map<String, Object> map = new HashMap<>();
        map.put("num", withdrawPrice);
        map.put("pay_type", "alipay");
        map.put("currency", currency);
        RetrofitClient.createApi(ApiStore.class)
                .postrecharge(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.<CashCollectionBean>handleResult())
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager, false) {
                    @Override
                    protected void onSuccess(CashCollectionBean amountBean) {
                        cashCollectionBean = amountBean;
                        PayUtils.getInstance(mActivity);
                        PayUtils.pay(2, amountBean);
                    }
                });

    }

    /**
     * Chooses the amount list, the input hint with its minimum, and the unit label by currency.
     * The "jd" branch shows rlXianjin and tvDuihuan, while the cash branch hides rlXianjin.
     */
    private void setData(RechargeConfigBean rechargeConfigBean) {

        List<String> stringList=null;
        if ("jd".equals(currency)){
            stringList=rechargeConfigBean.getJd_amounts();
            etPrice.setHint("请输入不低于"+rechargeConfigBean.getJd_min()+"的整数");
            tv_input_danwei.setText("金豆");
            rlXianjin.setVisibility(View.VISIBLE);
            tvDuihuan.setVisibility(View.VISIBLE);
        }else {
            stringList=rechargeConfigBean.getCny_amounts();
            etPrice.setHint("请输入不低于"+rechargeConfigBean.getCny_min()+"的整数");
            tv_input_danwei.setText("元");
            rlXianjin.setVisibility(View.GONE);
        }


        List<AmountBean> amountBeanList = new ArrayList<>();

        // Each preset string becomes one amount item, in config order.
        for (int i = 0; i < stringList.size(); i++) {
            AmountBean amountBean = new AmountBean();
            amountBean.setAmount(stringList.get(i));
            amountBeanList.add(amountBean);
        }
        // This trailing item is the one the click listener and converts identify by its last
        // position.
        AmountBean amountBean = new AmountBean();
        amountBean.setSelect(false);
        amountBean.setAmount("自定义");
        amountBeanList.add(amountBean);
        withdrawAdapter.setNewData(amountBeanList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(mActivity).removeListener(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void onPaySuccess() {
        //支付宝 成功回调  跳进结果页面
        EventBus.getDefault().post(new KSEventBusBean.RefreshWallet());
        // Reads the order saved in alipay; the wallet refresh and the result screen mirror the
        // success path of commit.
        CashchongzhiActivity.toCashOutReultActivity(cashCollectionBean.getData(), mActivity);
        finish();
    }

    @Override
    public void onPayError() {
        showError("支付失败");
    }

    @Override
    public void onPayCancel() {
        showError("支付取消");
    }

    /**
     * Grid adapter for the amount items; every cell shows the currency's unit label and mirrors
     * the item's selection state on its views.
     */
    public class WithdrawAdapter extends BaseCompatAdapter<AmountBean, BaseViewHolder> {

        public WithdrawAdapter() {
            super(R.layout.item_withdraw);
        }

        @Override
        protected void converts(BaseViewHolder holder, AmountBean item) {
            String danwei=("jd".equals(currency)?"金豆":"元");
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_danwei = holder.getView(R.id.tv_danwei);
            RCRelativeLayout relativeLayout = holder.getView(R.id.rl_tv);
            relativeLayout.setSelected(item.isSelect());
            tv_name.setSelected(item.isSelect());
            tv_danwei.setSelected(item.isSelect());
            // The last cell always reads as custom, matching the entry appended in setData.
            if (holder.getLayoutPosition()==getData().size()-1){
                tv_name.setText("自定义");
            }else {
                tv_name.setText(item.getAmount());
            }
            tv_danwei.setText(danwei);

        }
    }
}
