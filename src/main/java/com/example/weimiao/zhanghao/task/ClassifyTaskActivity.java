/*
 * Shows tasks split into tabs by type, opened on the tab for the type id passed in. initUi reads
 * the id and fetches the type list once. Its success handler builds an "all" page with id 0
 * followed by one ClassifyTaskListFragment per type, binds the pages to the pager and the tab
 * indicator, then selects the page whose type matches the id.
 */
package com.example.weimiao.zhanghao.task;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.example.common.bean.PlazaTypeBean;
import com.example.common.indicator.TabUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassifyTaskActivity extends BaseActivity {
    /**
     * Filled in the same order as tabNames inside getTypes, so tab i and page i show the same
     * type.
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * The type id from the intent, 0 when the extra is absent. 0 selects a type only if one has id
     * 0; otherwise the "all" tab stays selected.
     */
    int id;
    @BindView(R.id.vp_task)
    ViewPager vpTask;
    CommonPagerAdapter commonPagerAdapter;

    /**
     * Puts the type id in the "id" extra, which initUi reads back with a default of 0.
     */
    public static void toClassifyTaskActivity(int id, Context context) {
        Intent intent = new Intent(context,ClassifyTaskActivity.class );
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    public int getContentLayout() {
        return R.layout.fragment_classify_task;
    }
    int selectPosition;
    @Override
    public void initUi() {
        id = getIntent().getIntExtra("id",0);
        base_title.setDefalutTtitle("任务分类");
        getTypes();

    }

    private void getTypes(){
        RetrofitClient.createApi(ApiStore.class)
                .getPlazaTaskType()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<PlazaTypeBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PlazaTypeBean> listBaseResponse) {
                        List<String> tabNames = new ArrayList<>();
                        tabNames.add("全部");
                        fragments.add(ClassifyTaskListFragment.getInstance(0));
                        for (int i = 0;i<listBaseResponse.size();i++) {
                            PlazaTypeBean bean = listBaseResponse.get(i);
                            tabNames.add(bean.getName());
                            fragments.add(ClassifyTaskListFragment.getInstance(bean.getId()));
                            // selectPosition is the pager's page: the "all" tab is page 0, so if the
                            // third type matches, i is 2 and the pager opens page 3. With no match
                            // it stays 0, the "all" tab.
                            if(bean.getId() == id){
                                selectPosition = i + 1;
                            }
                        }
                        // The pager gets its adapter before the indicator is linked and before
                        // setCurrentItem, so the chosen page already exists when it is selected.
                        // false jumps to it without a scroll animation.
                        commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(),fragments);
                        vpTask.setAdapter(commonPagerAdapter);
                        TabUtils.getTaskTab(mActivity,indicator,tabNames,vpTask);
                        vpTask.setCurrentItem(selectPosition,false);

                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
