/*
 * Preview page that adds a save action. After the base photo view is set up, it reads this page's
 * PreInfo. A long press on the image opens a bottom sheet whose one entry saves the shown bitmap
 * through BitmapUtils.
 */
package com.example.common.Preview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import com.example.common.utils.BitmapUtils;
import com.example.common.utils.BottomSheetUtils;
import com.example.common.widgets.BottomDialog;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.Arrays;

public class PreFragment extends BasePhotoFragment {
    private PreInfo preInfo;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preInfo = (PreInfo) getBeanViewInfo();
        //添加自己view的点击事件......

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BottomSheetUtils.showDialog(getActivity(), new BottomDialog.ItemClickListener() {
                    @Override
                    public void itemClick(int position, String name) {
                        // Position and name are not checked because the sheet offers only one
                        // entry; the cast needs the view to hold a BitmapDrawable.
                        BitmapDrawable bmpDraw= (BitmapDrawable) imageView.getDrawable();
                        Bitmap bmp=bmpDraw.getBitmap();
                        BitmapUtils.saveBitmap(getActivity(),bmp);
                    }
                }, Arrays.asList("保存图片"));

                return false;
            }
        });

    }

}
