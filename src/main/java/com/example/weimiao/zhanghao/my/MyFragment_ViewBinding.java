/*
 * Connects a MyFragment to the views of its inflated layout. The constructor finds each required
 * id under the source view, casts it to the type of the matching fragment field and stores it
 * there. For most of these views it also installs a debouncing click listener that passes the
 * tapped view to the fragment's single onViewClicked method. The views that get listeners are also
 * kept in this object's own fields so that unbind can detach those listeners later. Create the
 * binder only after the layout exists, and call unbind once, since a second call throws; after
 * unbind, every fragment field this binder set is null.
 */
package com.example.weimiao.zhanghao.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.common.widgets.TwoTextview;
import com.example.weimiao.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so callers can hold the binder as that interface and release
 * the bindings without knowing the fragment type.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set in the constructor and cleared by unbind, where a null value means the
   * bindings were already released.
   */
  private MyFragment target;

  /**
   * Each of these View fields keeps the exact view that received a click listener, one per
   * clickable id. unbind needs them because it nulls the fragment's own fields before it reaches
   * the listeners.
   */
  private View flMessageView;

  private View imgUserView;

  private View imgVipInfoView;

  private View llInfoView;

  private View tvDongtaiView;

  private View tvFanView;

  private View tvFollowView;

  private View flOrderView;

  private View tvWallteView;

  private View tvJiaoyiView;

  private View tvTuiguangView;

  private View imgWakuangView;

  private View tvWaluangView;

  private View flMyFabuView;

  private View flMyShengheView;

  private View flMyLingquView;

  private View tvInviteFriendView;

  private View tvMyShimingView;

  private View tvMyGiftView;

  private View tvDaijingjuanView;

  private View tvAddressView;

  private View tvPassView;

  private View tvAboutmeView;

  private View tvSettingView;

  private View tvShopZhuView;

  private View tvCityServeView;

  private View tvGameView;

  private View tvChoujiangView;

  /**
   * Every lookup is required. If an id is missing from source, or the view found is not of the
   * requested class, the ButterKnife helper throws and the remaining bindings are never made,
   * which leaves the fragment partly bound. The quoted description strings only appear in those
   * error messages.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns a plain View, which is then both
    // cast for the fragment field and kept here so its listener can be removed.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_message, "field 'flMessage' and method 'onViewClicked'");
    target.flMessage = Utils.castView(view, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
    flMessageView = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind sets the listener to null. ButterKnife's debouncing base class drops any click on a
    // debounced view that arrives before its posted re-enable runs, so two taps within the same
    // frame reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method and passes the tapped view, so the
        // fragment has to tell the views apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewClicked'");
    // The cast checks against RoundedImageView from the makeramen library, so the layout must
    // declare that class or a subclass of it at img_user.
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", RoundedImageView.class);
    imgUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A display-only view, found and cast in one call with findRequiredViewAsType. It gets no
    // listener, so it has no retained field and unbind only nulls the fragment field.
    target.imgVipLevel = Utils.findRequiredViewAsType(source, R.id.img_vip_level, "field 'imgVipLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_vip_info, "field 'img_vip_info' and method 'onViewClicked'");
    // The fragment field keeps its underscore name. The description string is used only in error
    // messages and has no effect on the binding itself.
    target.img_vip_info = Utils.castView(view, R.id.img_vip_info, "field 'img_vip_info'", ImageView.class);
    imgVipInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dongtai, "field 'tvDongtai' and method 'onViewClicked'");
    // The dongtai, fan and follow entries are TwoTextview widgets from the common module, so
    // castView fails if the layout declares any of them with another class.
    target.tvDongtai = Utils.castView(view, R.id.tv_dongtai, "field 'tvDongtai'", TwoTextview.class);
    tvDongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan, "field 'tvFan' and method 'onViewClicked'");
    target.tvFan = Utils.castView(view, R.id.tv_fan, "field 'tvFan'", TwoTextview.class);
    tvFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TwoTextview.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_shengji is display-only even though it sits among the clickable entries, so it gets
    // neither a listener nor a retained field.
    target.tvShengji = Utils.findRequiredViewAsType(source, R.id.tv_shengji, "field 'tvShengji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_order, "field 'flOrder' and method 'onViewClicked'");
    target.flOrder = Utils.castView(view, R.id.fl_order, "field 'flOrder'", FrameLayout.class);
    flOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here down, every entry except scrollView uses the same clickable pattern: look up,
    // cast, retain, listen. Each new clickable entry needs a matching retained field plus both
    // clean-up lines in unbind, or its listener keeps the fragment reachable.
    view = Utils.findRequiredView(source, R.id.tv_wallte, "field 'tvWallte' and method 'onViewClicked'");
    target.tvWallte = Utils.castView(view, R.id.tv_wallte, "field 'tvWallte'", TextView.class);
    tvWallteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaoyi, "field 'tvJiaoyi' and method 'onViewClicked'");
    target.tvJiaoyi = Utils.castView(view, R.id.tv_jiaoyi, "field 'tvJiaoyi'", TextView.class);
    tvJiaoyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuiguang, "field 'tvTuiguang' and method 'onViewClicked'");
    target.tvTuiguang = Utils.castView(view, R.id.tv_tuiguang, "field 'tvTuiguang'", TextView.class);
    tvTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // imgWakuang and tvWaluang are separate clickable views with their own ids, so onViewClicked
    // receives different views for them and must match both ids if they should act alike.
    view = Utils.findRequiredView(source, R.id.img_wakuang, "field 'imgWakuang' and method 'onViewClicked'");
    target.imgWakuang = Utils.castView(view, R.id.img_wakuang, "field 'imgWakuang'", ImageView.class);
    imgWakuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waluang, "field 'tvWaluang' and method 'onViewClicked'");
    target.tvWaluang = Utils.castView(view, R.id.tv_waluang, "field 'tvWaluang'", TextView.class);
    tvWaluangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my_fabu, "field 'flMyFabu' and method 'onViewClicked'");
    target.flMyFabu = Utils.castView(view, R.id.fl_my_fabu, "field 'flMyFabu'", FrameLayout.class);
    flMyFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my_shenghe, "field 'flMyShenghe' and method 'onViewClicked'");
    target.flMyShenghe = Utils.castView(view, R.id.fl_my_shenghe, "field 'flMyShenghe'", FrameLayout.class);
    flMyShengheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my_lingqu, "field 'flMyLingqu' and method 'onViewClicked'");
    target.flMyLingqu = Utils.castView(view, R.id.fl_my_lingqu, "field 'flMyLingqu'", FrameLayout.class);
    flMyLingquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onViewClicked'");
    target.tvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    tvInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_shiming, "field 'tvMyShiming' and method 'onViewClicked'");
    target.tvMyShiming = Utils.castView(view, R.id.tv_my_shiming, "field 'tvMyShiming'", TextView.class);
    tvMyShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_gift, "field 'tvMyGift' and method 'onViewClicked'");
    target.tvMyGift = Utils.castView(view, R.id.tv_my_gift, "field 'tvMyGift'", TextView.class);
    tvMyGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daijingjuan, "field 'tvDaijingjuan' and method 'onViewClicked'");
    target.tvDaijingjuan = Utils.castView(view, R.id.tv_daijingjuan, "field 'tvDaijingjuan'", TextView.class);
    tvDaijingjuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutme, "field 'tvAboutme' and method 'onViewClicked'");
    target.tvAboutme = Utils.castView(view, R.id.tv_aboutme, "field 'tvAboutme'", TextView.class);
    tvAboutmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_zhu, "field 'tvShopZhu' and method 'onViewClicked'");
    target.tvShopZhu = Utils.castView(view, R.id.tv_shop_zhu, "field 'tvShopZhu'", TextView.class);
    tvShopZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_serve, "field 'tvCityServe' and method 'onViewClicked'");
    target.tvCityServe = Utils.castView(view, R.id.tv_city_serve, "field 'tvCityServe'", TextView.class);
    tvCityServeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game, "field 'tvGame' and method 'onViewClicked'");
    target.tvGame = Utils.castView(view, R.id.tv_game, "field 'tvGame'", TextView.class);
    tvGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choujiang, "field 'tvChoujiang' and method 'onViewClicked'");
    target.tvChoujiang = Utils.castView(view, R.id.tv_choujiang, "field 'tvChoujiang'", TextView.class);
    tvChoujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // scrollView is bound last and gets no listener. Because a failed lookup throws, a missing
    // scrollView id only shows up after all the click listeners above are already installed.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Releases the fragment's references to its views, then the views' references to the fragment
   * held by their listeners.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws because the first call clears this.target. The local copy lets the rest
    // of the method keep working on the fragment after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment, including the display-only ones, so a
    // fragment that outlives its view does not keep the old view tree reachable through these
    // fields.
    target.flMessage = null;
    target.imgUser = null;
    target.imgVipLevel = null;
    target.img_vip_info = null;
    target.tvUsername = null;
    target.tvId = null;
    target.tvSign = null;
    target.llInfo = null;
    target.tvDongtai = null;
    target.tvFan = null;
    target.tvFollow = null;
    target.tvShengji = null;
    target.flOrder = null;
    target.tvWallte = null;
    target.tvJiaoyi = null;
    target.tvTuiguang = null;
    target.imgWakuang = null;
    target.tvWaluang = null;
    target.flMyFabu = null;
    target.flMyShenghe = null;
    target.flMyLingqu = null;
    target.tvInviteFriend = null;
    target.tvMyShiming = null;
    target.tvMyGift = null;
    target.tvDaijingjuan = null;
    target.tvAddress = null;
    target.tvPass = null;
    target.tvAboutme = null;
    target.tvSetting = null;
    target.tvShopZhu = null;
    target.tvCityServe = null;
    target.tvGame = null;
    target.tvChoujiang = null;
    target.scrollView = null;

    // Clearing each listener removes the anonymous listener that captured the fragment. Without
    // this, a view tree still referenced elsewhere could call onViewClicked on a fragment whose
    // view fields are null. The retained fields are used here because the fragment's copies were
    // nulled above.
    flMessageView.setOnClickListener(null);
    flMessageView = null;
    imgUserView.setOnClickListener(null);
    imgUserView = null;
    imgVipInfoView.setOnClickListener(null);
    imgVipInfoView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    tvDongtaiView.setOnClickListener(null);
    tvDongtaiView = null;
    tvFanView.setOnClickListener(null);
    tvFanView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    flOrderView.setOnClickListener(null);
    flOrderView = null;
    tvWallteView.setOnClickListener(null);
    tvWallteView = null;
    tvJiaoyiView.setOnClickListener(null);
    tvJiaoyiView = null;
    tvTuiguangView.setOnClickListener(null);
    tvTuiguangView = null;
    imgWakuangView.setOnClickListener(null);
    imgWakuangView = null;
    tvWaluangView.setOnClickListener(null);
    tvWaluangView = null;
    flMyFabuView.setOnClickListener(null);
    flMyFabuView = null;
    flMyShengheView.setOnClickListener(null);
    flMyShengheView = null;
    flMyLingquView.setOnClickListener(null);
    flMyLingquView = null;
    tvInviteFriendView.setOnClickListener(null);
    tvInviteFriendView = null;
    tvMyShimingView.setOnClickListener(null);
    tvMyShimingView = null;
    tvMyGiftView.setOnClickListener(null);
    tvMyGiftView = null;
    tvDaijingjuanView.setOnClickListener(null);
    tvDaijingjuanView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvAboutmeView.setOnClickListener(null);
    tvAboutmeView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvShopZhuView.setOnClickListener(null);
    tvShopZhuView = null;
    tvCityServeView.setOnClickListener(null);
    tvCityServeView = null;
    tvGameView.setOnClickListener(null);
    tvGameView = null;
    tvChoujiangView.setOnClickListener(null);
    tvChoujiangView = null;
  }
}
