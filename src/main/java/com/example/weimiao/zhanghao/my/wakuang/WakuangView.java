/*
 * Shows a list of items as tappable floating bubbles at random spots, with a centred placeholder
 * text used when there are none. setList clears the old views and posts init, which adds the
 * placeholder first and then one inflated child per list entry. Each child gets a random spot from
 * addNewPosition, a fade-and-grow entrance and an endless up-and-down drift. allPostion, mViews
 * and mFloat are shared state that setList resets together. A tap removes the child from mViews,
 * animates it away, disables it and reports the list entry found through the index stored in its
 * tag.
 */
package com.example.weimiao.zhanghao.my.wakuang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.core.EmptyUtils;
import com.example.common.utils.DensityUtil;
import com.example.common.utils.DeviceUtils;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 *
 * 继承RelativeLayout实现挖矿布局
 *
 */
public class WakuangView extends RelativeLayout {
    private static final String TAG = "FloatView";
    private Context mcontext;
    public  RelativeLayout parentView;
    /**
     * 存放所有控件的位置
     */
    private List<Bean> allPostion = new ArrayList<>();
    /**
     * Children still on screen. A tapped child is taken out, so this list can be shorter than
     * mFloat and its indexes no longer line up with it.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * Null until setList runs. Clicks never remove entries, so the index tags on children stay
     * valid for the whole list.
     */
    private List<WukuangBean> mFloat;
    private View centerView;
    private static final long ANIMATION_TIME = 1000;
    private static final long ANIMATION_DEFAULT_TIME = 500;
    /**
     * Both sizes come from the screen size minus fixed dp margins, not from this view's own
     * bounds. setDefaultView sets them before addChidView places any child.
     */
    private int parentHeight;
    private int parentWidth;
    private float childSize;
    private OnItemClickListener mListener;
    private TextView defaultView;
    private String defaultViewText;
    /**
     * Kept so a later setList can cancel an init that has not run yet.
     */
    private Runnable pendingInit;

    public WakuangView(Context context) {
        this(context, null);
        mcontext = context;
    }

