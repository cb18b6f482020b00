/*
 * Hosts a three-page task editor in a CustomViewPager: BaseInfoFragment, MissionreaskFragment and
 * AmountsettingFragment, each built from the same TaskItemBean read from the intent. Pages change
 * through setVpCurrent, which BaseInfoFragment calls before passing its edited bean to
 * missionreaskFragment through this activity's package-visible field.
 */
package com.example.weimiao.navy.task.edittask;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.example.common.WmstoreSP;
import com.example.common.bean.TaskItemBean;
import com.example.common.tool.NoDoubleClickListener;
import com.example.weimiao.R;
import com.example.weimiao.navy.setting.ProtocolActivity;

import java.util.ArrayList;
import java.util.List;

public class EditTaskActivity extends BaseActivity {
    @BindView(R.id.vp)
    CustomViewPager vp;
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter pagerAdapter;
    private TaskItemBean taskItemBean;
    MissionreaskFragment missionreaskFragment;
    AmountsettingFragment amountsettingFragment;

    /**
     * initUi reads the bean back only when the extra exists; without it taskItemBean stays null
     * and every page is created with null.
     */
    public static void toEditTaskActivity(Context context, TaskItemBean taskItemBean) {
        Intent intent = new Intent(context, EditTaskActivity.class);
        intent.putExtra("taskItemBean", taskItemBean);
        context.startActivity(intent);
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_edit_task;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUi() {
        if (getIntent().hasExtra("taskItemBean")) {
            taskItemBean = (TaskItemBean) getIntent().getSerializableExtra("taskItemBean");
        }
        base_title.setLineVisible(false);
        base_title.setDefalutTtitle("编辑任务", "规则说明", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The rule text comes from the stored config at click time, not when the title is
                // set up.
                ProtocolActivity.toProtocolActivity(mActivity, WmstoreSP.getConfig().getPlazataskBean().getRule()

                        , "任务规则");
            }
        });
        // A limit of 3 with three pages keeps every fragment alive, so the missionreaskFragment
        // reference stays in use while the user moves between pages.
        vp.setOffscreenPageLimit(3);
        // Insertion order sets page indices 0, 1 and 2; setVpCurrent(1) from the first page
        // therefore shows MissionreaskFragment.
        fragments.add(BaseInfoFragment.getInstance(taskItemBean));
        missionreaskFragment = MissionreaskFragment.getInstance(taskItemBean);
        fragments.add(missionreaskFragment);
        amountsettingFragment = AmountsettingFragment.getInstance(taskItemBean);
        fragments.add(amountsettingFragment);
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
    }

    @Override
    public void initListener() {

    }


    /**
     * current is a page index in the order the fragments were added.
     */
    public void setVpCurrent(int current) {
        vp.setCurrentItem(current);
    }
}
