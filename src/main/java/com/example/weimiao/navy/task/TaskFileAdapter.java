/*
 * Shows each picked LocalMedia as one row in the task file list. Each row gets a thumbnail, the
 * file path used as its name, and the file size in kilobytes. The close icon is registered as a
 * child-click target, so the hosting screen's item-child listener can remove the entry.
 */
package com.example.weimiao.navy.task;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.utils.GlideUtil;
import com.example.weimiao.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class TaskFileAdapter extends BaseCompatAdapter<LocalMedia, BaseViewHolder> {

    public TaskFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void converts(BaseViewHolder helper, LocalMedia item) {
        RoundedImageView img_file = helper.getView(R.id.img_file);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);
        ImageView img_close = helper.getView(R.id.img_close);

        String path;
        // A compressed path wins whenever the item is compressed. The crop path is used only for
        // cropped items that are not compressed, and the original path is the fallback.
        if (item.isCut() && !item.isCompressed()) {
            // 裁剪过
            path = item.getCutPath();
        } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = item.getCompressPath();
        } else {
            // 原图
            path = item.getPath();
        }

        GlideUtil.loadImageNoqn(img_file,
                path,
                mContext, 0);
        tv_name.setText(path);

        File file = new File(path);
        // Integer division truncates, so a 5000-byte file shows "4k". A file that does not exist
        // has length 0 and shows "0k".
        tv_count.setText(file.length() / 1024 + "k");
        // Clicks on the close icon go to the adapter's OnItemChildClickListener, which is set by
        // the activity, instead of being handled here.
        helper.addOnClickListener(R.id.img_close);
    }
}
