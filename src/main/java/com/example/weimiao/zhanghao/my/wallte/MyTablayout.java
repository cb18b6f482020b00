/*
 * A three-tab header whose selected tab gets bold text, the select colour, a visible underline and
 * an optional end icon, kept in step with a ViewPager in both directions. The constructor reads
 * the colours from XML attributes, inflates the layout and fills two parallel lists, textViews and
 * lines, indexed 0 to 2. init sets the titles, selects tab 0 and wires tab taps to page changes
 * and page changes back to setTabUI. setTabUI restyles all three tabs from one index.
 */
package com.example.weimiao.zhanghao.my.wallte;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.base.core.EmptyUtils;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态选择的tab
 */
public class MyTablayout extends FrameLayout {
    TextView tv_one;
    TextView tv_two;
    TextView tv_three;

    View line_one;
    View line_two;
    View line_three;
    View line;

    int normalColor;
    int selectColor;
    int dividColor;

    /**
     * Index i in textViews and index i in lines belong to the same tab.
     */
    List<TextView> textViews = new ArrayList<>();
    List<View> lines = new ArrayList<>();
    /**
     * Empty by default, so no icons are set. When supplied, each list needs an entry for indexes 0
     * to 2, and setCompoundDrawables draws each icon with the bounds already set on it.
     */
    List<Drawable> icons_normal = new ArrayList<>();
    List<Drawable> icons_select = new ArrayList<>();

    public MyTablayout(Context context) {
        this(context, null);
    }

    public MyTablayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTablayout);
        normalColor = a.getColor(R.styleable.MyTablayout_tab_normal_color, getResources().getColor(R.color.color_8997ae));
        selectColor = a.getColor(R.styleable.MyTablayout_tab_select_color, getResources().getColor(R.color.color_00BDD2));
        dividColor = a.getColor(R.styleable.MyTablayout_tab_divider_color, getResources().getColor(R.color.color_00BDD2));
        // Inflated without a parent, so addView gives the content FrameLayout's default
        // match-parent size.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tablyout_my, null);
        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        tv_three = view.findViewById(R.id.tv_three);
        line_one = view.findViewById(R.id.line_one);
        line_two = view.findViewById(R.id.line_two);
        line_three = view.findViewById(R.id.line_three);
        line = view.findViewById(R.id.line);
        textViews.add(tv_one);
        textViews.add(tv_two);
        textViews.add(tv_three);

        // All three underlines share the divider colour; setTabUI changes only their visibility.
        line_one.setBackgroundColor(dividColor);
        line_two.setBackgroundColor(dividColor);
        line_three.setBackgroundColor(dividColor);

        lines.add(line_one);
        lines.add(line_two);
        lines.add(line_three);

        addView(view);
    }

    public void init(List<String> data, final ViewPager viewPager) {
        // Titles are applied only when exactly three strings are given; otherwise the layout's own
        // text stays.
        if (EmptyUtils.isNotEmpty(data) && data.size() == 3) {
            for (int i = 0; i < data.size(); i++) {
                textViews.get(i).setText(data.get(i));
            }
        }
        // Tab 0 is marked selected whatever page the ViewPager is currently on.
        setTabUI(0);

        tv_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabUI(0);
                // Jumps without a smooth scroll. A page change also reaches onPageSelected, which
                // applies the same styling again.
                viewPager.setCurrentItem(0, false);
            }
        });
        tv_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabUI(1);
                viewPager.setCurrentItem(1, false);
            }
        });
        tv_three.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabUI(2);
                viewPager.setCurrentItem(2, false);
            }
        });
        // This setter keeps a single listener, so it replaces one set earlier the same way.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Example: selector 1 bolds and colours the middle tab and shows its underline, while tabs 0
     * and 2 are reset. An index outside 0 to 2 leaves every tab unselected.
     */
    public void setTabUI(int selector) {
        for (int i = 0; i < textViews.size(); i++) {
            if (i == selector) {
                textViews.get(i).getPaint().setFakeBoldText(true);
                textViews.get(i).setTextColor(selectColor);
                lines.get(i).setVisibility(VISIBLE);

                if (EmptyUtils.isNotEmpty(icons_select)) {
                    textViews.get(i).setCompoundDrawables(null, null, icons_select.get(i), null);

                }
            } else {
                textViews.get(i).getPaint().setFakeBoldText(false);
                lines.get(i).setVisibility(GONE);
                textViews.get(i).setTextColor(normalColor);
                if (EmptyUtils.isNotEmpty(icons_normal)) {
                    textViews.get(i).setCompoundDrawables(null, null, icons_normal.get(i), null);
                }
            }
        }
    }

    public void setIcons_normal(List<Drawable> icons_normal) {
        this.icons_normal = icons_normal;
    }

    public void setIcons_select(List<Drawable> icons_select) {
        this.icons_select = icons_select;
    }
}
