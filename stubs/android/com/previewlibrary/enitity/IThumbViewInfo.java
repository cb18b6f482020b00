// Stand-in for the previewlibrary image viewer (not served by any registry here): one image to preview, passed to the viewer screen in its Intent.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** Where the thumbnail sat on screen; may be null. */
    Rect getBounds();
}
