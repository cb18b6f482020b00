// Stand-in for PictureSelector 2.x (not served by any registry here): the picker options; forResult hands back the gallery pick (see PictureSelector.DEVICE_GALLERY) on the main thread, as the gallery screen would on closing.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private int selectionMode = 2;
    private boolean enableCrop;
    private boolean compress;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int videoMaxSecond;
    private int videoMinSecond;
    private List<LocalMedia> selectionData = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    /** The gallery screen's look; not drawn here. */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    /** 1 = single pick, 2 = multiple. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** A crop keeps the whole picture: the cut path is the picked file. */
    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** Compression keeps the picked file as it is: the compress path is the picked file. */
    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    /** Limit of the whole selection, preselected entries included. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** A pick with fewer entries cannot be confirmed, so the user backs out. */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    /** Entries already selected; they stay at the head of the result. */
    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        if (selectionData != null) {
            this.selectionData = new ArrayList<>(selectionData);
        }
        return this;
    }

    /** The camera entry of the grid; there is no camera here. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    /** Only videos of at most this many seconds are offered. */
    public PictureSelectionModel videoMaxSecond(int second) {
        this.videoMaxSecond = second;
        return this;
    }

    /** Only videos of at least this many seconds are offered. */
    public PictureSelectionModel videoMinSecond(int second) {
        this.videoMinSecond = second;
        return this;
    }

    /** Recording needs the camera, which is not here. */
    public PictureSelectionModel recordVideoSecond(int second) {
        return this;
    }

    /**
     * Closes the gallery with onActivityResult(requestCode, RESULT_OK, data) on the fragment or
     * activity that opened it (RESULT_CANCELED without data when nothing was picked).
     */
    public void forResult(final int requestCode) {
        final List<LocalMedia> picked = pick();
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = null;
            int resultCode = Activity.RESULT_CANCELED;
            if (picked != null) {
                data = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(picked));
                resultCode = Activity.RESULT_OK;
            }
            if (selector.fragment != null) {
                selector.fragment.onActivityResult(requestCode, resultCode, data);
            } else {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(selector.activity, requestCode, resultCode, data);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** Calls back onResult with the pick, or onCancel when nothing was picked. */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final List<LocalMedia> picked = pick();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (picked != null) {
                listener.onResult(picked);
            } else {
                listener.onCancel();
            }
        });
    }

    /**
     * The selection when the user confirms: single mode gives the first gallery entry of the
     * right kind; multiple mode gives the preselected entries followed by new gallery entries up
     * to maxSelectNum. Null when nothing new is picked or minSelectNum is not reached.
     */
    private List<LocalMedia> pick() {
        List<LocalMedia> result = new ArrayList<>();
        int max = selectionMode == 1 ? 1 : maxSelectNum;
        if (selectionMode != 1) {
            result.addAll(selectionData);
        }
        int added = 0;
        for (LocalMedia media : PictureSelector.DEVICE_GALLERY) {
            if (result.size() >= max) {
                break;
            }
            if (offered(media) && !contains(result, media.getPath())) {
                result.add(copy(media));
                added++;
            }
        }
        if (added == 0 || result.size() < minSelectNum) {
            return null;
        }
        return result;
    }

    private boolean offered(LocalMedia media) {
        if (chooseMode == PictureMimeType.ofVideo()) {
            long seconds = media.getDuration() / 1000;
            return PictureMimeType.isHasVideo(media.getMimeType())
                    && (videoMaxSecond <= 0 || seconds <= videoMaxSecond)
                    && seconds >= videoMinSecond;
        }
        return PictureMimeType.isHasImage(media.getMimeType());
    }

    private static boolean contains(List<LocalMedia> list, String path) {
        for (LocalMedia media : list) {
            if (path != null && path.equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    private LocalMedia copy(LocalMedia media) {
        LocalMedia m = new LocalMedia();
        m.setPath(media.getPath());
        m.setMimeType(media.getMimeType());
        m.setDuration(media.getDuration());
        m.setWidth(media.getWidth());
        m.setHeight(media.getHeight());
        m.setCompressPath(media.getCompressPath());
        m.setCutPath(media.getCutPath());
        m.setCompressed(media.isCompressed());
        m.setCut(media.isCut());
        if (compress) {
            m.setCompressPath(media.getPath());
            m.setCompressed(true);
        }
        if (enableCrop) {
            m.setCutPath(media.getPath());
            m.setCut(true);
        }
        return m;
    }
}
