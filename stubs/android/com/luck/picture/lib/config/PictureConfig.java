// Stand-in for PictureSelector 2.x (not served by any registry here): the request code a picker result comes back under.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    /** Intent extra that carries the picked media list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
