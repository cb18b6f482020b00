/*
 * Builds MagicIndicator tab strips over a ViewPager from a list of titles. The four public presets
 * differ only in fit mode, text size, colours and line width, and each passes them to setTab.
 * setTab gives a CommonNavigator an adapter that makes one title view per title plus an optional
 * line indicator, then binds the strip to the pager. Clicks then change the page, and page scrolls
 * move the selection. The adapter reads titles by index, so the list's size sets the tab count.
 */
package com.example.common.indicator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tabs over a ViewPager: a title click switches the page and the tabs follow page changes.
 */
public class TabUtils {
    /**
     * Colour ints shared by the three presets that take no colours; getTab instead takes colour
     * resource ids and resolves them.
     */
    private static final int NORMAL = Color.parseColor("#666666");
    private static final int SELECTED = Color.parseColor("#00BDD2");

    /**
     * Scrollable tabs in the given colours (colour resource ids), with a short line under the
     * selected one.
     */
    public static void getTab(Context context, MagicIndicator magicIndicator, List<String> titles, ViewPager viewPager,
                              int normalColor, int selectedColor) {
        // Resource ids are resolved to colour ints here because setTab expects resolved colours.
        // Passing a colour int in place of an id makes the lookup throw.
        setTab(context, magicIndicator, titles, viewPager, false, 17,
                ContextCompat.getColor(context, normalColor), ContextCompat.getColor(context, selectedColor), 20);
    }

    /**
     * Tabs sharing the whole width, with a line as wide as the title.
     */
    public static void getFixTab(Context context, MagicIndicator magicIndicator, List<String> titles, ViewPager viewPager) {
        // With adjustMode true the tabs split the strip's width, so each title gets an equal slot
        // and nothing scrolls.
        setTab(context, magicIndicator, titles, viewPager, true, 15, NORMAL, SELECTED, 0);
    }

    /**
     * Scrollable task tabs (there may be many categories), with a short line.
     */
    public static void getTaskTab(Context context, MagicIndicator magicIndicator, List<String> titles, ViewPager viewPager) {
        setTab(context, magicIndicator, titles, viewPager, false, 15, NORMAL, SELECTED, 16);
    }

    /**
     * Tabs sharing the whole width, marked by colour only.
     */
    public static void getFabuTab(Context context, MagicIndicator magicIndicator, List<String> titles, ViewPager viewPager) {
        setTab(context, magicIndicator, titles, viewPager, true, 16, NORMAL, SELECTED, -1);
    }

    /**
     * lineWidthDp: 0 for a line as wide as the title, -1 for no line.
     */
    private static void setTab(Context context, MagicIndicator magicIndicator, final List<String> titles,
                               final ViewPager viewPager, boolean adjustMode, final int textSizeSp,
                               final int normalColor, final int selectedColor, final int lineWidthDp) {
        // Density turns the dp sizes below into pixels. For example, at density 3 a 20dp line is
        // 60px wide and the 3dp height is 9px.
        final float density = context.getResources().getDisplayMetrics().density;
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With false the strip scrolls when the titles are wider than the view; with true the
        // width is divided between them.
        commonNavigator.setAdjustMode(adjustMode);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // The index comes from the navigator, which asks only for positions below
                // getCount, so it stays within titles.
                titleView.setText(titles.get(index));
                titleView.setTextSize(textSizeSp);
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the page is enough; the bound pager listener then moves the
                        // selection and colours to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Any negative width, not just -1, returns null and leaves the strip with no
                // indicator line.
                if (lineWidthDp < 0) {
                    return null;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A positive width switches to MODE_EXACTLY with a fixed line length; 0 skips this
                // and keeps the indicator's default mode. For example, getTab's 20 gives a 20dp
                // line under every title.
                if (lineWidthDp > 0) {
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(lineWidthDp * density);
                }
                // A 3dp height with a 1.5dp radius, half the height, gives the line fully rounded
                // ends.
                indicator.setLineHeight(3 * density);
                indicator.setRoundRadius(1.5f * density);
                // The line takes the selected title colour, so it matches the highlighted text.
                indicator.setColors(selectedColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The navigator is set first because the bound pager listener forwards scroll and
        // selection events through it.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
