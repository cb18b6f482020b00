/*
 * Shows the current user's promotion page: a header with invite counts and a contribution balance,
 * the inviting parent's details, and a paged list of invite records. The base list activity calls
 * getAdapter, getHeaderView and loadListData. getAdapter sets the title, fills the parent views
 * from the stored user bean and creates the adapter. getHeaderView inflates the counts header and
 * starts getInfo. loadListData fetches one page whose offset comes from how many rows the adapter
 * already holds. The adapter field is shared by getAdapter and loadListData, so getAdapter must
 * run before any page loads.
 */
package com.example.weimiao.navy.my;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseListActivity;
import com.base.core.widget.BaseTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.WmstoreSP;
import com.example.common.bean.InviteRecord;
import com.example.common.bean.UserBean;
import com.example.common.bean.ZichanItemBean;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.UIUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.CommonApi;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyextensionActivity extends BaseListActivity {

    private TextView tv_jd_num, tv_gift_num, tv_gongxian_num;
    private TextView tv_gongxian_rule;

    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setDefalutTtitle("我的推广");
        adapter = new MyextensionAdapter();
        UserBean userBean = WmstoreSP.getUserBean();
        UserBean parent = userBean.getParent();
        // With no parent on the stored user, the four parent views keep whatever the layout gives
        // them.
        if (parent != null) {
            GlideUtil.loadUserImage(imgHead, parent.getAvatar(), mActivity);
            tvName.setText(parent.getName());
            tvId.setText("ID:" + parent.getNumber());
            tvPhone.setText(parent.getPhone());
        }
        return adapter;
    }

    /**
     * Created in getAdapter and read by loadListData for both the paging offset and the data
     * update.
     */
    MyextensionAdapter adapter;

    @Override
    public void loadListData() {
        // A refresh always asks for offset 0, and a load-more uses the current row count. For
        // example, with 20 rows shown, the next request asks for DEFAULT_PAGE_SIZE rows starting
        // at offset 20.
        Map<String, Object> params = new HashMap<>();
        params.put("limit", DEFAULT_PAGE_SIZE);
        if (isRefresh)
            params.put("offset", 0);
        else
            params.put("offset", adapter.getData().size());

        RetrofitClient.createApi(ApiStore.class).getRecord(params).compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<InviteRecord>>(rxManager) {
            @Override
            protected void onSuccess(List<InviteRecord> data) {
                // setEnd gets the page before it is applied. A refresh then replaces all rows,
                // while a load-more appends them after the existing ones.
                setEnd(data);
                if (isRefresh) adapter.setNewData(data);
                else adapter.addData(data);
            }

            @Override
            protected void onFailure(String msg, int code) {
                // After the base failure handling runs, the whole activity is closed rather than
                // keeping the partly loaded list.
                super.onFailure(msg, code);
                finish();
            }
        });

    }

    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.titlebar)
    BaseTitleBar titlebar;
    @BindView(R.id.base_list)
    RecyclerView baseList;
    @BindView(R.id.base_smart)
    SmartRefreshLayout baseSmart;

    /**
     * Row adapter for invite records. Each row shows the invitee's avatar, name, phone and their
     * second-level invite count from getTwo_invite_num.
     */
    public class MyextensionAdapter extends BaseCompatAdapter<InviteRecord, BaseViewHolder> {

        public MyextensionAdapter() {
            super(R.layout.item_extension);
        }

        @Override
        protected void converts(BaseViewHolder holder, InviteRecord item) {
            GlideUtil.loadUserImage(imgHead, item.getAvatar(), mContext);
            tvName.setText(item.getName());
            tvPhone.setText(item.getPhone());
            // Appending an empty string turns the numeric count into text, so setText does not
            // treat it as a resource id.
            tvNum.setText(item.getTwo_invite_num() + "");
        }

        @BindView(R.id.img_head)
        RoundedImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_num)
        TextView tvNum;

    }

    @Override
    public View getHeaderView() {
        // The header is inflated with no parent, so the list's base class decides where it is
        // attached.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.head_my_tuiguang, null);
        tv_jd_num = view.findViewById(R.id.tv_jd_num);
        tv_gift_num = view.findViewById(R.id.tv_gift_num);
        tv_gongxian_num = view.findViewById(R.id.tv_gongxian_num);
        tv_gongxian_rule = view.findViewById(R.id.tv_gongxian_rule);
        TextView tv_head_hint = view.findViewById(R.id.tv_head_hint);
        String greyHint = "(只展示实名认证用户)";
        // The span styles only the greyHint part of the combined text. The hint text is drawn in
        // #8997AE at size 12, and "直推好友" keeps the view's own style.
        UIUtils.setColorSizeSpan(tv_head_hint, "直推好友" + greyHint, greyHint, Color.parseColor("#8997AE"), 12);
        tv_gongxian_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GongxianRuleDialog dialog = new GongxianRuleDialog(mActivity);
                dialog.show();
            }
        });
        // The counts are requested once the header views exist, because the getInfo callbacks
        // write straight into them.
        getInfo();
        return view;
    }


    private void getInfo() {
        // The user-info request and the wallet request run independently, and either may finish
        // first. Each one writes only its own header views.
        CommonApi.getUserInfo(rxManager, new BaseCallback<UserBean>() {
            @Override
            public void response(UserBean user) {
                // One_invite_num fills tv_gift_num and Two_invite_num fills tv_jd_num.
                tv_gift_num.setText(user.getOne_invite_num() + "");
                tv_jd_num.setText(user.getTwo_invite_num() + "");
            }
        });

        // The balance of the "gxz" wallet is formatted by ConvertUtils.subToTwo before it is shown
        // in tv_gongxian_num.
        RetrofitClient.createApi(ApiStore.class).getWallet("gxz").compose(RxHelper.handleResult()).subscribe(new BaseObserver<ZichanItemBean>(null) {
            @Override
            protected void onSuccess(ZichanItemBean data) {
                tv_gongxian_num.setText(ConvertUtils.subToTwo(data.getBalance()));
            }
        });

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_extension;
    }

}
