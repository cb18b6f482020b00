/*
 * Shows one task loaded by id, lets the user claim or submit it from the bottom button, and
 * previews its describe and require images. toTaskDetailActivity puts the id extra, and initUi
 * reads it, registers a clipboard listener and attaches two horizontal image adapters. initData
 * then fetches the task, stores it in taskDetailBean and hands it to setUi, which fills the views
 * and sets the button by state. Claiming refetches through initData, and a TaskTimeSuccess event
 * from PlayTaskVideoActivity can enable the button.
 */
package com.example.weimiao.navy.task;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.EmptyUtils;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.WebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.Preview.PreUtils;
import com.example.common.WmstoreSP;
import com.example.common.bean.TaskDetailBean;
import com.example.common.expandabletextview.ExpandableTextView;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.TimeUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskDetailActivity extends BaseActivity {

    /**
     * Both adapters are created in initUi and filled by setUi. describeImgsAdapter gets mActivity
     * because its click handler casts it back to this class.
     */
    private DescribeImgsAdapter describeImgsAdapter;

    private RequireImgsAdapter requireImgsAdapter;
    @BindView(R.id.rcy_describe_imgs)
    RecyclerView rcyDescribeImgs;
    @BindView(R.id.rcy_require_imgs)
    RecyclerView rcyRequireImgs;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    TaskDetailBean taskDetailBean;
    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_lianjie)
    TextView tv_lianjie;
    @BindView(R.id.ll_link)
    LinearLayout ll_link;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_limit_expire)
    TextView tvLimitExpire;
    @BindView(R.id.tv_limit_check_time)
    TextView tvLimitCheckTime;
    @BindView(R.id.tag_limit_times)
    TextView tagLimitTimes;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expand_text_view;

    @BindView(R.id.btn_bot)
    LinearLayout btn_bot;
    @BindView(R.id.tv_btn_name)
    TextView tv_btn_name;
    /**
     * Task id taken from the intent. It stays null when no "id" extra is given, and initData sends
     * it unchanged.
     */
    private String id;
    /**
     * The system clipboard, fetched in initUi before the listener is registered. onDestroy uses it
     * to remove that listener.
     */
    ClipboardManager manager;

    public static void toTaskDetailActivity(Context context, String taskId) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("id", taskId);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        // manager has to exist before registerClipEvents adds the copy listener to it.
        manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        registerClipEvents();

        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        base_title.setDefalutTtitle("任务详情");
        describeImgsAdapter = new DescribeImgsAdapter(R.layout.item_round, mActivity);
        requireImgsAdapter = new RequireImgsAdapter(R.layout.item_round);
        rcyDescribeImgs.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rcyRequireImgs.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rcyDescribeImgs.setAdapter(describeImgsAdapter);
        rcyRequireImgs.setAdapter(requireImgsAdapter);
    }

    @Override
    public void initData() {
        // Uses the id and the adapters set in initUi. Each success replaces taskDetailBean and
        // redraws the whole screen, which is how claiming refreshes the page.
        RetrofitClient.createApi(ApiStore.class)
                .getTaskById(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<TaskDetailBean>(rxManager) {
                    @Override
                    protected void onSuccess(TaskDetailBean taskDetailBean) {
                        TaskDetailActivity.this.taskDetailBean = taskDetailBean;
                        setUi(taskDetailBean);
                    }
                });
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.btn_bot, R.id.tv_link})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_bot:
                // Only state -2 (claim) and state 0 (submit) act. For any other state, or before the
                // task has loaded, a click does nothing, even if TaskTimeSuccess has enabled the
                // button.
                if (taskDetailBean == null) {
                    break;
                }
                if (taskDetailBean.getState() == -2) {
                    plazatask();
                } else if (taskDetailBean.getState() == 0) {//提交任务
                    UpdataTaskActivity.toUpdataTaskActivity(mActivity, taskDetailBean);
                }
                break;
            case R.id.tv_link:
                // setUi only makes the link row visible when the task has a link.
                WebActivity.startToWEBActivity(mActivity, taskDetailBean.getLink().getLink_url(), "链接详情");
                break;
        }
    }

    //领取任务
    private void plazatask() {
        // Claims the loaded task by the id in taskDetailBean, not by the id extra.
        RetrofitClient.createApi(ApiStore.class).getPlazaTask(taskDetailBean.getId()).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(rxManager, false) {

            @Override
            protected void onSuccess(Object o) {
                ToastUtils.show("领取成功");
                // RefreshTask is posted for other subscribers, and initData refetches this task so
                // setUi redraws the button for its new state.
                EventBus.getDefault().post(new KSEventBusBean.RefreshTask());
                initData();
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
            }
        });

    }

    private void setUi(TaskDetailBean bean) {
        // States -3, -1, 1, 2, 3 and 4 disable the button and show a status text, while -2 and 0
        // enable it. A code outside this list leaves the button and its label as they were.
        if (bean.getState() == -3) {
            btn_bot.setEnabled(false);
            tv_btn_name.setEnabled(false);
            tv_btn_name.setText("已领完");
        } else if (bean.getState() == -2) {
            btn_bot.setEnabled(true);
            tv_btn_name.setEnabled(true);
            tv_btn_name.setText("领取任务");
        } else if (bean.getState() == -1) {
            btn_bot.setEnabled(false);
            tv_btn_name.setEnabled(false);
            tv_btn_name.setText("已结束");
        } else if (bean.getState() == 1) {
            btn_bot.setEnabled(false);
            tv_btn_name.setEnabled(false);
            tv_btn_name.setText("审核中");
        } else if (bean.getState() == 3) {
            btn_bot.setEnabled(false);
            tv_btn_name.setEnabled(false);
            tv_btn_name.setText("已完成");
        } else if (bean.getState() == 4) {
            btn_bot.setEnabled(false);
            tv_btn_name.setEnabled(false);
            tv_btn_name.setText("已驳回");
        } else if (bean.getState() == 0) {
            btn_bot.setEnabled(true);
            tv_btn_name.setEnabled(true);
            tv_btn_name.setText("提交任务");
        } else if (bean.getState() == 2) {
            btn_bot.setEnabled(false);
            tv_btn_name.setEnabled(false);
            tv_btn_name.setText("已取消");
        }
        // The header image reuses the first require image.
        GlideUtil.loadImage(imgHead, bean.getRequire().getImages().get(0).getFilename(), mActivity, 0);
        tvName.setText(bean.getName());
        tvUnitPrice.setText(bean.getUnit_price() + "金豆");
        // With no end time the row is hidden. For an ended task (state -1) it shows a fixed label,
        // and for any other state it shows the remaining time from TimeUtils.getDatePoor followed
        // by a suffix.
        if (EmptyUtils.isEmpty(bean.getEnd_time())) {
            tvEndTime.setVisibility(View.GONE);
        } else {
            if (bean.getState() == -1) {
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText("已结束");
            } else {
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText(TimeUtils.getDatePoor(bean.getEnd_time()) + "后结束");
            }
        }
        tagLimitTimes.setText("每人可以做" + bean.getLimit_times() + "次");
        tvLimitExpire.setText("须" + bean.getLimit_expire() + "小时内完成");
        tvLimitCheckTime.setText("完成后" + bean.getLimit_check_time() + "h内审核");
        expand_text_view.setText(bean.getDescribe().getText());
        describeImgsAdapter.setNewData(bean.getDescribe().getImages());
        // Without a link the row is hidden, which also keeps tv_link from being tapped.
        if (EmptyUtils.isEmpty(bean.getLink())) {
            ll_link.setVisibility(View.GONE);
        } else {
            ll_link.setVisibility(View.VISIBLE);
            tvLink.setText(bean.getLink().getLink_name());
        }
        tvRequire.setText(bean.getRequire().getText());
        requireImgsAdapter.setNewData(bean.getRequire().getImages());
        // This listener is replaced on every setUi call. It builds full URLs by prefixing
        // WmstoreSP.QnUrl() to each filename and opens the preview at the tapped position; for
        // example, tapping the second of three images passes position 1.
        requireImgsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> images = new ArrayList<>();
                for (TaskDetailBean.RequireBean.ImagesBeanX bean : requireImgsAdapter.getData()) {
                    images.add(WmstoreSP.QnUrl() + bean.getFilename());
                }
                PreUtils.toPreMore(rcyRequireImgs,
                        images, false, mActivity, position);
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_detail;
    }

    /**
     * Holds the last value carried by a TaskTimeSuccess event.
     */
    private boolean isSuccess = false;

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        if (event instanceof KSEventBusBean.TaskTimeSuccess) {
            isSuccess = ((KSEventBusBean.TaskTimeSuccess) event).isSuccess;
            // Only a true value changes the button, and a false one leaves it as setUi set it.
            if (((KSEventBusBean.TaskTimeSuccess) event).isSuccess) {
                btn_bot.setEnabled(true);
                tv_btn_name.setEnabled(true);
            }
        }
    }

    /**
     * Runs on clipboard changes while registered, and acts only when the first clip item has text.
     */
    ClipboardManager.OnPrimaryClipChangedListener copy = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            if (manager.hasPrimaryClip() &&
                    manager.getPrimaryClip().getItemCount() > 0 &&
                    manager.getPrimaryClip().getItemAt(0).getText() != null) {
                showMessage("复制成功");
                // Setting each view's current text again resets any text selection left in it
                // after copying.
                tvRequire.setText(tvRequire.getText().toString());
                expand_text_view.setText(expand_text_view.getText());
            }
        }
    };

    /**
     * 注册粘切板的监听
     */
    private void registerClipEvents() {
        manager.addPrimaryClipChangedListener(copy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener pairs with registerClipEvents in initUi; without it, the clipboard
        // service would keep calling into this destroyed activity.
        manager.removePrimaryClipChangedListener(copy);
    }
}