    public WakuangView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
        mcontext = context;

    }
    /**
     * The one- and three-argument constructors both delegate here.
     */
    public WakuangView(final Context context, AttributeSet attrs) {
        super(context   , attrs);
        mcontext = context;
        childSize = DensityUtil.dp2px(9);
        defaultViewText = "挖矿中···";
    }

    private void init() {
        // The placeholder is added before the children, so it is drawn beneath them.
        setDefaultView();
        addChidView();
    }

    private void addChidView() {
        for (int i = 0; i < mFloat.size(); i++) {
            final View childView = LayoutInflater.from(mcontext).inflate(R.layout.view_float, this, false);
            TextView tvNumber = childView.findViewById(R.id.tv_number);
            TextView tvName = childView.findViewById(R.id.tv_name);
            tvNumber.setText("" + mFloat.get(i).getNum());
            // The tag is the index into mFloat that childClick uses to find the tapped item.
            childView.setTag(i);
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    childClick(view);
                }
            });
            // The spot for child i is appended to allPostion as entry i.
            setChildViewPosition(childView,i);
            initAnim(childView);
            initFloatAnim(childView);
            mViews.add(childView);
            addView(childView);
        }
    }

    private void setDefaultView() {
        parentHeight = DeviceUtils.getScreenHeight(mcontext)-DensityUtil.dp2px(140);
        parentWidth = DeviceUtils.getScreenWidth(mcontext) - DensityUtil.dp2px(78);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setList's removeAllViews drops the previous placeholder from the layout, and each init
        // inflates a new one.
        centerView = LayoutInflater.from(mcontext).inflate(R.layout.view_wakuang_defalut, this, false);
        defaultView = centerView.findViewById(R.id.tv_number);
        ImageView imgBg = centerView.findViewById(R.id.img_bg);
        params.addRule(CENTER_HORIZONTAL, TRUE);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        // Horizontally centred, 330dp above the bottom edge.
        params.bottomMargin = DensityUtil.dp2px(330);
        defaultView.setText(defaultViewText);
        // With items present the placeholder starts hidden; showDefaultView brings it back once
        // every child has been tapped away.
        if (EmptyUtils.isNotEmpty(mFloat)) {
            centerView.setVisibility(GONE);
        }
        addView(centerView, params);
        initAnim(centerView);
        initFloatAnim(centerView);
    }
    private void initFloatAnim(View childView) {
        // The values are pixels: the view swings between 10px above and 20px below its spot. Each
        // leg takes one second, and REVERSE with Integer.MAX_VALUE repeats keeps it bobbing
        // indefinitely.
        TranslateAnimation animation = new TranslateAnimation(0,0,-10,20);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(Integer.MAX_VALUE);
        animation.setRepeatMode(Animation.REVERSE);

        childView.startAnimation(animation);
    }
    private void initAnim(View childView) {
        // Starts invisible at zero size and grows to full size in 500 ms. This property animation
        // runs alongside the drift animation.
        childView.setAlpha(0f);
        childView.setScaleY(0);
        childView.setScaleX(0);
        childView.animate()
                .alpha(1)
                .scaleX(1)
                .scaleY(1)
                .setDuration(ANIMATION_DEFAULT_TIME)
                .start();
    }


    public void setList(List<WukuangBean> list){
        // Null or empty input keeps the current views unchanged.
        if(EmptyUtils.isEmpty(list))return;
        // The endless drift animations are stopped before the views are removed.
        for (View view : mViews) {
            view.clearAnimation();
        }
        if(centerView!=null){
            centerView.clearAnimation();
        }
        removeAllViews();
        mViews.clear();
        allPostion.clear();
        mFloat = list;
        // init() runs on a later pass of the UI thread. By then the old views are gone and mFloat
        // holds the new list. An init still pending from an earlier call is dropped, so init runs
        // once.
        removeCallbacks(pendingInit);
        post(pendingInit = new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    private void setChildViewPosition(View childView, int index) {
        // Each call appends exactly one entry, and allPostion is cleared together with the views,
        // so entry index belongs to this child.
        addNewPosition(allPostion, childView, 0);
        childView.setX(allPostion.get(index).getX());
        childView.setY(allPostion.get(index).getY());
    }

    private void addNewPosition(List<Bean> pos,View childView,int tries){
        Random rand = new Random();
        Random rand2 = new Random();
        // Example: with parentWidth 846 and dp2px(60) returning 180, viewX falls in [0, 666). A
        // child that has not been measured, like those from addChidView, reports measured width 0,
        // so only the dp margins shrink the range.
        float viewX = rand.nextFloat() *(parentWidth- DensityUtil.dp2px(60)-childView.getMeasuredWidth());//在parent宽度随机取一个值的float
        float viewY = rand2.nextFloat() *(parentHeight-DensityUtil.dp2px(130)-childView.getMeasuredWidth());//在parent高度随机取一个值的float
        boolean isContains=false;
        if (pos.size() == 0) {//如果没有数据 加当前点到集合
            pos.add(new Bean(viewX, viewY));
            return;//不执行这之后的代码，直接退出该次递归
        }
        // A clash needs the new point within 60dp of an existing one on both axes. Example with
        // dp2px(60)=180 and an existing spot (100,100): (250,400) passes because 400 > 280, while
        // (250,200) clashes.
        for (Bean poTemp : pos) {
            float positionX = poTemp.getX();
            float positionY = poTemp.getY();
            //作碰撞检测  新位置与已有位置在横纵方向上都需相距60dp以上
            if (viewX>(positionX+DensityUtil.dp2px(60))||viewY>(positionY+DensityUtil.dp2px(60))){//在该点右侧或下方60dp以外 不冲突
                continue;
            }else if (viewX < positionX - DensityUtil.dp2px(60) || viewY < positionY - DensityUtil.dp2px(60)) {//在该点左侧或上方60dp以外 不冲突
                continue;
            } else{//与该点冲突 需要重新取位置
                isContains = true;
                break;
            }
        }

        if(!isContains || tries >= 100){
            pos.add(new Bean(viewX, viewY));
        }else{
            // Each retry draws fresh random coordinates. After 100 retries the spot is taken even
            // if it overlaps, since a crowded area may have no free spot left.
            addNewPosition(pos,childView,tries + 1);
        }
    }

    public void hideDefaultView(){
        if(centerView!=null){
            centerView.setVisibility(GONE);
        }
    }
    /**
     * Builds the placeholder if none exists, but shows it only when no children remain.
     */
    public void showDefaultView(){
        if(centerView==null){
            setDefaultView();
        }
        if(mViews.size() == 0){
            centerView.setVisibility(VISIBLE);
            initAnim(centerView);
            initFloatAnim(centerView);
        }
    }

    private void childClick(View view) {
        // Removing the view first lets showDefaultView see the remaining count. Disabling the view
        // stops further taps from reporting the item again while the removal animation runs.
        mViews.remove(view);
        animRemoveView(view);
        view.setEnabled(false);
        // setOnItemClickListener must have been called before any child is tapped.
        mListener.itemClick(mFloat.get((int) view.getTag()));
    }
    public List<View> getmViews(){
        // Returns the live list itself, so callers see and can change the same list.
        return mViews;
    }

    private void animRemoveView(View view) {
        ComcAnimationUtils.ciclrRemoveAnim(view,this);
    }

    public interface OnItemClickListener {
        public void itemClick(WukuangBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
