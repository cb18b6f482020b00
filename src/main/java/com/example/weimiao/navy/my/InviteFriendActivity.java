package com.example.weimiao.navy.my;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseActivity;
import com.example.common.WmstoreSP;
import com.example.common.bean.UserBean;
import com.example.common.qrcode.zxing.ZXingUtils;
import com.example.common.tool.NoDoubleClickListener;
import com.example.common.utils.BitmapUtils;
import com.example.common.utils.DeviceUtils;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.LogUtils;
import com.example.weimiao.R;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * Invite screen. It shows the user's invite code and a QR code for the invite URL, and can copy
 * the code or link and save a share image.
 */
public class InviteFriendActivity extends BaseActivity {


    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_copy_link)
    TextView tvCopyLink;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @Override
    public int getContentLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initUi() {

        // The title bar is made transparent and hidden, so img_back is the on-screen way back.
        TransparentBar(base_title);
        base_title.setVisibility(View.GONE);
        changeBarSyle(false);

    }

    @Override
    public void initData() {


        tvRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                InviteRuleActivity.toInviteRuleActivity(mActivity, WmstoreSP.getConfig().getInvite().getRule(), "邀请规则");
            }
        });


        img_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                finish();
            }
        });

        tvCopy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (DeviceUtils.copyClipboard(tvCode.getText().toString(), mActivity)) {
                    showMessage("复制成功");
                }
            }
        });

        tvCopyLink.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                copyLink();
            }
        });


        String invite_code = WmstoreSP.getUserBean().getInvite_code();


        tvCode.setText(invite_code);
        // The QR payload is the configured invite URL plus "?code=" and the invite code. copyLink
        // and saveSingleUrl build the same string, so all three must change together.
        ZXingUtils.createCodePic(WmstoreSP.getConfig().getInvite().getUrl() + "?code=" + invite_code, mActivity).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {

                // The image is set only for a non-empty bitmap. Errors are only logged, and the
                // image view is left as it was.
                if (EmptyUtils.isNotEmpty(bitmap)) {
                    imgCode.setImageBitmap(bitmap);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                LogUtils.e(throwable.getMessage());
            }
        });


        tvSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                saveSingleUrl();
            }
        });


    }

    @Override
    public boolean setStatusbarGrey() {
        return false;
    }

    private void copyLink() {
        String url = WmstoreSP.getConfig().getInvite().getUrl() + "?code=" + WmstoreSP.getUserBean().getInvite_code();
        if (EmptyUtils.isEmpty(url)) {
            showError("复制失败。");
        }
        if (DeviceUtils.copyClipboard(url, mActivity)) {
            showMessage("链接复制成功，可以发给朋友们了。");

        }

    }

    private void saveSingleUrl() {
        // Inflated with no parent, so it is sized and laid out by hand before being drawn to a
        // bitmap.
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.activity_invite_share, null);
        final TextView codeText = view.findViewById(R.id.tv_code);
        final TextView nameText = view.findViewById(R.id.tv_name);
        final ImageView img_code = view.findViewById(R.id.img_code);
        final ImageView img_head = view.findViewById(R.id.img_head);

        UserBean user = WmstoreSP.getUserBean();

        codeText.setText(user.getInvite_code());
        nameText.setText(user.getName());
        // A null avatar shows the bundled default image. An empty string still goes to
        // loadImageKs, and the later isEmpty check then skips the download.
        if(user.getAvatar()==null){

            img_head.setImageResource(R.drawable.head_img1_defauit);
        }else {
            GlideUtil.loadImageKs(mActivity, user.getAvatar(), img_head);
        }
        int width = DeviceUtils.getScreenWidth(mActivity);
        // Keeps a 375:667 ratio from the screen width with integer division. For example, 1080 px
        // wide gives 1080*667/375 = 1920 px.
        int height = width * 667 / 375;
        BitmapUtils.layoutView(
                view,
                width,
                height,
                0
        );


        final Flowable flowable = ZXingUtils.createCodePic(WmstoreSP.getConfig().getInvite().getUrl() + "?code=" + WmstoreSP.getUserBean().getInvite_code(), mActivity);


        // Without an avatar, the snapshot waits only for the QR code. With an avatar, the QR
        // subscription and the save run only inside the download's success callback.
        if (EmptyUtils.isEmpty(user.getAvatar())) {
            flowable.subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {

                    img_code.setImageBitmap(bitmap);
                    try {
                        // The view is captured only after this pause. The avatar path waits 800 ms
                        // instead.
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    BitmapUtils.saveBitmap(mActivity, BitmapUtils.loadBitmapFromView(view));

                }
            });
            return;
        }

        GlideUtil.downLoadImage(user.getAvatar(), mActivity, new GlideUtil.IsSuccess() {
            @Override
            public void success(Bitmap bitmap) {
                img_head.setImageBitmap(bitmap);

                flowable.subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {

                        img_code.setImageBitmap(bitmap);
                        try {
                            Thread.sleep(800);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        BitmapUtils.saveBitmap(mActivity, BitmapUtils.loadBitmapFromView(view));

                    }
                });

            }
        });


    }
}
