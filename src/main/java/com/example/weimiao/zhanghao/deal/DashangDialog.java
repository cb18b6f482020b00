/*
 * Shows a bottom-sheet gift picker for one video and pays for the chosen gift with a pay password.
 * initView builds the five-column grid and calls getGifts, which starts two independent requests:
 * one fills the adapter with gifts and one shows the "hd" wallet balance. Tapping a gift stores
 * its position on the adapter and shows its price. The give button opens the pay dialog, whose
 * password callback posts rewardVideo. On success it reports the selected gift to any callback set
 * through setCallback, then closes both dialogs.
 */
package com.example.weimiao.zhanghao.deal;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.GiftBean;
import com.example.common.bean.ZichanItemBean;
import com.example.common.utils.ConvertUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;
import com.example.weimiao.utils.PayDialogManger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashangDialog extends BaseDialog {
    RecyclerView rv_gift;
    DashangAdapter adapter;
    TextView tv_dashang, tv_chongzhi, tv_huodou, tv_num;
    private PayDialogManger payDialogManger;


    /**
     * Id of the video being rewarded. It is fixed by the constructor and sent with every
     * rewardVideo request.
     */
    int videoId;

    /**
     * Runs after super.onCreate so the window attributes can be read and changed. It makes the
     * dialog span the full screen width while its height follows the content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public DashangDialog(Context context, int videoId) {
        super(context, Gravity.BOTTOM);
        this.videoId = videoId;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_dashang;
    }

    @Override
    protected void initView() {
        tv_dashang = findViewById(R.id.tv_dashang);
        tv_chongzhi = findViewById(R.id.tv_chongzhi);
        tv_huodou = findViewById(R.id.tv_huodou);
        tv_num = findViewById(R.id.tv_num);
        rv_gift = findViewById(R.id.rv_gift);
        // The adapter is created before getGifts runs because both the gift request's onSuccess
        // and the click handlers below read this field.
        adapter = new DashangAdapter();
        // Five gifts per row; for example, 12 gifts fill two full rows and leave two gifts on a
        // third.
        rv_gift.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rv_gift.setAdapter(adapter);
        getGifts();
        tv_chongzhi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection lives on the adapter, and notifyDataSetChanged rebinds every row
                // so each one sees the new selectPosition.
                DashangDialog.this.adapter.selectPosition = position;
                DashangDialog.this.adapter.notifyDataSetChanged();
                // The price comes from the tapped gift and gets the 火豆 suffix, so a price of 10
                // shows as "10火豆".
                tv_num.setText(DashangDialog.this.adapter.getData().get(DashangDialog.this.adapter.selectPosition).getPrice() + "火豆");
            }
        });

        tv_dashang.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // payDialogManger is assigned further down, but it is only read on click, after
                // initView has returned. There is nothing to give until the gift list has come.
                if (EmptyUtils.isEmpty(adapter.getData())) {
                    return;
                }
                payDialogManger.showPayDialog();
            }
        });
        payDialogManger = new PayDialogManger();
        // The FinishPwdible callback receives the entered password, and each call sends one reward
        // request.
        payDialogManger.initPayDialog(getContext(), new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String pwd) {
                // The body carries only the pay password. The id from the adapter and this
                // dialog's videoId go to rewardVideo as separate arguments.
                Map<String, Object> map = new HashMap<>();
                map.put("pay_pass", pwd);

                RetrofitClient.createApi(ApiStore.class).rewardVideo(adapter.getId(), videoId, JsonPostUtil.getNormalBody(map))
                        .compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The gift reported is the one at the adapter's current selectPosition,
                        // read when the server replies rather than when the password was entered.
                        if (callback != null) callback.response(adapter.getItem(adapter.selectPosition));
                        // The pay dialog is hidden before this dialog is dismissed, so neither one
                        // stays on screen after a successful reward.
                        payDialogManger.hidePayDialog();
                        DashangDialog.this.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Stays null until setCallback is called. It is null-checked when used, so a reward still
     * completes without it.
     */
    BaseCallback<GiftBean> callback;

    public void setCallback(BaseCallback<GiftBean> callback) {
        this.callback = callback;
    }

    /**
     * The two requests run independently and can finish in either order, because each one updates
     * a different view.
     */
    public void getGifts() {
        RetrofitClient.createApi(ApiStore.class)
                .getGifts()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GiftBean>>(null) {
                    @Override
                    protected void onSuccess(List<GiftBean> giftBeans) {
                        // Replaces the whole gift list. selectPosition is not reset here.
                        adapter.setNewData(giftBeans);
                    }
                });
        RetrofitClient.createApi(ApiStore.class)
                .getWallet("hd")
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<ZichanItemBean>(null) {
                    @Override
                    protected void onSuccess(ZichanItemBean zichanItemBean) {
                        // Shows the wallet balance after formatting it with ConvertUtils.subToTwo.
                        tv_huodou.setText(ConvertUtils.subToTwo(zichanItemBean.getBalance()));
                    }
                });
    }


}
