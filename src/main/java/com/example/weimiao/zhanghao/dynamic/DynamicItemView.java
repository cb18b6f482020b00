/*
 * Custom FrameLayout that inflates one post layout and fills it from a DynamicBean. setData stores
 * the bean and FragmentManager, sets the text, lays out the images and re-attaches every click
 * listener. Those listeners read the item and manager fields when they are clicked. Images take
 * one of three paths: none hides both image areas; a single very tall image goes to a separate
 * long-image frame; anything else goes to MultiImageView, sized by the image count.
 */
package com.example.weimiao.zhanghao.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.base.core.EmptyUtils;
import com.base.core.net.RxManager;
import com.base.core.ui.BaseCallback;
import com.example.common.Preview.PreUtils;
import com.example.common.WmstoreSP;
import com.example.common.bean.DynamicBean;
import com.example.common.utils.DensityUtil;
import com.example.common.utils.DeviceUtils;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.DrawableCenterTextView;
import com.example.common.widgets.MultiImageView;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.R;
import com.example.weimiao.zhanghao.deal.DYCommentDialog;
import com.example.weimiao.zhanghao.hongbao.HongbaoDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class DynamicItemView extends FrameLayout {
    Context context;
    /**
     * Package-visible so DynamicItemClickSpan can forward clicks to it.
     */
    FrameLayout dyn_fra;
    ImageView img_hongbao;

    RoundedImageView img_head;
    DrawableCenterTextView tv_shang;
    RoundedImageView img_long;
    LinearLayout ll_bottom;

    TextView tv_username;
    TextView tv_time;
    TextView tv_content;
    TextView tv_location;
    DrawableCenterTextView tv_like;
    DrawableCenterTextView tv_comment;
    MultiImageView multiImage;
    FrameLayout fl_long_img;
    ImageView img_certification;

    RxManager rxManager;
    DynamicBean item;

    FragmentManager manager;

    /**
     * Both shorter constructors end in the three-argument one, which inflates and finds the views;
     * the later context assignments repeat what it already did.
     */
    public DynamicItemView(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public DynamicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public DynamicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated without a parent and then attached as the single child by addView
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_item_view, null);

        dyn_fra =view.findViewById(R.id.dyn_fra);
        img_hongbao=view.findViewById(R.id.img_hongbao);
        img_head=view.findViewById(R.id.img_head);
        tv_shang=view.findViewById(R.id.tv_shang);
        img_long=view.findViewById(R.id.img_long);
        ll_bottom=view.findViewById(R.id.ll_bottom);
        tv_username=view.findViewById(R.id.tv_username);
        tv_time=view.findViewById(R.id.tv_time);
        tv_content=view.findViewById(R.id.tv_content);
        tv_location=view.findViewById(R.id.tv_location);
        tv_like=view.findViewById(R.id.tv_collect);
        tv_comment=view.findViewById(R.id.tv_comment);
        multiImage=view.findViewById(R.id.multiImage);
        fl_long_img=view.findViewById(R.id.fl_long_img);
        img_certification=view.findViewById(R.id.img_certification);

        addView(view);
    }

    /**
     * item must be set before initMultiImage and initListener run, because both read it; each call
     * replaces the listeners from the previous bind.
     */
    public void setData(DynamicBean item, RxManager rxManager, FragmentManager manager)  {
        this.item = item;
        this.manager=manager;
        tv_content.setText(item.getContent());
        initMultiImage();
        initListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        tv_shang.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
            }
        });
        dyn_fra.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
            }
        });
        img_head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the avatar are dropped when this view is hosted by DynamicUserActivity.
                if(getContext() instanceof DynamicUserActivity){
                   return;
                }
            }
        });
        tv_like.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if(!item.isIs_collected()){
                    if(EmptyUtils.isNotEmpty(item.getContent())){
                        item.getContent();
                    }
                }
            }
        });
        // Sends taps on the text to the frame, so text and frame share one handler.
        tv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dyn_fra.performClick();
            }
        });
        tv_comment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                DYCommentDialog dialog=new DYCommentDialog();
                Bundle bundle=new Bundle();
                dialog.setArguments(bundle);
                // Uses the manager stored by setData, so the comment dialog can only open after
                // setData has run with a non-null manager.
                dialog.show(manager,"");
                dialog.setCallback(new BaseCallback<Integer>() {
                    @Override
                    public void response(Integer data) {

                    }
                });
            }
        });

        img_hongbao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the view's context to be an Activity itself; any other context
                // throws ClassCastException here.
                new HongbaoDialog((Activity)getContext()).show();
            }
        });

    }

    private void initMultiImage() {
        List<DynamicBean.FileBean> images = item.getImages();
        // With no images, both image containers are hidden and no list is set.
        if(EmptyUtils.isEmpty(images)){
            multiImage.setVisibility(GONE);
            fl_long_img.setVisibility(GONE);
            return;
        }
        // Multi-image posts keep this 400 by 400 cell size; only a single image replaces it with a
        // measured size.
        int width=400;
        int height=width;
        if(images.size()==1){
            // The widest a single image may be is the screen width minus 24dp of margin on each
            // side.
            int maxWidth=DeviceUtils.getScreenWidth(getContext())- DensityUtil.dp2px(24*2);
            int imgWidth = images.get(0).getWidth();
            int imgHeight = images.get(0).getHeight();
            // The product is computed in double, so int overflow cannot occur. Example: a 300x1200
            // image has 1200 > 1050 and takes the long-image path, while 300x1000 does not. A
            // width of 0 with any positive height also counts as long.
            if(imgHeight>imgWidth*3.5){
                //长图
                multiImage.setVisibility(GONE);
                fl_long_img.setVisibility(VISIBLE);
                //赋值
                final String filename=images.get(0).getFilename();
                // The frame loads the bare filename, while the preview below adds the QnUrl
                // prefix.
                GlideUtil.loadImage(img_long,filename,getContext());
                img_long.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        PreUtils.toPreSingle(getContext(),img_long,WmstoreSP.QnUrl()+filename);
                    }
                });
                return;
            }else {
                //普通图
                multiImage.setVisibility(VISIBLE);
                fl_long_img.setVisibility(GONE);
                //判断需要的宽度、高度
                int[] singleSize = UIUtils.getSingleSize(imgWidth, imgHeight, maxWidth, DensityUtil.dp2px(230));
                width=singleSize[0];
                height=singleSize[1];
            }
        }
        // Only the non-long single image and the multi-image cases reach this point.
        fl_long_img.setVisibility(GONE);
        multiImage.setVisibility(VISIBLE);
        final List<String> urls=new ArrayList<>();
        for(DynamicBean.FileBean bean:images ){
            // Each URL is the QnUrl prefix plus the filename, in the same order as the beans, so
            // click positions match image indices.
            urls.add(WmstoreSP.QnUrl()+bean.getFilename());
        }
        // Height is passed before width in this call.
        multiImage.setList(urls,height,width);
        multiImage.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview opens at the clicked index inside the same URL list; it needs an
                // Activity context, or the cast throws.
                PreUtils.toPreMore(multiImage,urls,false,(Activity)getContext(),position);
            }
        });
    }
}
