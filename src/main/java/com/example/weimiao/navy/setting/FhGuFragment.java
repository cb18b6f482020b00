/*
 * Shows a help center: a horizontal row of category tabs above a list of question-and-answer rows
 * that open and close. initData calls getTabs, whose success stores the tabs in the adapter, takes
 * the first tab's id as selectedId and only then calls getQuestions, so the first request carries
 * that id. Tapping a tab changes the adapter's select position and selectedId, then requests
 * again. Each response replaces questions, is filtered to selectedId and rebuilt as views in
 * ll_content, which is hidden when nothing matches.
 */
package com.example.weimiao.navy.setting;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.CommonProblemBean;
import com.example.common.bean.CommonProblemTab;
import com.example.common.tool.NoDoubleClickListener;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 帮助中心
 */
public class FhGuFragment extends BaseFragment {
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;

    TagAdapter adapter;

    /**
     * Category id of the current tab. It is sent as cate_id and also used to filter the returned
     * list, and it stays 0 until a non-empty tab list arrives.
     */
    int selectedId;
    /**
     * Last list received from getQuestions; each success replaces it before setQuestions reads it.
     */
    List<CommonProblemBean> questions;

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        getTabs();

    }

    /**
     * The adapter's select starts at 0, so taking tabs.get(0) here keeps the highlighted tab and
     * selectedId in step. With an empty list, selectedId keeps its earlier value.
     */
    private void initTabs(List<CommonProblemTab> tabs) {
        adapter.setNewData(tabs);
        if (EmptyUtils.isNotEmpty(tabs)) {
            selectedId = tabs.get(0).getId();
        }
    }

    @Override
    public void initUi() {
        rv_tags.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new TagAdapter();
        rv_tags.setAdapter(adapter);
    }

    public void getTabs() {
        RetrofitClient.createApi(ApiStore.class).getCommonProblemTabs()
                .compose(RxHelper.<List<CommonProblemTab>>handleResult())
                .subscribe(new BaseObserver<List<CommonProblemTab>>(rxManager) {
                    @Override
                    protected void onSuccess(List<CommonProblemTab> commonProblemTabs) {
                        initTabs(commonProblemTabs);
                        // Runs after initTabs has set selectedId, so the request carries the first
                        // tab's id rather than the initial 0.
                        getQuestions();
                    }
                });
    }

    public void getQuestions() {
        Map<String, Object> param = new HashMap<>();
        param.put("cate_id", selectedId);
        RetrofitClient.createApi(ApiStore.class).getQuestions(param)
                .compose(RxHelper.<List<CommonProblemBean>>handleResult())
                .subscribe(new BaseObserver<List<CommonProblemBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<CommonProblemBean> commonProblemBeans) {
                        questions = commonProblemBeans;
                        setQuestions();
                    }
                });
    }

    public void setQuestions() {
        // A null or empty response hides ll_content, as setContent does for no match.
        if (EmptyUtils.isNotEmpty(questions)) {
            List<CommonProblemBean> problemBeans = new ArrayList<>();
            // The list is filtered again by cate_id, e.g. selectedId 3 with items whose cate_id is
            // 3, 5 and 3 yields two rows.
            for (CommonProblemBean problem : questions) {
                if (problem.getCate_id() == selectedId) {
                    problemBeans.add(problem);
                }
            }
            setContent(problemBeans);
        } else {
            setContent(null);
        }
    }

    /**
     * 添加详情内容
     *
     * @param problemBeans
     */
    private void setContent(List<CommonProblemBean> problemBeans) {
        if (EmptyUtils.isEmpty(problemBeans)) {
            ll_content.setVisibility(View.GONE);
            return;
        }
        ll_content.setVisibility(View.VISIBLE);
        // Removes the previous tab's rows before adding new ones; without it, rows from each
        // request would pile up.
        ll_content.removeAllViews();
        for (final CommonProblemBean problem : problemBeans) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_common_problem, null);
            final ImageView imageArrow = view.findViewById(R.id.img_arrow);
            LinearLayout ll_arrow = view.findViewById(R.id.ll_arrow);
            TextView tv_problem_answer = view.findViewById(R.id.tv_problem_answer);
            final ExpandableLayout expanded_menu = view.findViewById(R.id.expanded_menu);
            // The open state lives on each bean, so both the arrow icon and the non-animated
            // setExpanded start from it when the row is built.
            if (problem.isZhanKai()) {
                imageArrow.setImageResource(R.drawable.icon_help_up);
            }else{
                imageArrow.setImageResource(R.drawable.icon_help_down);
            }
            expanded_menu.setExpanded(problem.isZhanKai(),false);
            ll_arrow.setOnClickListener(new NoDoubleClickListener(500) {
                @Override
                public void onNoDoubleClick(View v) {
                    // The bean is toggled first and the layout then animates to the new state; the
                    // arrow turns 180 degrees in both branches.
                    problem.setZhanKai(!problem.isZhanKai());
                    if (problem.isZhanKai()) {
                        expanded_menu.expand();
                        rotate(imageArrow);
                    } else {
                        expanded_menu.collapse();
                        rotate(imageArrow);
                    }
                }
            });

            TextView tv_problem_name = view.findViewById(R.id.tv_problem_name);
            tv_problem_name.setText(problem.getName());
            tv_problem_answer.setText(problem.getContent());
            ll_content.addView(view);
        }
    }

    /**
     * Turns the view half a turn from its current angle, e.g. from 180 to 360. Because the icon
     * was chosen from the open state when the row was built, each turn flips the direction it
     * points.
     */
    public void rotate(View view) {
        float rotation = view.getRotation();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", rotation, rotation + 180);
        animator.setRepeatCount(0);//设置动画重复次数，这里-1代表无限
        animator.setDuration(300);//设置动画时间
        animator.start();//启动动画
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_common_problem;
    }

    class TagAdapter extends BaseQuickAdapter<CommonProblemTab, BaseViewHolder> {

        /**
         * Position of the highlighted tab; its default of 0 matches the first tab chosen in
         * initTabs.
         */
        int select;

        public TagAdapter() {
            super(R.layout.problem_tag);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CommonProblemTab item) {
            TextView tv_tag = helper.getView(R.id.tv_tag);
            tv_tag.setText(item.getName());
            // The highlight is decided from the position at bind time, while the click handler
            // reads the position again when the tab is tapped.
            if (select == helper.getLayoutPosition()) {
                tv_tag.setBackgroundResource(R.drawable.shape_e7f8fa_100);
                tv_tag.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00BDD2));
            } else {
                tv_tag.setBackgroundResource(0);
                tv_tag.setTextColor(ContextCompat.getColor(mActivity, R.color.color_29313D));
            }
            tv_tag.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // notifyDataSetChanged redraws every tab so that only the new position keeps
                    // the highlight colours; selectedId is then read from the data at that
                    // position before the new request.
                    select = helper.getLayoutPosition();
                    notifyDataSetChanged();
                    selectedId = getData().get(select).getId();
                    getQuestions();
                }
            });
        }
    }
}
