// Stand-in for PictureSelector 2.x (not served by any registry here): the callback that receives the picked media or the cancel.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
