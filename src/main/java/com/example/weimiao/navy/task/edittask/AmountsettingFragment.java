/*
 * Collects a per-completion price and a count for a task, shows the resulting total, fee and
 * amount due, and publishes the task once a payment password is entered. The host must call
 * settaskItemBean before publishing, because that call supplies the bean and image lists that the
 * publish chain reads and fills. An optional TaskItemBean argument puts the screen in edit mode
 * and prefills both fields. Publishing runs in order: the button writes price, count and type into
 * the bean, the password dialog calls commit, describe images upload, then require images upload,
 * then updata posts the whole bean as JSON.
 */
package com.example.weimiao.navy.task.edittask;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseFragment;
import com.example.common.WmstoreSP;
import com.example.common.bean.FeeBean;
import com.example.common.bean.ImagesBean;
import com.example.common.bean.TaskItemBean;
import com.example.common.utils.BitmapUtils;
import com.example.common.utils.DefaultWacher;
import com.example.common.utils.DoubleUtil;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.release.LoadingDialog;
import com.example.weimiao.navy.release.QnUploadHelper;
import com.example.weimiao.utils.PayDialogManger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 金豆设置
 */
public class AmountsettingFragment extends BaseFragment {
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_shouxu)
    TextView tvShouxu;
    @BindView(R.id.tv_zongji)
    TextView tvZongji;
    @BindView(R.id.tv_xuzhifu)
    TextView tvXuzhifu;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.bt_fabu)
    Button btFabu;
    @BindView(R.id.ll_bot)
    LinearLayout ll_bot;
    @BindView(R.id.tv_info)
    TextView tv_info;

    TaskItemBean taskItemBean;
    /**
     * Set only by settaskItemBean and read by commit; require reads requireList the same way, so
     * that call must happen before publish.
     */
    private List<ImagesBean> describeList;
    private List<ImagesBean> requireList;
    private PayDialogManger payDialogManger;
    /**
     * Fee percentage as text from servicefee; setUi adds the fee lines only while this is
     * non-empty.
     */
    private String ratio;
    private LoadingDialog dialog;
    /**
     * Non-null only when getInstance received a bean, and then isRevise becomes true.
     */
    TaskItemBean xiugaitaskItemBean;//从列表里传过来的携带的bean
    private boolean isRevise=false;


    /**
     * A null value still stores the key, but initUi then finds null and stays out of edit mode.
     */
    public static AmountsettingFragment getInstance( TaskItemBean value) {
        AmountsettingFragment fragment = new AmountsettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskItemBean",value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_amount_setting;
    }

    @Override
    public void initUi() {
        //判断是否是修改 是则接受bean
        if (getArguments().containsKey("taskItemBean")) {
            xiugaitaskItemBean = (TaskItemBean) getArguments().getSerializable("taskItemBean");
            if (xiugaitaskItemBean != null ) {
                isRevise = true;
            }
        }
        // Prefill happens before the pay dialog exists; setdata touches only the two inputs and
        // the summary views.
        setdata();

        payDialogManger = new PayDialogManger();
        // Entering the password is the only path into commit and the upload chain.
        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String pwd) {
                commit(pwd);
            }
        });

    }

    private void setdata() {
        //是否是修改
        if (isRevise) {
            etPrice.setText(xiugaitaskItemBean.getUnit_price());
            etCount.setText(xiugaitaskItemBean.getTotal_times()+"");
            // Called directly so the totals show without relying on text watchers being attached
            // yet.
            setUi();//控制界面显示隐藏
        }
    }


    /**
     * Filenames starting with "/storage" count as local files still to upload, and all others are
     * kept as already uploaded; kept images go first and uploaded ones are appended after them.
     */
    private void commit(String pwd) {
        payDialogManger.hidePayDialog();
        dialog = new LoadingDialog(mActivity, "发布中...");
        dialog.show();
        // Stored on the bean so the password travels inside the JSON that updata serializes.
        taskItemBean.setPay_pass(pwd);
        List<ImagesBean> describlist = new ArrayList<>();
        List<ImagesBean> oldlist = new ArrayList<>();
        List<ImagesBean> newlist = new ArrayList<>();
        for (ImagesBean imagesBean : describeList) {
            if (!imagesBean.getFilename().startsWith("/storage")) {
                oldlist.add(imagesBean);
            } else {
                newlist.add(imagesBean);
            }
        }
        describlist.addAll(oldlist);
        // With nothing to upload, the chain moves straight on to the require images.
        if (newlist.size()==0){
            taskItemBean.getDescribe().setImages(describlist);
            require();
        }else {
            upIMG(newlist, new BaseCallback<List<ImagesBean>>() {
                @Override
                public void response(List<ImagesBean> value) {
                    describlist.addAll(value);
                    taskItemBean.getDescribe().setImages(describlist);
                    require();
                }
            });
        }
    }

    /**
     * Same split and upload as commit but for the require images, and it runs only after the
     * describe images are set, then hands off to updata.
     */
    private void require() {
        List<ImagesBean> requirelist = new ArrayList<>();
        List<ImagesBean> oldlist = new ArrayList<>();
        List<ImagesBean> newlist = new ArrayList<>();
        for (ImagesBean imagesBean : requireList) {
            if (!imagesBean.getFilename().startsWith("/storage")){
                oldlist.add(imagesBean);
            }else {
                newlist.add(imagesBean);
            }
        }
        requirelist.addAll(oldlist);
        if (newlist.size()==0){
            taskItemBean.getRequire().setImages(requirelist);
            updata();
        }else {
            upIMG(newlist, new BaseCallback<List<ImagesBean>>() {
                @Override
                public void response(List<ImagesBean> value) {
                    requirelist.addAll(value);
                    taskItemBean.getRequire().setImages(requirelist);
                    updata();
                }
            });
        }

    }

    /**
     * Uploads each local image and builds a new ImagesBean with the mime type, the width and
     * height read from the local file, and the returned filename. The callback fires once every
     * upload has succeeded, and the list order follows upload completion, not input order. A
     * failed upload closes the dialog and shows 上传失败.
     */
    private void upIMG(List<ImagesBean> localImages, BaseCallback<List<ImagesBean>> baseCallback) {
        List<ImagesBean> newList = new ArrayList<>();
        for (int i = 0; i < localImages.size(); i++) {
            ImagesBean images = new ImagesBean();
            images.setMime(localImages.get(i).getMime());
            // Size is read from the local file before upload: index 0 is the width and index 1 the
            // height.
            int[] imageWidthHeight = BitmapUtils.getImageWidthHeight(localImages.get(i).getFilename());
            images.setHeight(imageWidthHeight[1] + "");
            images.setWidth(imageWidthHeight[0] + "");
            QnUploadHelper.uploadPic(localImages.get(i).getFilename(), new BaseCallback<String>() {
                @Override
                public void response(String value) {
                    images.setFilename(value);
                    // An empty result is not added, so the count can no longer reach the input
                    // size and the final callback does not fire.
                    if (EmptyUtils.isNotEmpty(value)) newList.add(images);
                    // Completion is detected by counting successful results, not by tracking which
                    // upload finished.
                    if (newList.size() == localImages.size()) {
                        baseCallback.response(newList);
                    } else if (EmptyUtils.isEmpty(value)) {
                        // Dismissal is posted to the UI thread so it works on whichever thread
                        // delivers the upload result.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        showError("上传失败");
                    }
                }
            });
        }
    }

    /**
     * Serializes the whole bean with Gson, so the password, type, price, count and, in edit mode,
     * task_id all go in one request.
     */
    private void updata() {
        Gson gson = new Gson();
        String json = gson.toJson(taskItemBean);
        RetrofitClient.createApi(ApiStore.class)
                .postPlazaTasks(JsonPostUtil.getJson(json))
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(rxManager, false) {
            @Override
            protected void onSuccess(Object value) {
                if (dialog != null)
                    dialog.dismiss();
                // The RefreshTask event is posted before the activity finishes, so subscribers can
                // reload their task lists.
                EventBus.getDefault().post(new KSEventBusBean.RefreshTask());
                mActivity.showMessage("发布任务成功，请耐心等待后台审核");
                mActivity.finish();
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                if (dialog != null)
                    dialog.dismiss();
                // Failure keeps the screen open and passes the server code and message to a
                // dialog, so the user can retry.
                payDialogManger.initCommonDialog(mActivity, code, msg);

            }
        });

    }

    /**
     * Loads the fee settings once; the info line depends on membership: no member shows ratio and
     * g_ratio, gold shows ratio and b_ratio, black shows ratio alone, and any other level shows
     * nothing.
     */
    @Override
    public void initData() {
        RetrofitClient.createApi(ApiStore.class)
                .servicefee()
                .compose(RxHelper.<FeeBean>handleResult()).subscribe(new BaseObserver<FeeBean>(rxManager) {
            @Override
            protected void onSuccess(FeeBean value) {
                ratio = value.getRatio();
                String g_ratio = value.getG_ratio();
                String b_ratio = value.getB_ratio();
                String s;
                if (EmptyUtils.isEmpty(WmstoreSP.getUserBean().getMember())) {
                    s = "手续费" + ratio + "%,vip用户享" + g_ratio + "%";
                } else {
                    String level = WmstoreSP.getUserBean().getMember().getLevel();
                    if ("gold".equals(level)) {
                        s = "手续费" + ratio + "%,vip用户享" + b_ratio + "%";
                    } else if ("black".equals(level)) {
                        s = "手续费" + ratio + "%";
                    } else {
                        s = "";
                    }
                }
                tv_info.setText(s);
            }
        });
    }

    @Override
    public void initListener() {
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditTaskActivity) getActivity()).setVpCurrent(1);
            }
        });
        // Each edit to either field recomputes the totals and the button state through setUi.
        etPrice.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                setUi();
            }
        });
        etCount.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                setUi();
            }
        });
        btFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the existing id is copied into task_id and log is cleared before
                // submission.
                if (isRevise) {
                    taskItemBean.setTask_id(taskItemBean.getId());
                    taskItemBean.setLog(null);
                }
                taskItemBean.setType("jd");
                taskItemBean.setUnit_price(etPrice.getText().toString().trim());
                // The button is enabled only when both fields are non-empty, but the count must
                // still parse as an int or this throws.
                taskItemBean.setTotal_times(Integer.parseInt(etCount.getText().toString().trim()));
                payDialogManger.showPayDialog();
            }
        });
    }

    /**
     * Starts from disabled and hidden, so clearing either field hides the totals again. With ratio
     * "10", the fee is the total times 10/100 = 0.1, and the amount due is the total plus that
     * fee. The price must parse as a double.
     */
    private void setUi() {
        btFabu.setEnabled(false);
        ll_bot.setVisibility(View.INVISIBLE);
        String price = etPrice.getText().toString().trim();
        String count = etCount.getText().toString().trim();
        if (EmptyUtils.isNotEmpty(price) && EmptyUtils.isNotEmpty(count)) {
            btFabu.setEnabled(true);
            ll_bot.setVisibility(View.VISIBLE);
            double tuiguang = DoubleUtil.mul(Double.parseDouble(price), Double.parseDouble(count));
            tvTotalPrice.setText(tuiguang + "金豆");
            if (EmptyUtils.isNotEmpty(ratio)) {
                double shouxuf = DoubleUtil.mul(tuiguang, Double.parseDouble(ratio) / 100);
                tvShouxu.setText(shouxuf + "金豆");
                double xuzhifu = DoubleUtil.sum(tuiguang, shouxuf);
                tvXuzhifu.setText("需支付：" + xuzhifu + "金豆");
                tvZongji.setText(xuzhifu + "金豆");
            }
        }
    }

    /**
     * Caches the describe and require image lists from the given bean for commit and require to
     * split later.
     */
    public void settaskItemBean(TaskItemBean taskItemBean) {
        this.taskItemBean = taskItemBean;
        describeList = taskItemBean.getDescribe().getImages();
        requireList = taskItemBean.getRequire().getImages();
    }
}
