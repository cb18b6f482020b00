/*
 * Supplies the upper card pager with one inflated card view per VipBean in mData. Cards the user
 * owns show the signed-in user's name, avatar and remaining days; the rest show an opening hint.
 * The view returned from instantiateItem is itself the page key, which isViewFromObject compares
 * by identity and destroyItem removes from the container.
 */
package com.example.weimiao.zhanghao.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.common.WmstoreSP;
import com.example.common.bean.UserBean;
import com.example.common.bean.VipBean;
import com.example.common.utils.GlideUtil;
import com.example.weimiao.R;
import com.example.weimiao.navy.vip.VipbuyRecordActivity;

import java.util.List;

public class VipPageAdapter extends PagerAdapter {
    private Context mContext;

    public VipPageAdapter(Context context, List<VipBean> vipBeans) {
        this.mContext = context;
        this.mData = vipBeans;
    }

    /**
     * Read for the page count and for each card. A replaced list needs notifyDataSetChanged before
     * ViewPager picks it up.
     */
    public List<VipBean> mData;

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VipBean vipBean = mData.get(position);
        View inflate = View.inflate(mContext, R.layout.vip_vp_item, null);
        ImageView img_head = inflate.findViewById(R.id.img_head);
        ImageView img_vip_bg = inflate.findViewById(R.id.img_vip_bg);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_jilu = inflate.findViewById(R.id.tv_jilu);
        TextView tv_status = inflate.findViewById(R.id.tv_status);
        TextView tv_kaitong_hint = inflate.findViewById(R.id.tv_kaitong_hint);
        LinearLayout ll_user = inflate.findViewById(R.id.ll_user);
        // Owned cards show the avatar and user row and hide the hint; other cards do the reverse.
        if (vipBean.isOwned()) {
            tv_kaitong_hint.setVisibility(View.GONE);
            img_head.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.VISIBLE);
        } else {
            tv_kaitong_hint.setVisibility(View.VISIBLE);
            img_head.setVisibility(View.GONE);
            ll_user.setVisibility(View.GONE);
        }
        GlideUtil.loadImage(img_vip_bg, vipBean.getCover(), mContext);
        UserBean info = WmstoreSP.getUserBean();
        tv_status.setVisibility(View.VISIBLE);
        // Example: an owned level named X with 30 days reads X剩余30天, while unowned cards get an
        // empty status.
        if (vipBean.isOwned()) {
            tv_name.setText(WmstoreSP.getUserBean().getName());
            GlideUtil.loadUserImage(img_head, info.getAvatar(), mContext);
            tv_status.setText(vipBean.getName() + "剩余" + vipBean.getDays() + "天");
        } else {
            tv_status.setText("");
        }
        // The view must be in the container before it is returned, since ViewPager only tracks the
        // returned object.
        container.addView(inflate);
        // Every card, owned or not, opens the purchase record screen.
        tv_jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, VipbuyRecordActivity.class));
            }
        });
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
