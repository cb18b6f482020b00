/*
 * Lists the tasks of one type, under a header of three sort tabs: creation time, end time and unit
 * price. getInstance stores the type id in the arguments, and getAdapter reads it into cate_id.
 * loadListData sends cate_id with the current order_by, sort_order and paging offset. Tapping a
 * tab sets order_by, lets setSortUi flip sort_order and the icons, then reloads from offset 0. A
 * RefreshTask event also reloads from offset 0.
 */
package com.example.weimiao.zhanghao.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.TaskItemBean;
import com.example.common.utils.UIUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyTaskListFragment extends BaseListFragment {

    int cate_id;
    /**
     * Index of the last sort tab tapped. It starts at 0, the creation-time tab, matching the
     * initial order_by.
     */
    int currentPos;
    TaskTypeAdapter adapter;
    /**
     * The "all" page is created with id 0, which is sent as cate_id like any other type id.
     */
    public static ClassifyTaskListFragment getInstance(int id) {
        ClassifyTaskListFragment classifyTaskListFragment = new ClassifyTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id",id);
        classifyTaskListFragment.setArguments(bundle);
        return classifyTaskListFragment;
    }
    /**
     * Both fields go into every request, so the list starts newest-created first.
     */
    String order_by = "created_at",sort_order = "desc";
    TextView tv_creat_time;
    TextView tv_end_time;
    TextView tv_price;

    List<TextView> tabs = new ArrayList<>();
    @Override
    public View getHeaderView() {
        // Cleared so that rebuilding the header leaves only the new views. The list indexes 0 to 2
        // must match the pos values passed to setSortUi.
        tabs.clear();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.header_classify_task_list, null);
        tv_creat_time = view.findViewById(R.id.tv_creat_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_price = view.findViewById(R.id.tv_price);
        tabs.add(tv_creat_time);
        tabs.add(tv_end_time);
        tabs.add(tv_price);
        tv_creat_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order_by = "created_at";
                setSortUi(0);
            }
        });
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order_by = "end_time";
                setSortUi(1);
            }
        });
        tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order_by = "unit_price";
                setSortUi(2);
            }
        });
        return view;
    }

    /**
     * Unselected tabs show the neutral filter icon.
     */
    private void setDefaultSortUI(TextView textView){
        textView.setCompoundDrawables(null,null, UIUtils.getCompoundDrawables(mActivity,R.drawable.icon_task_filter_default),null);
    }

    /**
     * Switching to a different tab first sets "asc", then the branch below flips it, so a newly
     * chosen tab requests "desc" with the down icon. Tapping the same tab again flips to "asc"
     * with the up icon. currentPos starts at 0 and sort_order at "desc", so a first tap on
     * creation time sends "asc". sort_order always holds the value after the flip, which is what
     * gets sent.
     */
    private void setSortUi(int pos){
        for (int i = 0; i < tabs.size(); i++) {
            TextView textView = tabs.get(i);
            if(pos == i){
                if(currentPos != pos){
                    sort_order = "asc";
                }
                textView.setTextColor(getResources().getColor(R.color.color_00BDD2));
                if(sort_order.equals("desc")){
                    textView.setCompoundDrawables(null,null, UIUtils.getCompoundDrawables(mActivity,R.drawable.icon_task_filter_up),null);
                    sort_order = "asc";
                }else{
                    textView.setCompoundDrawables(null,null, UIUtils.getCompoundDrawables(mActivity,R.drawable.icon_task_filter_down),null);
                    sort_order = "desc";
                }
            }else{
                textView.setTextColor(getResources().getColor(R.color.color_8C97AC));
                setDefaultSortUI(textView);
            }
        }
        // Reloads from offset 0 so the new order starts from its first page.
        currentPos = pos;
        isRefresh = true;
        loadListData();
    }
    @Override
    public BaseQuickAdapter getAdapter() {
        // cate_id comes from the arguments, so the fragment must be built through getInstance.
        // Without arguments, getArguments() returns null.
        cate_id = getArguments().getInt("cate_id");
        adapter = new TaskTypeAdapter(rxManager);
        titlebar.setVisibility(View.GONE);
        return adapter;
    }

    @Override
    public void loadListData() {
        Map<String,Object> map = new HashMap<>();
        if(isRefresh ){
            map.put("offset",0);
        }else{
            // Later pages start at the number of items already shown.
            map.put("offset",adapter.getData().size());
        }
        map.put("limit",DEFAULT_PAGE_SIZE);
        map.put("cate_id",cate_id);
        map.put("order_by",order_by);
        map.put("sort_order",sort_order);
        RetrofitClient.createApi(ApiStore.class)
                .getAllplazaTask(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaskItemBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaskItemBean> listBaseResponse) {
                        setEnd(listBaseResponse);
                        // A refresh replaces the list; any other page is appended.
                        if(isRefresh){
                            adapter.setNewData(listBaseResponse);
                        }else{
                            adapter.addData(listBaseResponse);
                        }
                    }

                    @Override
                    protected void onFailure(String e, int errorResult) {
                        super.onFailure(e, errorResult);
                        // After the base failure handling, finishLoad is called and the current
                        // items are kept.
                        finishLoad();
                    }
                });
    }


    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // Any RefreshTask, such as the one posted after a claim, reloads this type from offset 0
        // in the current order.
        if(eventBusBean instanceof KSEventBusBean.RefreshTask){
            isRefresh = true;
            loadListData();
        }
    }
}
