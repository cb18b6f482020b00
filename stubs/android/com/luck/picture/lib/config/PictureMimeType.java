// Stand-in for PictureSelector 2.x (not served by any registry here): media kinds for openGallery and mime-type checks.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** True for mime types such as "image/jpeg" or "image". */
    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /** True for mime types such as "video/mp4" or "video". */
    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
