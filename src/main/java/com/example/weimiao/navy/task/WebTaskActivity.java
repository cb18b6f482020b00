/*
 * Web page screen with an optional countdown. When an audit_time extra is present, the circle
 * progress animates toward 100 with a duration derived from that value. Reaching 100 swaps in the
 * success icon. When the screen is destroyed it posts TaskTimeSuccess with whether 100 was
 * reached. Without audit_time the progress is shown complete at once and no event is posted.
 */
package com.example.weimiao.navy.task;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.ui.WebActivity;
import com.example.common.widgets.CircleProgressView;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;

import org.greenrobot.eventbus.EventBus;

public class WebTaskActivity extends WebActivity {


    @BindView(R.id.progress)
    CircleProgressView circle_progress;
    @BindView(R.id.img_progress)
    ImageView imgProgress;

    /**
     * The empty string means no countdown. initUi overwrites it only when the intent carries the
     * extra.
     */
    private String audit_time = "";
    /**
     * The last progress value reported by the animation. onDestroy compares it with 100.
     */
    private int mProgress;

    public static void startToWebTaskActivity(Context context, String url, String title, String audit_time) {
        if (url != null && url.startsWith("www")) {
            url = "http://" + url;
        }

        Intent intent = new Intent(context, WebTaskActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("audit_time", audit_time);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        if (getIntent().hasExtra("audit_time")) {
            audit_time = getIntent().getStringExtra("audit_time");
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (EmptyUtils.isNotEmpty(audit_time)) {
            // audit_time must be a whole number: "30" passes 30000 as the duration argument, and
            // non-numeric text makes Integer.parseInt throw NumberFormatException.
            circle_progress.startAnimProgress(100, Integer.parseInt(audit_time) * 1000);
            circle_progress.setOnAnimProgressListener(new CircleProgressView.OnAnimProgressListener() {
                @Override
                public void valueUpdate(int progress) {
                    mProgress = progress;
                    // imgProgress is null-checked because progress updates can still arrive after
                    // the views are unbound.
                    if (progress == 100 && imgProgress != null) {
                        imgProgress.setImageResource(R.drawable.icon_task_succeed);
                    }
                }
            });


        } else {
            // Without a countdown, the progress and icon show completion at once.
            circle_progress.setCurrent(100);
            imgProgress.setImageResource(R.drawable.icon_task_succeed);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EmptyUtils.isNotEmpty(audit_time)) {

            // true only if the animation reported exactly 100 before the screen closed. An early
            // exit posts false.
            EventBus.getDefault().post(new KSEventBusBean.TaskTimeSuccess(mProgress == 100));

        }
        // Releases the progress view's resources when it is still bound.
        if (circle_progress != null) {
            circle_progress.destroy();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_task;
    }
}
