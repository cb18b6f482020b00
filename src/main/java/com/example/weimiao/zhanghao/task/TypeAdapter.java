/*
 * Fills the task-type grid: each cell shows a type's name and icon, and a tap opens
 * ClassifyTaskActivity on that type's tab. AllTaskFragment builds one from each fetched type list.
 */
package com.example.weimiao.zhanghao.task;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common.bean.PlazaTypeBean;
import com.example.common.utils.GlideUtil;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TypeAdapter extends CommonAdapter<PlazaTypeBean> {
    public TypeAdapter(Context context,List<PlazaTypeBean> listBeans) {
        super(context, R.layout.item_type_plaza,listBeans);
    }


    @Override
    protected void convert(ViewHolder holder, PlazaTypeBean item, int pos) {
        ImageView imageView = holder.getView(R.id.img_icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        GlideUtil.loadImage(imageView,item.getIcon(),mContext);
        // Set on every bind so a reused cell opens the type it now shows, passing that type's id
        // as the tab to select.
        holder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ClassifyTaskActivity.toClassifyTaskActivity(item.getId(),mContext);
            }
        });

    }
}
