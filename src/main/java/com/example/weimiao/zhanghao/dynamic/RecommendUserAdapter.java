/*
 * Binds recommended users into a single-layout row: avatar, certification badge, name, and a
 * follow button. The button's look follows each UserBean's apply status. Tapping it marks the bean
 * as applied and redraws the list, which switches that row to the disabled followed state.
 */
package com.example.weimiao.zhanghao.dynamic;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.core.net.RxManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.UserBean;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.R;
import com.example.weimiao.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecommendUserAdapter  extends BaseQuickAdapter<UserBean, com.chad.library.adapter.base.BaseViewHolder> {
    RxManager rxManager;

    public RecommendUserAdapter(RxManager rxManager) {
        super(R.layout.item_recommend_user);
        this.rxManager=rxManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean item) {
        // The avatar and certification badge are passed together, so GlideUtils can fill both from
        // the same UserBean.
        RoundedImageView img_head=helper.getView(R.id.img_head);
        ImageView img_certification=helper.getView(R.id.img_certification);
        TextView tv_detail=helper.getView(R.id.tv_detail);
        GlideUtils.loadUserImageV(img_head,item,mContext,img_certification);
        helper.setText(R.id.tv_name,item.getName());
        // Registered before the state branch below, but a disabled button receives no clicks, so
        // only unfollowed rows can trigger it.
        tv_detail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addFriend(item.getNumber());
                // The status is set on the local bean right after addFriend is called; it does not
                // wait for any result.
                item.setApply_status(true);
                // Rebinds every row, not just this one; the row then takes the enabled-false
                // branch below.
                notifyDataSetChanged();
            }
        });
        // Applied on every bind, so recycled views get the same alignment in both states.
        tv_detail.setGravity(Gravity.CENTER_VERTICAL);
        if(item.isApply_status()){
            //已关注
            tv_detail.setEnabled(false);
            tv_detail.setText("已关注");
            // Clears the add icon left by a previously bound unfollowed row that used this view.
            tv_detail.setCompoundDrawables(null,null,null,null);
        }else {
            tv_detail.setEnabled(true);
            tv_detail.setText("关注");
            // Restores the add icon for rows that are not yet followed, since a recycled view may
            // have had it removed.
            tv_detail.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext,R.drawable.icon_moment_add_default),null,null,null);
        }
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });


    }

    private void addFriend(String number) {
    }
}
