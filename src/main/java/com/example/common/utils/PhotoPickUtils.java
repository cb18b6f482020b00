/*
 * Opens the PictureSelector gallery for images or a video, always with the same theme, compression
 * on and GlideEngine for thumbnails, and returns the choice in one of two ways. The callback
 * variants wrap the caller's listener in an adapter that forwards onResult and onCancel only when
 * that listener is non-null. The NoCallback variants start the picker with
 * PictureConfig.CHOOSE_REQUEST instead, so the Activity or Fragment passed in must read the
 * selection from its activity result under that code. uploadPath then chooses which file of a
 * returned LocalMedia to use.
 */
package com.example.common.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.base.core.EmptyUtils;
import com.example.common.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class PhotoPickUtils {
    /**
     * selectionMode(1) is PictureConfig.SINGLE, so one image is returned, and isCrop turns the
     * crop step on for it.
     */
    public static void pickSingle(Activity context, boolean isCrop,
                                  OnResultCallbackListener<LocalMedia> callbackListener) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_picker_style)
                .selectionMode(1)
                .isEnableCrop(isCrop)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The null check lets a caller pass no listener; the picker still opens
                        // and its result is dropped.
                        if (callbackListener != null) {
                            callbackListener.onResult(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callbackListener != null) {
                            callbackListener.onCancel();
                        }
                    }
                });
    }

    /**
     * selectionMode(2) is PictureConfig.MULTIPLE, capped at maxSelectNum, and selectionData
     * pre-checks the items in selected, so passing the previous result lets the user edit it
     * instead of starting again. The listener is a raw type, so it receives the typed list
     * unchecked.
     */
    public static void pickMoreImage(Activity context, List<LocalMedia> selected, int maxSelectNum,
                                     OnResultCallbackListener callbackListener) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_picker_style)
                .selectionMode(2)
                .isEnableCrop(false)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .selectionData(selected)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (callbackListener != null) {
                            callbackListener.onResult(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callbackListener != null) {
                            callbackListener.onCancel();
                        }
                    }
                });
    }

    /**
     * Same settings as pickMoreImage, but the selection arrives in the activity result of context
     * under PictureConfig.CHOOSE_REQUEST.
     */
    public static void pickMoreImageNoCallback(Activity context, List<LocalMedia> selected, int maxSelectNum) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_picker_style)
                .selectionMode(2)
                .isEnableCrop(false)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Fragment overload: the picker is started from the fragment, so the fragment's own result
     * handling receives the selection.
     */
    public static void pickMoreImageNoCallback(Fragment context, List<LocalMedia> selected, int maxSelectNum) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_picker_style)
                .selectionMode(2)
                .isEnableCrop(false)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Picks one video with the camera entry hidden, offering only clips of 2 to 16 seconds.
     * minSelectNum(1) stops an empty confirmation, and previews play with sound.
     */
    public static void pickVideo(Activity context, List<LocalMedia> selected, OnResultCallbackListener callbackListener) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_picker_style)
                .selectionMode(1)
                .isEnableCrop(false)
                .isCamera(false)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewVideo(true)
                .enablePreviewAudio(true)
                .minSelectNum(1)
                .videoMaxSecond(16)
                .videoMinSecond(2)
                .recordVideoSecond(15)
                .selectionData(selected)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (callbackListener != null) {
                            callbackListener.onResult(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callbackListener != null) {
                            callbackListener.onCancel();
                        }
                    }
                });
    }

    /**
     * Same video limits as pickVideo, with the result sent under PictureConfig.CHOOSE_REQUEST. The
     * image NoCallback variants use that code as well, so the code alone does not tell the
     * receiver whether images or a video were picked.
     */
    public static void pickVideoNoCallback(Activity context, List<LocalMedia> selected) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_picker_style)
                .selectionMode(1)
                .isEnableCrop(false)
                .isCamera(false)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewVideo(true)
                .enablePreviewAudio(true)
                .minSelectNum(1)
                .videoMaxSecond(16)
                .videoMinSecond(2)
                .recordVideoSecond(15)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The file to size and upload for a pick: its compressed copy, or the picked file when it was
     * not compressed.
     */
    public static String uploadPath(LocalMedia media) {
        // media must be non-null, since its getters are called directly.
        return EmptyUtils.isNotEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
    }
}
