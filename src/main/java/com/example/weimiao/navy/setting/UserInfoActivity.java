/*
 * Profile screen for the stored user: avatar, name, gender and signature. onResume redraws the
 * values from the locally stored user bean each time the screen returns, which picks up edits made
 * in SignActivity and ReviseNameActivity when they update that bean. An avatar change runs the
 * photo picker, then an upload that yields a URL, then a profile update and an event for other
 * screens. A gender change sends the chosen index directly.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.example.common.WmstoreSP;
import com.example.common.bean.UserBean;
import com.example.common.tool.NoDoubleClickListener;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.PhotoPickUtils;
import com.example.common.widgets.BottomDialog;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.CommonApi;
import com.example.weimiao.navy.release.QnUploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息
 */

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.head_img)
    RoundedImageView headImg;
    @BindView(R.id.name_et)
    TextView nameEt;
    @BindView(R.id.sex_tx)
    TextView sexTx;
    @BindView(R.id.sign_tx)
    TextView signTx;
    @BindView(R.id.sign_ll)
    LinearLayout signLl;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("个人资料");
    }

    @Override
    public void initData() {
        headImg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the first picked item is used, and its getCutPath value is what gets
                // uploaded; cancelling does nothing.
                PhotoPickUtils.pickSingle(mActivity, true, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        uploadImg(result.get(0).getCutPath());
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
        sexTx.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // List order defines the value sent to the server: 保密 is 0, 男 is 1 and 女 is 2.
                final List<String> list = new ArrayList<>();
                list.add("保密");
                list.add("男");
                list.add("女");
                final BottomDialog dialog = new BottomDialog(mActivity,list);
                dialog.show();
                dialog.setItemClickListener(new BottomDialog.ItemClickListener() {
                    @Override
                    public void itemClick(int position, String str) {
                        dialog.dismiss();
                        changeSex(position);
                        // The label changes at once, before the server answers, so a failed update
                        // leaves the new choice on screen until onResume reloads the stored value.
                        sexTx.setText(str);
                    }
                });
            }
        });
        signLl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startNewActivity(SignActivity.class);
            }
        });
        nameEt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startNewActivity(ReviseNameActivity.class);
            }
        });

    }

    private void changeSex(int position) {
        Map<String, Object> map = new HashMap<>();
        // The gender is sent as the raw list index with no mapping, so choosing 女 sends gender 2.
        map.put("gender", position);
        CommonApi.upDataUserInfo(rxManager, map, new BaseCallback() {
            @Override
            public void response(Object result) {
                showMessage("性别修改成功");

            }
        });
    }

    /**
     * 修改头像
     */
    private void uploadImg(String path) {
        QnUploadHelper.uploadPic(path, new BaseCallback<String>() {
            @Override
            public void response(String url) {
                // An empty URL from the upload stops the chain silently, so no profile update or
                // event follows.
                if (EmptyUtils.isNotEmpty(url)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("avatar", url);
                    CommonApi.upDataUserInfo(rxManager, map, new BaseCallback() {
                        @Override
                        public void response(Object result) {
                            // The image is reloaded from the stored user bean rather than from
                            // url, so it shows the new avatar only if the stored bean already
                            // holds it.
                            GlideUtil.loadUserImage(headImg, WmstoreSP.getUserBean().getAvatar(), mActivity);
                            showMessage("头像修改成功");
                            // Posting UpdataHeadImg lets subscribers elsewhere refresh their copy
                            // of the avatar.
                            EventBus.getDefault().post(new KSEventBusBean.UpdataHeadImg());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fields are overwritten only with non-empty values, so an empty name, gender or sign
        // keeps whatever text the view already had.
        if (EmptyUtils.isNotEmpty(WmstoreSP.getUserBean())) {
            UserBean bean = WmstoreSP.getUserBean();
            GlideUtil.loadUserImage(headImg, bean.getAvatar(), mActivity);
            if (EmptyUtils.isNotEmpty(bean.getName())) {
                nameEt.setText(bean.getName());
            }
            if (EmptyUtils.isNotEmpty(bean.getSexName())) {
                sexTx.setText(bean.getSexName());
            }
            if (EmptyUtils.isNotEmpty(bean.getSign())) {
                signTx.setText(bean.getSign());
            }
        }
    }
}
