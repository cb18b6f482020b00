/*
 * Shows the task hall: a header with a banner and a grid of task types, a paged task list below
 * it, a publish button and a title that opens the wallet home screen. getHeaderView builds the
 * header and fetches the types. getAdapter wires the button and title bar and creates the
 * TaskTypeAdapter that loadListData fills. loadListData pages by offset, taken from the adapter's
 * current item count, and on refresh it also reloads the types. A RefreshTask event forces a
 * refresh; TaskTypeAdapter posts that event after a task is claimed.
 */
package com.example.weimiao.zhanghao.task;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.bean.PlazaTypeBean;
import com.example.common.bean.TaskItemBean;
import com.example.common.widgets.NoScrollGridView;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.task.edittask.EditTaskActivity;
import com.example.weimiao.utils.BannerUtils;
import com.example.weimiao.zhanghao.my.wallte.MyWalleteHomeActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllTaskFragment extends BaseListFragment {
    public BannerViewPager banner;

    LinearLayout ll_indicator;

    NoScrollGridView gd_type;

    private ImageView img_fabu;
    /**
     * Created in getAdapter. Both paths of loadListData read or fill it, so getAdapter must have
     * run before any load.
     */
    TaskTypeAdapter adapter;
    @Override
    public int getContentLayout() {
        return R.layout.fragment_dynamic_list;
    }

    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * Fetches the type list and gives the grid a new TypeAdapter each time, so a refresh rebuilds
     * the grid instead of merging into it. gd_type must already be found, which getHeaderView does
     * before its first call.
     */
    private void getTypes(){
        RetrofitClient.createApi(ApiStore.class)
                .getPlazaTaskType()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<PlazaTypeBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PlazaTypeBean> listBaseResponse) {
                        TypeAdapter typeAdapter = new TypeAdapter(getActivity(),listBaseResponse);
                        gd_type.setAdapter(typeAdapter);
                    }
                });
    }
    @Override
    public View getHeaderView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.header_type_task_list, null);
        banner = view.findViewById(R.id.banner);
        ll_indicator =  view.findViewById(R.id.ll_indicator);
        gd_type =  view.findViewById(R.id.gd_type);

        // The banner content is chosen by the "app:task" key handed to BannerUtils.
        BannerUtils.setBanner("app:task",banner,mActivity);
        // Types are fetched here once the grid view exists. loadListData fetches them again on
        // every refresh.
        getTypes();
        return view;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The publish button is looked up in rootView rather than in the header, and every tap
        // opens the task editor.
        img_fabu = rootView.findViewById(R.id.img_fabu);
        img_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, EditTaskActivity.class));
            }
        });
       adapter = new TaskTypeAdapter(rxManager);
       titlebar.rlLeft.setVisibility(View.GONE);
       titlebar.setDefalutTtitle("任务大厅");
       // The centre title doubles as a shortcut to the wallet home screen; the left title button
       // is hidden.
       titlebar.tvCenter.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               startActivity(new Intent(mActivity, MyWalleteHomeActivity.class));
           }
       });
        return adapter;
    }

    @Override
    public void loadListData() {
        Map<String,Object> map = new HashMap<>();
        // A refresh starts again at offset 0 and also reloads the types. Otherwise the offset is
        // the number of items already shown: with 20 loaded, the next request asks for offset 20
        // with limit DEFAULT_PAGE_SIZE.
        if(isRefresh ){
            map.put("offset",0);
            getTypes();
        }else{
            map.put("offset",adapter.getData().size());
        }
        map.put("limit",DEFAULT_PAGE_SIZE);
        RetrofitClient.createApi(ApiStore.class)
                .getAllplazaTask(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaskItemBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaskItemBean> listBaseResponse) {
                        setEnd(listBaseResponse);
                        // A refresh replaces the data and turns load-more back on; any other page
                        // is appended.
                        if(isRefresh){
                            adapter.setNewData(listBaseResponse);
                            adapter.setEnableLoadMore(true);
                        }else{
                            adapter.addData(listBaseResponse);
                        }

                        // Load-more ends only when a non-refresh page comes back shorter than
                        // DEFAULT_PAGE_SIZE. For example, a page of 7 when the size is 10 calls
                        // loadMoreEnd, while a refresh page always just completes.
                        if(!isRefresh && listBaseResponse.size() < DEFAULT_PAGE_SIZE){
                            adapter.loadMoreEnd();
                        }else{
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFailure(String e, int errorResult) {
                        super.onFailure(e, errorResult);
                        // After the base failure handling, finishLoad is called; items already
                        // shown stay as they were.
                        finishLoad();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // super runs first so the base event handling still happens. Then any RefreshTask,
        // including the one posted after a claim, reloads from offset 0.
        if(eventBusBean instanceof KSEventBusBean.RefreshTask){
            isRefresh = true;
            loadListData();
        }
    }

}
