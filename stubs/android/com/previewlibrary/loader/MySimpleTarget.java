// Stand-in for the previewlibrary image viewer (not served by any registry here): told by the image loader whether the image arrived.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
