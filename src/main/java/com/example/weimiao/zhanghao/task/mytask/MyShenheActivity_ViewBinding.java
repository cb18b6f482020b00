/*
 * Binds the indicator and vpList views of MyShenheActivity by id and clears them on unbind.
 */
package com.example.weimiao.zhanghao.task.mytask;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyShenheActivity_ViewBinding implements Unbinder {
    private MyShenheActivity target;

    @UiThread
    public MyShenheActivity_ViewBinding(MyShenheActivity target) {
        // Looks up views under the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShenheActivity_ViewBinding(MyShenheActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different type.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyShenheActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.indicator = null;
        target.vpList = null;
    }
}
