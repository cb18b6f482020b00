/*
 * Collects the first page of a task form and, on the button press, writes it into a TaskItemBean
 * that it hands to the host's MissionreaskFragment before moving the pager to page 1. The form
 * holds a category, title, description with up to five images, an optional link, a system, an end
 * time, a review time limit and a phone number. When the arguments carry a bean, setUi prefills
 * every field from it, and its images sit in selectList beside newly picked ones; the two are told
 * apart by whether the compress path starts with "/storage". The category arrives through onEvent
 * into taskMap, and images arrive through onActivityResult. Every input change reruns setButUi,
 * which enables the button only when the required fields are filled.
 */
package com.example.weimiao.navy.task.edittask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseFragment;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.common.bean.ImagesBean;
import com.example.common.bean.TaskItemBean;
import com.example.common.utils.PhotoPickUtils;
import com.example.common.utils.TimeUtils;
import com.example.common.widgets.BottomDialog;
import com.example.common.widgets.DefaultWacher;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.release.GridImageAdapter;
import com.example.weimiao.zhanghao.search.GridSpacingUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseInfoFragment extends BaseFragment {
    @BindView(R.id.tv_rw_fenlei)
    TextView tvRwFenlei;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.et_link)
    TextView etLink;
    @BindView(R.id.tv_xitong)
    TextView tvXitong;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_shenghe_time)
    EditText etShengheTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn)
    Button btn;
    private GridImageAdapter adapter;
    /**
     * Limit on the total image count; in revise mode the picker is offered only what remains after
     * the images that came from the bean.
     */
    private int maxSelectNum = 5;
    /**
     * Images shown in the grid and written into the bean on submit; it mixes bean images (filename
     * used as compress path) with locally picked ones.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Only the local ("/storage") entries of selectList, rebuilt on each add click in revise mode
     * and given to the picker as its preselection.
     */
    private List<LocalMedia> reviseSelectList = new ArrayList<>();
    /**
     * True only when the arguments held a non-null bean; switches prefilling, image merging and
     * reuse of that bean on submit.
     */
    private boolean isRevise;
    private TaskItemBean taskItemBean;
    @BindView(R.id.img_link_close)
    ImageView img_link_close;
    /**
     * Holds "link" and "name"; filled from the bean or LinkDialog, cleared by the close icon, and
     * read on submit only when the link text is not empty.
     */
    private Map<String, Object> linkMap;
    /**
     * Category entry whose "id" is parsed on submit; in revise mode it holds only "id", and after
     * a category event it is that event's map.
     */
    private Map<String, Object> taskMap;

    /**
     * A null bean still stores the key, so initUi finds the key but leaves isRevise false because
     * the value read back is null.
     */
    public static BaseInfoFragment getInstance(TaskItemBean taskItemBean) {
        BaseInfoFragment fragment = new BaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskItemBean", taskItemBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (isRevise) {
                //修改任务时候，带上原图 达到追加的目的 最大张数是5张
                int serverImageCount = 0;
                // Counts bean images (paths not under "/storage") and collects the local ones;
                // e.g. 3 bean images plus 1 local one let the picker reach 5 - 3 = 2, with the
                // local one preselected.
                reviseSelectList.clear();
                for (LocalMedia localMedia : selectList) {
                    if (!localMedia.getCompressPath().startsWith("/storage")) {
                        serverImageCount++;
                    } else {
                        reviseSelectList.add(localMedia);
                    }
                }
                // The selection comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST,
                // where the bean images are kept and the returned list appended.
                PhotoPickUtils.pickMoreImageNoCallback(BaseInfoFragment.this,
                        reviseSelectList, maxSelectNum - serverImageCount);

            } else {
                // In create mode the whole selectList is the preselection and the full limit
                // applies; onActivityResult then replaces selectList with the result.
                PhotoPickUtils.pickMoreImageNoCallback(BaseInfoFragment.this,
                        selectList, maxSelectNum);
            }
        }
    };

    @Override
    public int getContentLayout() {
        return R.layout.fragment_base_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {

        // Reads the bean before setUi, since setUi fills the fields and selectList only when
        // isRevise is set.
        if (getArguments().containsKey("taskItemBean")) {
            taskItemBean = (TaskItemBean) getArguments().getSerializable("taskItemBean");
            if (taskItemBean != null) {
                isRevise = true;
            }
        }
        setUi();
        // Five columns with spacing 8; setUi has already filled selectList, so bean images appear
        // as soon as the adapter is attached.
        GridSpacingUtil.setGridSpacManager(mActivity, rcy, 5, 8);
        adapter = new GridImageAdapter(mActivity,
                onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rcy.setAdapter(adapter);
    }

    private void setUi() {
        if (isRevise) {
            // Asynchronous; the category name appears when the request returns, while the other
            // fields are filled right away.
            getCateName();
            etTitle.setText(taskItemBean.getName());
            etDescribe.setText(taskItemBean.getDescribe().getText());
            // Each bean image becomes a LocalMedia marked compressed with the server filename as
            // its compress path; that path not starting with "/storage" is what later marks it as
            // a bean image. Width and height strings are parsed as int.
            for (ImagesBean bean : taskItemBean.getDescribe().getImages()) {
                LocalMedia media = new LocalMedia();
                media.setMimeType(bean.getMime());
                media.setCompressed(true);
                media.setCompressPath(bean.getFilename());
                media.setWidth(Integer.parseInt(bean.getWidth()));
                media.setHeight(Integer.parseInt(bean.getHeight()));
                selectList.add(media);
            }
            if (EmptyUtils.isNotEmpty(taskItemBean.getLink())) {
                etLink.setText(taskItemBean.getLink().getLink_name());
                img_link_close.setVisibility(View.VISIBLE);
                linkMap = new HashMap<>();
                linkMap.put("link", taskItemBean.getLink().getLink_url());
                linkMap.put("name", taskItemBean.getLink().getLink_name());
            }
            // Code 1 shows iOS and 2 Android; any other value leaves the view's text unchanged.
            if (taskItemBean.getSystem() == 1) {
                tvXitong.setText("ios系统");
            } else if (taskItemBean.getSystem() == 2) {
                tvXitong.setText("Android系统");
            }
            tvTime.setText(taskItemBean.getEnd_time());
            etShengheTime.setText("" + taskItemBean.getLimit_check_time());
            etPhone.setText(taskItemBean.getPhone());
            // Only "id" is stored, as a double, because submit parses it with Double.parseDouble
            // and truncates to int.
            taskMap = new HashMap<>();
            taskMap.put("id", Double.parseDouble("" + taskItemBean.getCate_id()));

            // Enabled up front for the prefilled form; later edits re-evaluate it through
            // setButUi.
            btn.setEnabled(true);
        }
    }

    /**
     * Fetches all categories and shows the name of the one whose id, parsed as double and
     * truncated, equals the bean's cate_id; e.g. an id of "3.0" matches cate_id 3. With no match
     * the text stays as it was.
     */
    private void getCateName() {
        RetrofitClient.createApi(ApiStore.class)
                .getTaskCates()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<Map<String, Object>>>(rxManager) {
                    @Override
                    protected void onSuccess(List<Map<String, Object>> list) {
                        for (Map<String, Object> map : list) {
                            double id = Double.parseDouble(map.get("id").toString());
                            int cateId = new Double(id).intValue();
                            if (taskItemBean.getCate_id() == cateId) {
                                tvRwFenlei.setText(map.get("name").toString());
                                break;
                            }
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        tvRwFenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen category comes back as a TasksortBean event handled in onEvent.
                mActivity.startNewActivity(TasksortActivity.class);
            }
        });
        tvXitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These labels must equal the strings submit compares against: "ios系统" maps to 1,
                // "Android系统" to 2, and "不限制" or anything else to 0.
                List<String> items = new ArrayList<>();
                items.add("不限制");
                items.add("ios系统");
                items.add("Android系统");
                BottomDialog bottomDialog = new BottomDialog(mActivity, items);
                bottomDialog.show();
                bottomDialog.setItemClickListener(new BottomDialog.ItemClickListener() {
                    @Override
                    public void itemClick(int selectPosition, String name) {
                        bottomDialog.dismiss();
                        tvXitong.setText(name);
                    }
                });
            }

        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickEndTime();
            }
        });
        // Each of the four text inputs rechecks the button state after every change.
        etTitle.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                setButUi();
            }
        });
        etDescribe.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                setButUi();
            }
        });
        etShengheTime.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                setButUi();
            }
        });
        etPhone.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                setButUi();
            }
        });
        etLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinkDialog linkDialog = new LinkDialog(mActivity);
                linkDialog.show();
                linkDialog.setLister(new BaseCallback<Map<String, Object>>() {
                    @Override
                    public void response(Map<String, Object> data) {
                        // Replaces linkMap as a whole; the shown text joins link and name, and
                        // submit uses it only to test for emptiness.
                        linkMap = data;
                        etLink.setText(data.get("link").toString() + " " + data.get("name").toString());
                        img_link_close.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        img_link_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the text is what makes submit drop the link, since submit checks the
                // text rather than linkMap.
                etLink.setText("");
                linkMap = null;
                img_link_close.setVisibility(View.GONE);
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String title = etTitle.getText().toString().trim();
                String describe = etDescribe.getText().toString().trim();
                // Read only to decide whether a link exists; the values themselves come from
                // linkMap.
                String link = etLink.getText().toString().trim();
                String xitong = tvXitong.getText().toString();
                String time = tvTime.getText().toString();
                String shenghe = etShengheTime.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();


                // In create mode a fresh bean is built; in revise mode the passed bean is changed
                // in place, so fields this page does not set keep their values.
                if (!isRevise) {
                    taskItemBean = new TaskItemBean();
                }
                // taskMap must hold a category here; its "id" is parsed as double and truncated,
                // e.g. "7.0" gives 7.
                double id = Double.parseDouble(taskMap.get("id").toString());
                int cateId = new Double(id).intValue();
                taskItemBean.setCate_id(cateId);
                taskItemBean.setName(title);

                TaskItemBean.DescribeBean describeBean = new TaskItemBean.DescribeBean();
                describeBean.setText(describe);
                List<ImagesBean> imagesBeans = new ArrayList<>();
                // Every image, bean or local, is written with its compress path as filename, so
                // local entries still carry device paths at this point.
                for (LocalMedia localMedia : selectList) {
                    ImagesBean imagesBean = new ImagesBean();
                    imagesBean.setFilename(localMedia.getCompressPath());
                    imagesBean.setMime(localMedia.getMimeType());
                    imagesBean.setWidth(localMedia.getWidth() + "");
                    imagesBean.setHeight(localMedia.getHeight() + "");
                    imagesBeans.add(imagesBean);
                }
                describeBean.setImages(imagesBeans);
                taskItemBean.setDescribe(describeBean);
                if (EmptyUtils.isNotEmpty(link)) {
                    TaskItemBean.LinkBean linkBean = new TaskItemBean.LinkBean();
                    linkBean.setLink_name(linkMap.get("name").toString());
                    linkBean.setLink_url(linkMap.get("link").toString());
                    taskItemBean.setLink(linkBean);
                } else {
                    taskItemBean.setLink(null);
                }
                // Inverse of the labels in the system dialog: unmatched text, including "不限制",
                // gives 0.
                int system = 0;
                if (xitong.equals("ios系统")) {
                    system = 1;
                } else if (xitong.equals("Android系统")) {
                    system = 2;
                }
                taskItemBean.setSystem(system);
                taskItemBean.setEnd_time(time);
                // setButUi only enables the button when this field is non-empty, but a non-numeric
                // value still fails here.
                taskItemBean.setLimit_check_time(Integer.parseInt(shenghe));
                taskItemBean.setPhone(phone);

                ((EditTaskActivity) getActivity()).setVpCurrent(1);
                ((EditTaskActivity) getActivity()).missionreaskFragment.settaskItemBean(taskItemBean);
            }
        });
    }

    /**
     * Disables first, then enables only when category, title, description, at least one image, end
     * time, review time and phone are all non-empty; link and system are optional.
     */
    private void setButUi() {
        btn.setEnabled(false);

        String category = tvRwFenlei.getText().toString();
        String title = etTitle.getText().toString().trim();
        String describe = etDescribe.getText().toString().trim();
        String time = tvTime.getText().toString();
        String shenghe = etShengheTime.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        if (EmptyUtils.isNotEmpty(category) &&
                EmptyUtils.isNotEmpty(title) &&
                EmptyUtils.isNotEmpty(describe) &&
                EmptyUtils.isNotEmpty(selectList) &&
                EmptyUtils.isNotEmpty(time) &&
                EmptyUtils.isNotEmpty(shenghe) &&
                EmptyUtils.isNotEmpty(phone)) {
            btn.setEnabled(true);
        }
    }


    /**
     * 选择任务截止时间
     */
    private void pickEndTime() {

        //当前时间作为开始时间
        Calendar startDate = Calendar.getInstance();
        // Reading the current fields and setting them back leaves startDate at the current second,
        // the earliest time the picker allows.
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH) + 1;
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        int hour = startDate.get(Calendar.HOUR_OF_DAY);
        int minute = startDate.get(Calendar.MINUTE);
        int second = startDate.get(Calendar.SECOND);
        startDate.set(year, month - 1, day, hour, minute, second);
        //设置结束时间
        Calendar endDate = Calendar.getInstance();
        //注意月份是从0开始
        endDate.set(2030, 1, 1, 0, 0, 0);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mActivity,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen time is shown as yyyy-MM-dd HH:mm:ss, which is the exact
                        // string stored as end_time on submit.
                        String str = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd HH:mm:ss");
                        tvTime.setText(str);
                        setButUi();
                    }
                }).setType(new boolean[]{true, true, true, true, true, true}) //分别对应年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定") //确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕空白处是否消失
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)
                .setRangDate(startDate, endDate); //起始终止年月日设定
        // A new picker is built on every click, so no picker state persists between openings.
        TimePickerView pvTime = timePickerBuilder.build();
        pvTime.show();
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // The event map must carry both "name", shown here, and "id", parsed on submit.
        if (eventBusBean instanceof KSEventBusBean.TasksortBean) {
            taskMap = ((KSEventBusBean.TasksortBean) eventBusBean).map;
            tvRwFenlei.setText(taskMap.get("name").toString());
            setButUi();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //把本地路径过滤掉
                if (isRevise) {
                    // Keeps the bean images and drops the old local ones, because the returned
                    // list replaces the whole local selection; e.g. 2 bean images, with the picker
                    // returning 2 local ones, gives 4.
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        if (!localMedia.getCompressPath().startsWith("/storage")) {
                            localMediaList.add(localMedia);
                        }
                    }
                    selectList.clear();
                    selectList.addAll(localMediaList);
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));

                } else {
                    // selectList is reassigned here, which is why the adapter is handed the list
                    // again below.
                    selectList = PictureSelector.obtainMultipleResult(data);
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                setButUi();
            }
        }
    }
}
