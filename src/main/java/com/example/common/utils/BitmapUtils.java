package com.example.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.example.common.bean.ComCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtils {
    /**
     * Returns {width, height} of the image file, read from its header only.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Measures and lays out a view that has no parent at exactly width x height, placed top px
     * from the top, so it can be drawn to a bitmap.
     */
    public static void layoutView(View v, int width, int height, int top) {
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, top, v.getMeasuredWidth(), top + v.getMeasuredHeight());
    }

    /**
     * Draws the laid-out view on a white bitmap of its size.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Adds the bitmap to the device's gallery and tells the user whether it worked.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        Toast.makeText(context, url != null ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the bitmap as a JPEG named name.jpg in the app's cache folder and returns its path,
     * or null when writing fails.
     */
    public static String Bmp2Url2(Bitmap bitmap, String name) {
        File file = new File(ComCore.app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
