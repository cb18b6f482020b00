/*
 * Submits a finished task: it shows the task's requirement text and images, lets the user pick up
 * to five images, and takes a remark and a contact. Pressing the title-bar submit shows a loading
 * dialog and disables submit. upIMG then uploads every picked image through QnUploadHelper, and
 * once all of them come back with a file name, upData posts the remark, contact and image list as
 * JSON for the task id. The picked list selectList is shared state: the picker result replaces it,
 * close clicks shrink it, and both upIMG and setRightUI read it. setRightUI enables submit only
 * when there is at least one image and a non-blank contact.
 */
package com.example.weimiao.navy.task;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.ActivityHandler;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.StarDetailBean;
import com.example.common.bean.TaskDetailBean;
import com.example.common.bean.UpdataTaskBean;
import com.example.common.utils.BitmapUtils;
import com.example.common.utils.DefaultWacher;
import com.example.common.utils.PhotoPickUtils;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.CommonDailog;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.release.LoadingDialog;
import com.example.weimiao.navy.release.QnUploadHelper;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UpdataTaskActivity extends BaseActivity {


    @BindView(R.id.tv_task_ask)
    TextView tvTaskAsk;
    @BindView(R.id.rcy_task_ask)
    RecyclerView rcyTaskAsk;
    @BindView(R.id.et_remarks)
    XEditText etRemarks;
    @BindView(R.id.rcy_file)
    RecyclerView rcyFile;
    private List<LocalMedia> selectList = new ArrayList<>();




    /**
     * Read from the intent in initUi and used there without a null check, so the activity has to
     * be started with this extra, for example through toUpdataTaskActivity.
     */
    private TaskDetailBean taskDetailBean;


    @BindView(R.id.btn_bot)
    Button btnBot;
    private RequireImgsAdapter requireImgsAdapter;
    private TaskFileAdapter taskFileAdapter;
    private LoadingDialog dialog;
    private CommonDailog commonDailog;
    @BindView(R.id.et_phone)
    XEditText et_phone;
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollView;

    @Override
    public int getContentLayout() {
        return R.layout.activity_updata_task;
    }

    /**
     * The bean is stored as a Serializable extra under "taskDetailBean", which initUi reads back
     * with getSerializableExtra.
     */
    public static void toUpdataTaskActivity(Context context,TaskDetailBean bean){
        Intent intent = new Intent(context,UpdataTaskActivity.class);
        intent.putExtra("taskDetailBean",bean);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        if (getIntent().hasExtra("taskDetailBean")) {
            taskDetailBean = (TaskDetailBean) getIntent().getSerializableExtra("taskDetailBean");
        }

        // Submit runs in order: show the dialog, disable submit, upload the images, then post the
        // form. The two network failure paths re-enable submit so the user can retry.
        base_title.setDefalutTtitle("提交任务", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new LoadingDialog(mActivity, "提交中...");
                dialog.show();
                UIUtils.setTvRightFlg(base_title, false);
                upIMG(new BaseCallback<List<StarDetailBean.ImagesBean>>() {
                    @Override
                    public void response(List<StarDetailBean.ImagesBean> pics) {
                        upData(pics);
                    }
                });

            }
        });
        // Submit starts disabled. It becomes enabled only when setRightUI finds at least one image
        // and a contact.
        UIUtils.setTvRightFlg(base_title, false);


        //任务要求
        tvTaskAsk.setText(taskDetailBean.getRequire().getText());
        requireImgsAdapter = new RequireImgsAdapter(R.layout.item_round);
        // The requirement images scroll in one horizontal row.
        rcyTaskAsk.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rcyTaskAsk.setAdapter(requireImgsAdapter);
        requireImgsAdapter.setNewData(taskDetailBean.getRequire().getImages());

        //添加文件
        taskFileAdapter = new TaskFileAdapter(R.layout.item_task_file);
        rcyFile.setLayoutManager(new LinearLayoutManager(mActivity));
        rcyFile.setAdapter(taskFileAdapter);
        // Nested scrolling is turned off so the file list moves with the outer NestedScrollView
        // instead of scrolling on its own.
        rcyFile.setNestedScrollingEnabled(false);


    }

    /**
     * Builds the request body from the form and the uploaded image beans, then posts it for the
     * current task id.
     */
    private void upData(List<StarDetailBean.ImagesBean> pics) {
        UpdataTaskBean updataTaskBean = new UpdataTaskBean();
        // A blank remark is not set at all, so the bean keeps its default value for that field.
        if (etRemarks != null && EmptyUtils.isNotEmpty(etRemarks.getText().toString().trim())) {
            updataTaskBean.setRemark(etRemarks.getText().toString().trim());
        }
        // The contact is not checked here. setRightUI only enables submit when it is non-blank.
        updataTaskBean.setContract(et_phone.getTextEx().toString().trim());
        updataTaskBean.setData(pics);

        String s = new Gson().toJson(updataTaskBean);
        RetrofitClient.createApi(ApiStore.class)
                .postTaskById(taskDetailBean.getId(), JsonPostUtil.getJson(s))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object resultData) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        UIUtils.setTvRightFlg(base_title, true);
                        showMessage("提交成功");


                        // finish closes this screen, TaskDetailActivity is removed through
                        // ActivityHandler, and SubmitSuccessActivity is started. The RefreshTask
                        // event then lets subscribers reload their task data.
                        finish();
                        ActivityHandler.getInstance().removeActivity(TaskDetailActivity.class);
                        startNewActivity(SubmitSuccessActivity.class);
                        EventBus.getDefault().post(new KSEventBusBean.RefreshTask());
                    }

                    @Override
                    protected void onFailure(String message, int errorCode) {
                        super.onFailure(message, errorCode);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Re-enables submit after a failed post so the same form can be sent
                        // again.
                        UIUtils.setTvRightFlg(base_title, true);

                    }
                });
    }


    /**
     * Starts one upload for each picked item at the same time. It collects an ImagesBean with mime
     * type, width, height and returned file name for each one. baseCallback fires only when the
     * number of successful uploads equals selectList.size(), and the list is in completion order,
     * not pick order. For three images where uploads return a, "", c: after a the count is 1, the
     * empty name triggers the error and dismisses the dialog, and after c the count is 2, so the
     * callback is never called.
     */
    private void upIMG(BaseCallback<List<StarDetailBean.ImagesBean>> baseCallback) {
        List<StarDetailBean.ImagesBean> imagesBeans = new ArrayList<>();

        for (int i = 0; i < selectList.size(); i++) {
            StarDetailBean.ImagesBean imagesBean = new StarDetailBean.ImagesBean();
            imagesBean.setMime(selectList.get(i).getMimeType());
            // The size is read from the compressed path, or from the picked file when it was not
            // compressed. Index 0 is the width and index 1 is the height.
            String path = PhotoPickUtils.uploadPath(selectList.get(i));
            int[] width_height = BitmapUtils.getImageWidthHeight(path);
            imagesBean.setHeight(width_height[1]);
            imagesBean.setWidth(width_height[0]);

            QnUploadHelper.uploadPic(path, new BaseCallback<String>() {
                @Override
                public void response(String s) {
                    imagesBean.setFilename(s);
                    // Only uploads that returned a non-empty file name are counted toward
                    // completion.
                    if (EmptyUtils.isNotEmpty(s)) imagesBeans.add(imagesBean);
                    if (imagesBeans.size() == selectList.size()) {
                        baseCallback.response(imagesBeans);
                    } else if (EmptyUtils.isEmpty(s)) {
                        // The failure branch re-enables submit and dismisses the dialog through
                        // runOnUiThread before it shows the error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.setTvRightFlg(base_title, true);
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

    @Override
    public void initListener() {
        btnBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selection and a limit of 5 are passed to the picker. The result
                // comes back in onActivityResult as CHOOSE_REQUEST.
                PhotoPickUtils.pickMoreImageNoCallback(mActivity, selectList, 5);
            }
        });

        taskFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the close icon is handled. Any other child id is ignored.
                switch (view.getId()) {
                    case R.id.img_close:
                        // position indexes selectList, the list that was last given to the adapter
                        // through setNewData.
                        selectList.remove(position);
                        taskFileAdapter.notifyDataSetChanged();
                        // Recomputes the buttons after a removal. For example, dropping from 5
                        // images to 4 re-enables the picker, and removing the last image disables
                        // submit.
                        setRightUI();
                        break;
                }
            }
        });

        base_title.rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back arrow asks for confirmation, the same way the back key does.
                setShowdDialog();
            }
        });

        et_phone.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the contact re-evaluates whether submit can be enabled.
                setRightUI();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the screen closes only through the confirmation dialog. All
        // other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出
            setShowdDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setShowdDialog() {
        // Dismisses a dialog that is still showing before a new one is made, so repeated back
        // presses do not stack dialogs.
        if (commonDailog != null && commonDailog.isShowing()) {
            commonDailog.dismiss();
            commonDailog = null;
        }
        commonDailog = new CommonDailog(mActivity);
        commonDailog.show();
        commonDailog.setTitle("提示", "是否确定放弃提交？");
        // The right button discards the submission by finishing the screen. The left button does
        // nothing in this listener.
        commonDailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void right() {
                finish();
            }

            @Override
            public void left() {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectList and the list display unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // The result replaces the whole selection instead of adding to it, because the
                    // picker was given the previous selection.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    taskFileAdapter.setNewData(selectList);
                    setRightUI();
                    break;
            }
        }
    }

    /**
     * Recomputes both buttons from scratch. With 2 images and a blank contact, submit is off and
     * the picker is on. With 5 images and a contact, submit is on and the picker is off.
     */
    private void setRightUI() {
        UIUtils.setTvRightFlg(base_title, false);
        btnBot.setEnabled(true);
        if (selectList.size() > 0 && EmptyUtils.isNotEmpty(et_phone.getTextEx().toString().trim())) {
            UIUtils.setTvRightFlg(base_title, true);
        }
        if (selectList.size() == 5) {
            btnBot.setEnabled(false);
        }
    }
}
