/*
 * Shows the release dialog, built from the dialog_release layout and placed at the bottom of the
 * screen. Its views are injected into the annotated fields by ReleaseDialog_ViewBinding. The only
 * behaviour wired here is the close icon dismissing the dialog.
 */
package com.example.weimiao.navy.release;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.weimiao.R;

public class ReleaseDialog extends WmBaseDialog {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.img_gou)
    ImageView imgGou;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_hongbao)
    RelativeLayout rlHongbao;
    @BindView(R.id.tv_hd_count)
    TextView tvHdCount;
  @BindView(R.id.bt)
    Button bt;
  @BindView(R.id.img_close)
  ImageView imgClose;
    public ReleaseDialog(Context context) {
        // Gravity.BOTTOM is handed to the base dialog so that it can place the window at the
        // bottom.
        super(context, Gravity.BOTTOM);
    }


    @Override protected void initView() {
      // Only the close image gets a listener here, and clicking it dismisses the dialog.
      imgClose.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dismiss();
        }
      });
    }

    @Override protected int getContentView() {
        return R.layout.dialog_release;
    }
}
