package com.example.weimiao.navy.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.bean.SystemMessageBean;
import com.example.common.bean.UnredMessage;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;
import com.hjq.toast.ToastUtils;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Shows unread counts as badges for the system and trade channels. Tapping the order or trade row
 * only shows a toast.
 */
public class MessageCenterActivity extends BaseActivity {


    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.fl_order)
    FrameLayout flOrder;
    @BindView(R.id.fl_system)
    FrameLayout flSystem;
    @BindView(R.id.order_click)
    FrameLayout orderClick;
    @BindView(R.id.fl_jiaoyi)
    FrameLayout flJiaoyi;
    @BindView(R.id.tv_jiaoyi)
    TextView tvJiaoyi;
    @BindView(R.id.order_jiaoyi)
    FrameLayout orderJiaoyi;
    @BindView(R.id.system_click)
    FrameLayout systemClick;

    QBadgeView orderBadge;
    QBadgeView systemBadge;
    private Badge tradeBadge;

    @Override
    public int getContentLayout() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("消息中心");
        // The badges must be created and bound before getSystemMessage runs, because onSuccess
        // writes to systemBadge and tradeBadge. orderBadge is bound to the order row but never
        // given a number here.
        orderBadge = new QBadgeView(mActivity);
        systemBadge = new QBadgeView(mActivity);
        tradeBadge = new QBadgeView(mActivity);


        orderBadge.bindTarget(flOrder).setGravityOffset(0, 0, true);

        systemBadge.bindTarget(flSystem).setGravityOffset(0, 0, true);

        tradeBadge.bindTarget(flJiaoyi).setGravityOffset(0, 0, true);

        getSystemMessage();
    }

    SystemMessageBean messageBean;

    public void getSystemMessage() {
        RetrofitClient.createApi(ApiStore.class)
                .getUnred()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<UnredMessage>(rxManager) {
                    @Override
                    protected void onSuccess(UnredMessage data) {

                        systemBadge.setBadgeNumber(data.getSystem().getUnread());
                        tvSystem.setText(data.getSystem().getNewest());

                        tradeBadge.setBadgeNumber(data.getTrade().getUnread());
                        tvJiaoyi.setText(data.getTrade().getNewest());
                    }
                });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * order_click and order_jiaoyi both only show a toast. Only system_click navigates, and it
     * passes "system" as the list type.
     */
    @OnClick({R.id.order_click, R.id.order_jiaoyi, R.id.system_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_click:
                ToastUtils.show("暂未开通");
                break;
            case R.id.order_jiaoyi:
                ToastUtils.show("暂未开通");
                break;
            case R.id.system_click:
                MessageListActivity.toMessageListActivity(mActivity, "system");
                // Clears the system badge locally once the list opens. getSystemMessage is only
                // called from initUi, so the badge stays cleared until the screen is built again.
                systemBadge.setBadgeNumber(0);
        }
    }
}
