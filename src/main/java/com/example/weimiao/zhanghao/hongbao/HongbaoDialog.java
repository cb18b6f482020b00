/*
 * Shows a centred dialog built from the dialog_hongbao layout, whose close image dismisses it.
 * initView looks up the layout's views, wires the close button and then calls initAd.
 */
package com.example.weimiao.zhanghao.hongbao;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.core.ui.BaseDialog;
import com.example.weimiao.R;

public class HongbaoDialog extends BaseDialog {
  /**
   * The activity given to the constructor is kept here and is also passed to BaseDialog.
   */
  Activity activity;
private static final String TAG="HongbaoDialog";
  public HongbaoDialog(Activity context) {
    // Gravity.CENTER is passed to BaseDialog as the dialog's placement.
    super(context, Gravity.CENTER);
    activity = context;
  }

  @Override protected void initView() {
    ImageView img_bg=findViewById(R.id.img_bg);
    ImageView img_close = findViewById(R.id.img_close);
    LinearLayout ll_center = findViewById(R.id.ll_center);
    TextView tv_amount = findViewById(R.id.tv_amount);
    TextView tv_hint = findViewById(R.id.tv_hint);

    img_close.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    initAd();
  }

  private void initAd() {

  }

  @Override protected int getContentView() {
    return R.layout.dialog_hongbao;
  }


}
