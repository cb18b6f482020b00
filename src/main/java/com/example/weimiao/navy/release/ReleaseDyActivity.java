/*
 * Lets the user compose and publish a post made of text, up to nine images or one video, and an
 * optional position. Picking media replaces selectList through onActivityResult or an EventBus
 * video event, and a picked video over the size limit may be compressed several times before
 * upload. The title's right button runs checkType. It classifies the post with getType, uploads
 * the media through QnUploadHelper (each image in a loop, or the video and then a frame taken as
 * its cover), and ends in upData, which posts the JSON. canSend mirrors the send button's enabled
 * state and decides whether leaving offers to save a draft to WmstoreSP; initUi restores that
 * draft on the next open.
 */
package com.example.weimiao.navy.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.base.core.EmptyUtils;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.common.WmstoreSP;
import com.example.common.bean.DynamicApiBean;
import com.example.common.bean.DynamicSaveBean;
import com.example.common.bean.PositionBean;
import com.example.common.utils.BitmapUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.LogUtils;
import com.example.common.utils.PhotoPickUtils;
import com.example.common.utils.TimeUtils;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.CommonDailog;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.zhanghao.search.GridSpacingUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description 发送动态
 */
public class ReleaseDyActivity extends BaseActivity {
    @BindView(R.id.rcy_img_video)
    RecyclerView recyclerView;
    @BindView(R.id.et_ideal)
    EditText etIdeal;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.release_img)
    ImageView releaseImg;
    @BindView(R.id.release_video)
    ImageView release_video;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_hongbao)
    RelativeLayout rlHongbao;
    @BindView(R.id.dynamics_ll)
    LinearLayout dynamicsLl;
    /**
     * Sent by upData as the sync flag, 1 or 0, and stored with a draft.
     */
    private boolean isSynchro = false;//同步
    /**
     * Recreated on each position request; onEvent forwards location updates to it while it exists.
     */
    PositionDialog positionDialog;
    private GridImageAdapter adapter;
    /**
     * 9 when the image picker is opened and 1 when the video picker is opened. onActivityResult
     * reads it to decide whether the result is a video to compress, so it must be set before each
     * picker opens.
     */
    private int maxSelectNum = 9;
    /**
     * The reference is replaced by picker results and by a restored draft, so each replacement
     * must be handed to the adapter again with setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Sending progress dialog, created in checkType only for posts with media; for text-only posts
     * it is null or left over, hence the null checks in upData.
     */
    private LoadingDialog dialog;
    /**
     * Written by setRightEnable and by draft restore, so it tracks whether the send button is
     * enabled. The back handler reads it to decide whether to offer saving a draft.
     */
    private boolean canSend = false;

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The grid's add cell behaves like the image button: limit 9 for both adapter and
            // picker, with the current selection passed in.
            maxSelectNum = 9;
            adapter.setSelectMax(maxSelectNum);
            PhotoPickUtils.pickMoreImageNoCallback(mActivity, selectList, maxSelectNum);
        }
    };
    /**
     * Null until a position is chosen or restored. upData sends lat, lng and title whenever it is
     * non-null, including the "不显示位置" entry.
     */
    private PositionBean selectPositionBean;

    public static void toReleaseDyActivity(Context context) {
        // Starts with no extras, so the back handler's "topicBean" check is false for this entry
        // point.
        Intent i = new Intent(context, ReleaseDyActivity.class);
        context.startActivity(i);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_release_dy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        // The "发布" button disables itself before checkType, so a second tap cannot start another
        // send; upload and request failures re-enable it.
        base_title.setLineVisible(true);
        base_title.setDefalutTtitle("发动态", "发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightEnable(false);
                checkType();
            }
        });
        // Disabled until there is text or media; setRightUI recomputes this.
        setRightEnable(false);
        GridSpacingUtil.setGridSpacManager(mActivity, recyclerView, 3, 8);
        adapter = new GridImageAdapter(mActivity, onAddPicClickListener);
        // Removing an item can leave the post empty, so the button state is recomputed.
        adapter.setOnDeletClickListener(new GridImageAdapter.OnDeletClickListener() {
            @Override
            public void onDeletClick() {
                setRightUI();
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        // A saved draft restores text, media, and position. It leaves canSend true, so the back button
        // offers to keep the edits again. The restored list replaces the one first handed to the
        // adapter.
        if (EmptyUtils.isNotEmpty(WmstoreSP.getDynamicSaveBean())) {
            canSend = true;
            setRightEnable(true);
            DynamicSaveBean dynamicSaveBean = WmstoreSP.getDynamicSaveBean();
            selectList = dynamicSaveBean.getSeletSaveList();
            selectPositionBean = dynamicSaveBean.getPositionSaveBean();
            if (EmptyUtils.isNotEmpty(dynamicSaveBean.getContentSaveText())) {
                etIdeal.setText(dynamicSaveBean.getContentSaveText());
            }
            if (EmptyUtils.isNotEmpty(selectList)) {
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
            if (EmptyUtils.isNotEmpty(selectPositionBean)) {
                // A saved "不显示位置" entry shows the "你在哪里？" prompt instead of its title; the entry
                // itself stays selected and is still sent.
                tvPosition.setText(selectPositionBean.getTitleName().equals("不显示位置") ? "你在哪里？" : selectPositionBean.getTitleName());
            }

        }
    }

    /**
     * 检查内容类别
     */
    private void checkType(){
        // Routes by the type from getType: type 1 posts at once, 2 and 4 upload images first, and
        // every other value, including 3, 5 and -1, goes through upVIDEO. Text is attached only
        // for types 1, 4 and 5, so image-only and video-only posts carry no text. Each getType
        // call reads the text field again.
        final DynamicApiBean.Content content = new DynamicApiBean.Content();
        content.setType(getType());
        if (getType() == 1) {//只有文字
            content.setText(etIdeal.getText().toString().trim());
            upData(content);
        } else {
            // Shown only when files must be uploaded; the failure paths of upIMG and upVIDEO and
            // both upData callbacks dismiss it.
            dialog = new LoadingDialog(mActivity, "发送中...");
            dialog.show();
            if (getType() == 2 || getType() == 4) {//图片
                if (getType() == 4) {
                    content.setText(etIdeal.getText().toString().trim());
                }
                upIMG(new BaseCallback<List<DynamicApiBean.Content.Images>>() {
                    @Override
                    public void response(List<DynamicApiBean.Content.Images> imagesList) {
                        content.setImages(imagesList);
                        upData(content);
                    }
                });

            } else {//视频
                if (getType() == 5) {
                    content.setText(etIdeal.getText().toString().trim());
                }
                upVIDEO(content);
            }
        }
    }


    /**
     * 上传视频及其封面
     */
    private void upVIDEO(final DynamicApiBean.Content content) {
        // Runs a chain for each selected item, though a video pick holds one. It uploads the file
        // at uploadPath (the compressed file when set), decodes a frame from the item's path with
        // Glide, saves it as an image, uploads that as the cover, and only then calls upData. An
        // empty filename from either upload stops the chain, re-enables sending and closes the
        // dialog.
        for (final LocalMedia localMedia : selectList) {
            QnUploadHelper.uploadPic(PhotoPickUtils.uploadPath(localMedia),
                    new BaseCallback<String>() {
                        @Override
                        public void response(String filename) {
                            if (EmptyUtils.isEmpty(filename)) {
                                // The callback may run off the UI thread, so button and dialog
                                // changes are posted with runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setRightEnable(true);
                                        dialog.dismiss();
                                    }
                                });
                                showError("上传失败");
                                return;
                            }
                            // The mime comes from the picked media; for a video from the
                            // BackVideoUrl event it is the literal "video".
                            DynamicApiBean.Content.Video video = new DynamicApiBean.Content.Video();
                            video.setFilename(filename);
                            video.setMime(localMedia.getMimeType());
                            content.setVideo(video);
                            RequestOptions mRequestOptions = new RequestOptions().centerCrop();
                            // 取视频帧作为封面
                            ((RequestBuilder) Glide.with(mActivity).load(localMedia.getPath()).apply(mRequestOptions))
                                    .into(new SimpleTarget<BitmapDrawable>() {
                                @Override
                                public void onResourceReady(BitmapDrawable resource, Transition<? super BitmapDrawable> transition) {
                                    // The cover takes the decoded bitmap's width and height and a
                                    // fixed "jpg" mime; BitmapUtils.Bmp2Url2 supplies the local
                                    // path that is then uploaded.
                                    Bitmap bitmap = resource.getBitmap();
                                    final String url = BitmapUtils.Bmp2Url2(bitmap, "123");
                                    final DynamicApiBean.Content.Images images = new DynamicApiBean.Content.Images();
                                    images.setHeight(bitmap.getHeight());
                                    images.setWidth(bitmap.getWidth());
                                    images.setMime("jpg");
                                    QnUploadHelper.uploadPic(url, new BaseCallback<String>() {
                                        @Override
                                        public void response(String filename) {
                                            if (EmptyUtils.isEmpty(filename)) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        setRightEnable(true);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                showError("上传失败");
                                                return;
                                            }
                                            images.setFilename(filename);
                                            content.setCover(images);
                                            upData(content);
                                        }
                                    });

                                }
                            });
                        }
                    });
        }
    }


    /**
     * 上传图片
     */
    private void upIMG(final BaseCallback<List<DynamicApiBean.Content.Images>> baseCallback) {
        // Starts one upload per selected item and hands the finished list to baseCallback. Width
        // and height are measured from the local file before upload. Each callback fills its own
        // final images object, so callbacks that arrive together do not overwrite each other's
        // entries.
        final List<DynamicApiBean.Content.Images> imagesList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            final DynamicApiBean.Content.Images images = new DynamicApiBean.Content.Images();
            images.setMime(selectList.get(i).getMimeType());

            // The size array is read as [width, height]. The image path is the compress path, or
            // the picked file when it was not compressed.
            String path = PhotoPickUtils.uploadPath(selectList.get(i));
            int[] size = BitmapUtils.getImageWidthHeight(path);
            images.setHeight(size[1]);
            images.setWidth(size[0]);
            QnUploadHelper.uploadPic(path, new BaseCallback<String>() {
                @Override
                public void response(String filename) {
                    images.setFilename(filename);
                    if (EmptyUtils.isNotEmpty(filename)) imagesList.add(images);
                    // The list is complete when one entry has come back for each selected item.
                    // Entries are added in the order the callbacks arrive. A failed upload (empty
                    // filename) is not stored, so the post is never sent.
                    if (imagesList.size() == selectList.size()) {
                        baseCallback.response(imagesList);
                    } else {
                        if (EmptyUtils.isEmpty(filename)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setRightEnable(true);
                                    dialog.dismiss();
                                }
                            });
                            showError("上传失败");

                        }
                    }
                }
            });
        }
    }


    /**
     * 更新数据
     */
    private void upData(DynamicApiBean.Content content) {
        // Builds the request body from the sync flag, the optional position and the content,
        // serializes it with Gson, and sends it through JsonPostUtil.getJson to
        // ApiStore.postDynamic.
        final DynamicApiBean dynamicApiBean = new DynamicApiBean();
        dynamicApiBean.setSync(isSynchro ? 1 : 0);
        if (selectPositionBean != null) {
            dynamicApiBean.setLat(selectPositionBean.getLat());
            dynamicApiBean.setLng(selectPositionBean.getLng());
            dynamicApiBean.setLocation(selectPositionBean.getTitleName());
        }
        dynamicApiBean.setContent(content);
        final String json = new Gson().toJson(dynamicApiBean);
        RetrofitClient.createApi(ApiStore.class).postDynamic(JsonPostUtil.getJson(json))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> stringObjectMap) {
                        // Other screens are told to refresh, the draft is cleared so the next open
                        // starts empty, and then the screen closes and the success toast is shown
                        // with this activity's context.
                        EventBus.getDefault().post(new KSEventBusBean.RefreshDynmic());
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        WmstoreSP.saveDynamic(null);
                        finish();
                        ReleaseToast.showReleaseSucess(mActivity, R.layout.bullet_toast);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        // Only the button and dialog are reset. No upload result is kept, so a
                        // retry runs checkType again and uploads every file again.
                        super.onFailure(msg, code);
                        setRightEnable(true);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }


    @Override
    public void initListener() {
        // Hardware back also lands here through onKeyDown. With canSend true the user is asked
        // whether to keep the edits: "取消" clears the saved draft and leaves, while "保留" stores
        // text, media list, position and sync flag. With canSend false, which includes a send in
        // progress because the button is disabled then, the draft is cleared unless the intent
        // carries "topicBean".
        base_title.rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSend) {
                    final CommonDailog dailog = new CommonDailog(mActivity);
                    dailog.show();
                    dailog.setTitle("提示", "是否保留编辑");
                    dailog.setLeft("取消");
                    dailog.setRight("保留");
                    dailog.setListener(new CommonDailog.CommonListener() {
                        @Override
                        public void left() {
                            WmstoreSP.saveDynamic(null);
                            finish();
                        }

                        @Override
                        public void right() {
                            DynamicSaveBean dynamicSaveBean = new DynamicSaveBean();
                            dynamicSaveBean.setContentSaveText(etIdeal.getText().toString().trim());
                            dynamicSaveBean.setSeletSaveList(selectList);
                            dynamicSaveBean.setPositionSaveBean(selectPositionBean);
                            dynamicSaveBean.setSynchro(isSynchro);
                            WmstoreSP.saveDynamic(dynamicSaveBean);
                            finish();
                        }
                    });
                } else {
                    if (!getIntent().hasExtra("topicBean")) {
                        WmstoreSP.saveDynamic(null);
                    }
                    finish();
                }
            }
        });
        // An image opens PictureSelector's preview over the whole selection, starting at the
        // tapped position; any other item is played from its path.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                LocalMedia media = selectList.get(position);
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    PictureSelector.create(mActivity).
                            themeStyle(R.style.picture_default_style).
                            openExternalPreview(position, selectList);
                } else {
                    PictureSelector.create(mActivity).externalPictureVideo(media.getPath());
                }
            }
        });
        etIdeal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text edit recomputes whether the post can be sent.
                setRightUI();
            }
        });
        rlHongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens a ReleaseDialog; nothing in this screen reads its result.
                new ReleaseDialog(mActivity).show();
            }
        });
    }


    /**
     * 键盘监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is routed to the title's back handler, so both ways of leaving share the draft
        // prompt; returning true keeps the default handling from finishing the activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                base_title.rlLeft.performClick();
                return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * 设置点击选中状态
     */
    public void setRightUI() {
        // Enabled when the trimmed text is non-empty or any media is selected; for example "   "
        // with no media stays disabled. Because setRightEnable writes canSend, this also turns the
        // draft prompt on or off.
        setRightEnable(false);
        if (EmptyUtils.isNotEmpty(etIdeal.getText().toString().trim()) || selectList.size() > 0) {
            setRightEnable(true);
        }
    }

    @OnClick({R.id.release_img, R.id.release_video, R.id.tv_position})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.release_img:
                maxSelectNum = 9;
                adapter.setSelectMax(maxSelectNum);
                PhotoPickUtils.pickMoreImageNoCallback(mActivity, selectList, maxSelectNum);
                break;
            // The video picker sets the limit to 1, which onActivityResult later reads to start
            // compression.
            case R.id.release_video:
                setVideoPick();
                break;
            case R.id.tv_position:
                setRxPermision();
                break;
        }
    }

    private void setVideoPick() {
        // Both the adapter and the picker are limited to one item.
        maxSelectNum = 1;
        adapter.setSelectMax(maxSelectNum);
        PhotoPickUtils.pickVideoNoCallback(mActivity, selectList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled. The new list replaces selectList, so the
        // adapter gets the new reference, and compression runs only when the video picker was the
        // last one opened.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    setRightUI();
                    if (maxSelectNum == 1) {
                        setCompress(selectList);
                    }
                    break;
            }
        }
    }

    LoadingDialog loadingDialog;

    /**
     * 视频压缩
     */
    private void setCompress(final List<LocalMedia> selectList) {
        // Compresses the first item into a new file and may call itself again from the success
        // callback. Example: a 40 MB pick compresses to 12 MB, which is over 5 MB and smaller, so
        // the item's path moves to the 12 MB file. A second pass, with again true, yields 6 MB, so
        // the 12 MB file is deleted and the path moves again. A third pass yields 4 MB, which is
        // not over 5 MB, so it becomes the compress path and the dialog closes.
        if (EmptyUtils.isEmpty(selectList) || selectList.size() <= 0) {
            return;
        }
        final LocalMedia localMedia = selectList.get(0);
        long fileSize = FileUtils.getFileSizeForbyte(localMedia.getPath());
        // Videos under 10 MB (10 * 1024 * 1024 = 10,485,760 bytes) are sent as picked, with no
        // compress path set. The output of the previous pass is compressed again at any size.
        final boolean again = localMedia.getPath().equals(currentOutputVideoPath);
        if (fileSize < 10 * 1024 * 1024 && !again) {
            return;
        }

        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(mActivity, "视频处理中...");
            loadingDialog.show();
        }
        // The name is outputVideoPath plus the current milliseconds plus ".mp4"; the next pass
        // compares the item's path with this value to set again.
        currentOutputVideoPath = outputVideoPath + System.currentTimeMillis() + ".mp4";
        File file = new File(currentOutputVideoPath);
        // An existing file with that name is deleted. Otherwise the directory and an empty file
        // are created, and an IOException there is only logged.
        if (file.exists()) {
            file.delete();
        } else {
            try {
                FileUtils.createOrExistsDir("/mnt/sdcard/videokit/");
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Start time, paired with the size log written after the last pass.
        LogUtils.e(TimeUtils.millis2String(System.currentTimeMillis()) + "开始时间");
        VideoCompress.compressVideoLow(localMedia.getPath(), file.getAbsolutePath(),
                new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        long fileSize = FileUtils.getFileSizeForbyte(currentOutputVideoPath);
                        // A pass that still leaves more than 5 MB (5 * 1024 * 1024 = 5,242,880
                        // bytes) but made the file smaller makes the compressed output the new
                        // source and compresses again. Each pass writes a new timestamped file and
                        // deletes the previous pass's one. The loading dialog stays up across
                        // passes because a new one is made only when none is showing.
                        if (fileSize > 5 * 1024 * 1024 && fileSize < FileUtils.getFileSizeForbyte(localMedia.getPath())) {
                            if (again) new File(localMedia.getPath()).delete();
                            selectList.get(0).setPath(currentOutputVideoPath);
                            setCompress(selectList);
                        } else {
                            loadingDialog.dismiss();
                            selectList.get(0).setCompressPath(currentOutputVideoPath);
                            LogUtils.e(TimeUtils.millis2String(System.currentTimeMillis()) +
                                    "压缩前" + FileUtils.getFileSize(localMedia.getPath()) +
                                    "压缩后" + FileUtils.getFileSize(selectList.get(0).getCompressPath()));
                        }
                    }

                    @Override
                    public void onFail() {
                        // Only the dialog closes. The item keeps whatever path it has, the picked
                        // file or an earlier pass's output, and gets no compress path.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onProgress(float percent) {
                    }
                });
    }

    /**
     * Null until the first compression; afterwards the latest output path.
     */
    private String currentOutputVideoPath;
    /**
     * Prefix for compressed output files; it ends with a slash because file names are appended to
     * it directly.
     */
    public String outputVideoPath = "/mnt/sdcard/videokit/";


    /**
     * 申请位置权限
     */
    private void setRxPermision() {
        // When MapUtil.getLatLon calls back, any showing position dialog is closed and a new one
        // opens. It is preset with the current position unless that is the "不显示位置" entry.
        MapUtil.getLatLon(this, new MapUtil.OnReturnPoition() {
            @Override
            public void returnPosition() {
                if (positionDialog != null) {
                    if (positionDialog.isShowing()) {
                        positionDialog.dismiss();
                        positionDialog = null;
                    }
                }
                positionDialog = new PositionDialog(mActivity);
                if (EmptyUtils.isNotEmpty(selectPositionBean)) {
                    if (!selectPositionBean.getTitleName().equals("不显示位置")) {
                        positionDialog.setPositionBean(selectPositionBean);
                    }
                }
                positionDialog.show();
            }
        });
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        // Location updates reach only an existing position dialog and are dropped otherwise.
        if (event instanceof KSEventBusBean.LocationMessage) {
            LatLonPoint latLonPoint = ((KSEventBusBean.LocationMessage) event).latLonPoint;
            if (positionDialog != null) {
                positionDialog.setLatLonPoint(latLonPoint);
            }
        }
        if (event instanceof KSEventBusBean.PositionBeanMessage) {
            // A chosen position replaces selectPositionBean, and the label swaps the
            // R.string.buxianshiweizhi title for R.string.nizainali, as initUi does with literals.
            selectPositionBean = ((KSEventBusBean.PositionBeanMessage) event).positionBean;
            tvPosition.setText(selectPositionBean.getTitleName().equals(getString(R.string.buxianshiweizhi)) ?
                    getResources().getString(R.string.nizainali) : selectPositionBean.getTitleName());
        }
        if (event instanceof KSEventBusBean.BackVideoUrl) {
            String backUrl = ((KSEventBusBean.BackVideoUrl) event).localPath;
            // Reads the duration by preparing a MediaPlayer on the local path; if that throws
            // IOException the duration stays 0, and the player is released after the try either
            // way. The selection is then replaced by this single video. maxSelectNum is left
            // unchanged and setCompress is not called for it.
            MediaPlayer mediaPlayer = new MediaPlayer();
            int duration = 0;
            try {
                mediaPlayer.setDataSource(backUrl);
                mediaPlayer.prepare();
                duration = mediaPlayer.getDuration();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            selectList.clear();
            LocalMedia media = new LocalMedia();
            media.setPath(backUrl);
            media.setMimeType("video");
            media.setDuration(duration);
            selectList.add(media);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
            setRightUI();
        }
    }

    /**
     * 获取当前选择类别
     * -1：不符合条件
     * 1：只有文字
     * 2：只有图片
     * 3：只有视频
     * 4：文字+图片
     * 5：文字+视频
     */
    private int getType() {
        // Only the first item's mime decides the type. Examples: two images with text "hi" give 4,
        // and a video with blank text gives 3. No media gives 1 even with empty text, but
        // setRightUI keeps the button disabled in that case. -1 means the first mime is neither
        // image nor video.
        if (selectList.size() < 1) {
            return 1;
        }
        String mimeType = selectList.get(0).getMimeType();
        if (EmptyUtils.isEmpty(etIdeal.getText().toString().trim())) {
            if (PictureMimeType.isHasImage(mimeType)) {
                return 2;
            } else if (PictureMimeType.isHasVideo(mimeType)) {
                return 3;
            }
        } else {
            if (PictureMimeType.isHasImage(mimeType)) {
                return 4;
            } else if (PictureMimeType.isHasVideo(mimeType)) {
                return 5;
            }
        }
        return -1;
    }


    /**
     * Also writes canSend, so the send button's state and the draft prompt always change together;
     * the icon, text color and rlRight's enabled flag follow the same value.
     */
    private void setRightEnable(boolean enable) {
        canSend = enable;
        base_title.tvRight.setCompoundDrawables(UIUtils.getCompoundDrawables(mActivity,
                enable ? R.drawable.icon_moment_send_green : R.drawable.icon_moment_send_disabled), null, null, null);
        if (enable) {
            base_title.tvRight.setTextColor(getResources().getColor(R.color.color_00C68B));
            base_title.rlRight.setEnabled(true);
        } else {
            base_title.tvRight.setTextColor(getResources().getColor(R.color.color_8C97AC));
            base_title.rlRight.setEnabled(false);
        }
    }


}
