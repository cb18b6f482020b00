package com.base.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseCore;
import com.kotlin.core.fastbase.R;

/**
 * Title bar: back area on the left (finishes the host activity unless another listener is set),
 * title in the centre, an optional text action on the right, and a bottom line.
 */
public class BaseTitleBar extends FrameLayout {
    public RelativeLayout rl_content;
    public RelativeLayout rlLeft;
    public ImageView imgLeft;
    public TextView tvCenter;
    public RelativeLayout rlRight;
    public TextView tvRight;
    private View line;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_title_bar, this, true);
        rl_content = findViewById(R.id.rl_title_content);
        rlLeft = findViewById(R.id.rl_title_left);
        imgLeft = findViewById(R.id.img_title_left);
        tvCenter = findViewById(R.id.tv_title_center);
        rlRight = findViewById(R.id.rl_title_right);
        tvRight = findViewById(R.id.tv_title_right);
        line = findViewById(R.id.view_title_line);
        // App-wide look set through BaseCore.
        if (BaseCore.backImg != 0) {
            imgLeft.setImageResource(BaseCore.backImg);
        }
        if (EmptyUtils.isNotEmpty(BaseCore.titleColor)) {
            tvCenter.setTextColor(Color.parseColor(BaseCore.titleColor));
        }
        rlLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setDefalutTtitle(String title) {
        tvCenter.setText(title);
    }

    /**
     * Title plus a text action on the right; the whole right area takes the click.
     */
    public void setDefalutTtitle(String title, String rightText, View.OnClickListener listener) {
        tvCenter.setText(title);
        tvRight.setText(rightText);
        rlRight.setVisibility(View.VISIBLE);
        rlRight.setOnClickListener(listener);
    }

    public void setLineVisible(boolean visible) {
        line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
