/*
 * Static helpers for Android screens. They build drawables with bounds, split lists into
 * fixed-size chunks, and style TextView text with colour, size and bold spans. They also size
 * image grid cells and single images, show a bottom share/copy dialog, set a title bar's right
 * action, and finish SmartRefreshLayout refresh and load-more states from one page of results.
 * Each span helper wraps the whole input string in a SpannableStringBuilder, sets spans on ranges
 * found by indexOf, lastIndexOf or a regex match, and passes the builder to the TextView.
 * showBottomDialog keeps the dialog it creates in a static field that its click listeners and
 * getBotDialog read, so every call replaces the stored dialog.
 */
package com.example.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.core.EmptyUtils;
import com.base.core.config.ConstantConfig;
import com.base.core.widget.BaseTitleBar;
import com.example.common.R;
import com.example.common.bean.ComCore;
import com.example.common.tool.NoDoubleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, and bottomDialog is the only state kept between calls.
 */
public class UIUtils {
    /**
     * 创建带边界的Drawable
     *
     * @param id 资源id，为0时返回null
     */
    public static Drawable getCompoundDrawables(Context context, int id) {
        // Android never issues 0 as a resource id, so 0 returns null before any lookup is tried.
        if (id == 0) return null;
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (drawable == null) {
            return null;
        }
        // Compound drawables are drawn using their bounds, so bounds are set here to the
        // drawable's minimum width and height. Without them, setCompoundDrawables would have no
        // size to draw.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 固定列表分组
     *
     * @param list  数据
     * @param group 一组多少个
     * @param <T> 任意class
     * @return 分组过后的列表
     */
    public static <T> List<List<T>> fixedGroup(List<T> list, int group) {
        // Null, an empty list or a group size of zero or less gives null rather than an empty
        // list, so callers must check for null.
        if (list == null || list.size() == 0 || group <= 0) {
            return null;
        }

        List<List<T>> resultList = new ArrayList<>();
        //元数据大小
        int listSize = list.size();
        //list的数据能分多少组
        int groupCount = (listSize + group - 1) / group;
        //循环groupCount
        for (int i = 0; i < groupCount; i++) {
            //创建分组容器
            List<T> downGroup = new ArrayList<>();
            //每组的循环
            for (int j = i * group; j < (i + 1) * group; j++) {
                // The range check lets the last group be shorter than the others. With 7 items and
                // group 3, groupCount is (7+2)/3 = 3. For i=2 the loop tries j = 6, 7 and 8, and
                // only 6 passes, so the result is [a,b,c], [d,e,f], [g].
                if (j < listSize) {
                    downGroup.add(list.get(j));
                }
            }
            resultList.add(downGroup);
        }
        return resultList;
    }

    /**
     * 设置部分高亮显示（单一关键字）
     */
    public static void setColorSpan(TextView textView, String oldString, String keyword) {
        // Only the first occurrence of keyword is coloured. If the keyword is absent, the text is
        // set as plain text with no spans.
        if (!oldString.contains(keyword)) {
            textView.setText(oldString);
            return;
        }
        // 关键字的起始位置
        int indexStart = oldString.indexOf(keyword);
        // The end index is exclusive. For "Total 5 items" and keyword "5", the span covers 6..7.
        int indexEnd = indexStart + keyword.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(oldString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff761a"));
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either edge of the keyword does
        // not take the colour.
        builder.setSpan(colorSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Same as setColorSpan, but color is a packed ARGB int passed straight to ForegroundColorSpan,
     * not a colour resource id.
     */
    public static void setColorSpanAtColor(TextView textView, String oldString, String keyword, int color) {
        if (!oldString.contains(keyword)) {
            textView.setText(oldString);
            return;
        }
        // 关键字的起始位置
        int indexStart = oldString.indexOf(keyword);
        int indexEnd = indexStart + keyword.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(oldString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }


    /**
     * 设置价格大小
     */
    public static void setPriceSpanAtColor(TextView textView, String oldString) {
        // The first '￥' and everything from the first '.' to the end of the text are coloured and
        // sized. For "￥12.50", the spans cover 0..1 and 3..6, and "12" keeps the TextView's own
        // size.
        int color = Color.parseColor("#FF761A");
        // 关键字的起始位置
        int indexStart = oldString.indexOf("￥");
        // indexEnd is worked out even when '￥' is absent, but it is only used inside the
        // indexStart != -1 check.
        int indexEnd = indexStart + 1;

        // This takes the first '.' anywhere in the string. If a period comes before the decimal
        // point, the styled tail starts there.
        int indexStart1 = oldString.indexOf(".");
        int indexEnd1 = oldString.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(oldString);
        if (indexStart != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan(int) takes pixels, so 12dp is converted first.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(12));
            builder.setSpan(sizeSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (indexStart1 != -1) {
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan1, indexStart1, indexEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DensityUtil.dp2px(12));
            builder.setSpan(sizeSpan1, indexStart1, indexEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * 设置价格大小
     */
    public static void setChangeSpanAtColor(TextView textView, String oldString) {
        // Same steps as setPriceSpanAtColor, differing only in the colour value.
        int color = Color.parseColor("#1BADD1");
        // 关键字的起始位置
        int indexStart = oldString.indexOf("￥");
        int indexEnd = indexStart + 1;

        int indexStart1 = oldString.indexOf(".");
        int indexEnd1 = oldString.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(oldString);
        if (indexStart != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(12));
            builder.setSpan(sizeSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (indexStart1 != -1) {
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan1, indexStart1, indexEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DensityUtil.dp2px(12));
            builder.setSpan(sizeSpan1, indexStart1, indexEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * 设置部分高亮显示（单一关键字）
     */
    public static void setColorSizeSpan(TextView textView, String oldString, String keyword, int color, int textSize) {
        if (!oldString.contains(keyword)) {
            textView.setText(oldString);
            return;
        }
        // 关键字的起始位置
        int indexStart = oldString.indexOf(keyword);
        int indexEnd = indexStart + keyword.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(oldString);
        // textSize is in dp and is converted to pixels here. The size and colour spans share the
        // range of the first keyword match.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(textSize));
        builder.setSpan(sizeSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Looks for the process whose name equals the package name. It returns true for any importance
     * other than IMPORTANCE_FOREGROUND, so visible-but-not-foreground and service states count as
     * background. It returns false when no process matches.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" + processInfo.importance
                        + ",context.getClass().getName()=" + context.getClass().getName());
                // The loop returns on the first matching process, so only that entry's importance
                // decides the result.
                if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + processInfo.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + processInfo.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Height is fixed at 64dp with 4dp margins on every side. A list size of 0 or less keeps
     * WRAP_CONTENT width.
     */
    public static LinearLayout.LayoutParams getGridParams(int listsize) {
        //资源相册大小
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(64));
        //资源相册大小
        if (listsize == 1) {
            params.width = DeviceUtils.getScreenWidth(ComCore.app) / 2;
        } else if (listsize > 1) {
            // Three cells share the screen width minus 40dp. For a 1080px screen at density 3,
            // this is (1080 - 120) / 3 = 320px.
            params.width = (DeviceUtils.getScreenWidth(ComCore.app) - DensityUtil.dp2px(40)) / 3;
        }
        params.setMargins(DensityUtil.dp2px(4), DensityUtil.dp2px(4), DensityUtil.dp2px(4), DensityUtil.dp2px(4));
        return params;
    }

    /**
     * The dialog reports 1, 2 or 3 for its three action buttons. The cancel button makes no
     * callback.
     */
    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    /**
     * Holds the most recently created bottom dialog. It is shared by every listener and by
     * getBotDialog.
     */
    private static Dialog bottomDialog;

    /**
     * The dialog is shown before its listeners are attached. When isDelete is false, the copy
     * option is hidden with GONE, though its listener is still set.
     */
    public static void showBottomDialog(Activity activity, OnItemClickListener onItemClickListener, boolean isDelete) {
        //创建dialog
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        //对应的xml
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_content_normal, null);
        bottomDialog.setContentView(contentView);
        // Layout params are read only after setContentView, which gives the view its params.
        // Inflating with a null parent leaves the view without params until then.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is set to the full display width in pixels, so the sheet spans the screen at the
        // bottom.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        TextView bot_weichat = contentView.findViewById(R.id.bot_weichat);
        TextView bot_weicircle = contentView.findViewById(R.id.bot_weicircle);
        TextView bot_cancle = contentView.findViewById(R.id.cancle);
        TextView copy = contentView.findViewById(R.id.bot_copy);
        if (!isDelete) {
            copy.setVisibility(View.GONE);
        }
        // The copy button reports 3 through NoDoubleClickListener.onNoDoubleClick, while the other
        // buttons use plain OnClickListener.
        copy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClickListener.onItemClick(3);

                // Each listener dismisses whatever the static field holds when the click happens.
                // After a newer call, that is the newer dialog, not necessarily the one that was
                // clicked.
                bottomDialog.dismiss();
            }
        });
        bot_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(1);

                bottomDialog.dismiss();
            }
        });
        bot_weicircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(2);
                bottomDialog.dismiss();
            }
        });
        bot_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel button dismisses without a callback, checking the static field for
                // null first.
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns the last dialog created, or null before the first call. A dismissed dialog is still
     * returned.
     */
    public static Dialog getBotDialog() {
        return bottomDialog;
    }

    /*
    分红股解析
     */
    public static void setfenhong(String before, String after, TextView tv) {

        // Example: before "12", after "30" gives "12分红股 | 30贡献值". before always starts at 0, giving span
        // 0..2. lastIndexOf finds the appended after at 8..10. Both parts get the same colour at
        // 18dp.
        String full = before + "分红股 | " + after + "贡献值";

        int beforeIndexStart = full.indexOf(before);

        int beforeIndexEnd = beforeIndexStart + before.length();

        // lastIndexOf finds the appended after even when it equals before. With before and after
        // both "5", full is "5分红股 | 5贡献值", indexOf gives 0 and lastIndexOf gives 7.
        int afterIndexStart = full.lastIndexOf(after);

        int afterIndexEnd = afterIndexStart + after.length();

        int color = Color.parseColor("#FCA43C");
        SpannableStringBuilder builder = new SpannableStringBuilder(full);
        // full always begins with before, so for any non-null before this check passes and the
        // span starts at 0.
        if (beforeIndexStart != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan, beforeIndexStart, beforeIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(18));
            builder.setSpan(sizeSpan, beforeIndexStart, beforeIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (afterIndexStart != -1) {
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan1, afterIndexStart, afterIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DensityUtil.dp2px(18));
            builder.setSpan(sizeSpan1, afterIndexStart, afterIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(builder);
    }

    public static void setTopicUI(String content, TextView contentTv) {
        // Matches '#' followed by one or more characters that are neither '#' nor a space. "#a#b"
        // gives "#a" and "#b", a bare "# " matches nothing, and a newline does not end a topic. In
        // "Hi #cats and #dogs", the bold ranges are 3..8 and 13..18.
        Pattern p = Pattern.compile("#[^# ]+");
        Matcher matcher = p.matcher(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        while (matcher.find()) {
            // 使用匹配位置，保证重复的话题也能逐个加粗
            int indexStart1 = matcher.start();
            int indexEnd1 = matcher.end();
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(styleSpan, indexStart1, indexEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentTv.setText(builder);
    }

    /**
     * list is the page just loaded, and isRefresh says whether it came from a pull-to-refresh or
     * from load-more. A page shorter than ConstantConfig.DEFAULT_PAGE_SIZE is treated as the last
     * page.
     */
    public static void setEnd(List<?> list, SmartRefreshLayout smartRefreshLayout, boolean isRefresh) {
        if (EmptyUtils.isEmpty(list)) {
            if (isRefresh) {
                // An empty refresh turns load-more off entirely and closes both indicators.
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            } else {
                // An empty load-more page marks that no more data is left.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Any non-empty page turns load-more back on, undoing an earlier empty refresh.
            smartRefreshLayout.setEnableLoadMore(true);
            if (isRefresh) {
                if (list.size() < ConstantConfig.DEFAULT_PAGE_SIZE) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.setNoMoreData(true);
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // A full first page clears a no-more-data flag left by an earlier short page.
                    // Without this, load-more would stay blocked after refreshing.
                    smartRefreshLayout.setNoMoreData(false);
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            } else {
                if (list.size() < ConstantConfig.DEFAULT_PAGE_SIZE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        }
    }

    /**
     * Returns {width, height} for one displayed image. imgHeight must be non-zero for the aspect
     * ratio to be finite.
     */
    public static int[] getSingleSize(int imgWidth, int imgHeight, int maxWidth, int maxHeight) {
        float scale = (float) imgWidth / (float) imgHeight;
        int viewW, viewH;
        if (imgWidth > imgHeight) {
            viewW = imgWidth;
            viewH = imgHeight;
            // A wide image keeps its own size unless it is wider than maxWidth. Then 2000x1000
            // with maxWidth 600 gives a scale of 2 and 600x300.
            if (viewW > maxWidth) {
                viewW = maxWidth;
                viewH = (int) (viewW / scale);
            }
        } else if (imgWidth == imgHeight) {
            // A square image ignores its own size and always becomes maxWidth/2 on each side.
            viewW = maxWidth / 2;
            viewH = viewW;
        } else {
            viewW = imgWidth;
            viewH = imgHeight;
            if (viewH > maxHeight) {
                viewH = maxHeight;
                viewW = (int) (viewH * scale);
            }
            // A tall image is capped at maxHeight, then widened to at least maxWidth/3. For
            // 300x900 with a 600x400 limit, capping gives 133x400, and the minimum then gives
            // 200x600. The final height can therefore exceed maxHeight.
            if (viewW < maxWidth / 3) {
                viewW = maxWidth / 3;
                viewH = (int) (viewW / scale);
            }
        }
        return new int[]{viewW, viewH};
    }

    /**
     * flg sets both the right text colour and whether the rlRight container is enabled. Colour is
     * applied to tvRight, while enabling is applied to rlRight.
     */
    public static void setTvRightFlg(BaseTitleBar baseTitleBar, boolean flg){
        if (flg) {
            baseTitleBar.tvRight.setTextColor(Color.parseColor("#00BDD2"));
            baseTitleBar.rlRight.setEnabled(true);
        } else {
            baseTitleBar.tvRight.setTextColor(Color.parseColor("#8C97AC"));
            baseTitleBar.rlRight.setEnabled(false);
        }
    }
}
