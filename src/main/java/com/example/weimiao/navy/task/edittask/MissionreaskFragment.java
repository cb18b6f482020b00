/*
 * Step of the task-editing flow where the user writes a requirement text and picks up to five
 * images, then presses next to write them into the TaskItemBean set through settaskItemBean and
 * move EditTaskActivity to page 2. When getInstance receives a non-null bean, the fragment runs in
 * revise mode and preloads that bean's requirement text and images. selectList is shared by the
 * image grid, the picker result and setUi, which enables next only when both text and images are
 * present. In revise mode, entries whose path does not start with "/storage" are kept across
 * picks, and only the remaining entries go to the picker.
 */
package com.example.weimiao.navy.task.edittask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseFragment;
import com.example.common.bean.ImagesBean;
import com.example.common.bean.TaskItemBean;
import com.example.common.utils.DefaultWacher;
import com.example.common.utils.PhotoPickUtils;
import com.example.weimiao.R;
import com.example.weimiao.navy.release.GridImageAdapter;
import com.example.weimiao.zhanghao.search.GridSpacingUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MissionreaskFragment extends BaseFragment {
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Image limit; in revise mode the images already on the server use up part of it.
     */
    private int maxSelectNum = 5;
    /**
     * Images shown in the grid. In revise mode it mixes preloaded entries, whose path does not
     * start with "/storage", with picked entries whose path does.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * taskItemBean is the bean that next writes into and is set only by settaskItemBean;
     * xiugaitaskItemBean comes from the arguments and switches on revise mode.
     */
    TaskItemBean taskItemBean, xiugaitaskItemBean;

    /**
     * Stores the bean under the key that initUi reads back; passing null leaves the fragment in
     * create mode, because initUi checks the value for null.
     */
    public static MissionreaskFragment getInstance(TaskItemBean taskItemBean) {
        MissionreaskFragment missionreaskFragment = new MissionreaskFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("taskItemBean", taskItemBean);
        missionreaskFragment.setArguments(arg);
        return missionreaskFragment;
    }

    @Override
    public void initUi() {
        // Needs an arguments Bundle on the fragment, which getInstance always sets.
        if (getArguments().containsKey("taskItemBean")) {
            xiugaitaskItemBean = (TaskItemBean) getArguments().getSerializable("taskItemBean");
            if (xiugaitaskItemBean != null) {
                isRevise = true;
            }
        }
        // Runs before the adapter is built, so the adapter's first list already holds the
        // preloaded images.
        setdata();
        GridSpacingUtil.setGridSpacManager(mActivity, rcy, 5, 8);
        adapter = new GridImageAdapter(mActivity, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rcy.setAdapter(adapter);
    }

    /**
     * Each image of the revise bean becomes a LocalMedia marked as compressed, with its filename
     * as the compress path. Width and height are parsed from strings, so a non-numeric value
     * throws NumberFormatException. Next is enabled directly, without the check in setUi.
     */
    private void setdata() {
        if (isRevise) {
            etDescribe.setText(xiugaitaskItemBean.getRequire().getText());
            for (ImagesBean bean : xiugaitaskItemBean.getRequire().getImages()) {
                LocalMedia media = new LocalMedia();
                media.setMimeType(bean.getMime());//图片格式
                media.setCompressed(true);//已压缩
                media.setCompressPath(bean.getFilename());//图片路径
                media.setWidth(Integer.parseInt(bean.getWidth()));//宽
                media.setHeight(Integer.parseInt(bean.getHeight()));//高
                selectList.add(media);
            }
            btNext.setEnabled(true);

        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_mission_ask;
    }

    @Override
    public void initData() {

    }

    /**
     * Set only in initUi, when the arguments hold a non-null bean.
     */
    private boolean isRevise = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with CHOOSE_REQUEST is handled, so a cancelled pick leaves selectList
        // unchanged.
        switch (resultCode) {
            // 图片、视频、音频选择结果回调
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        if (isRevise) {
                            // The picker was only given the "/storage" entries, and it returns the
                            // full new set of picks. Old "/storage" entries are therefore dropped,
                            // preloaded entries are kept, and the new result is appended. For
                            // example, 2 preloaded images plus 1 pick, followed by a pick of 2,
                            // gives 2 preloaded images plus 2 picks.
                            List<LocalMedia> selectList = new ArrayList<>();
                            //过滤掉修改接口返回的路径
                            for (LocalMedia media : this.selectList) {
                                //过滤(修改图片)
                                if (!media.getCompressPath().startsWith("/storage")) {
                                    selectList.add(media);
                                }
                            }
                            this.selectList.clear();
                            this.selectList.addAll(selectList);
                            this.selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        } else {
                            // Replaces the field with a new list, which is why the adapter is
                            // given the list again below.
                            selectList = PictureSelector.obtainMultipleResult(data);
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        setUi();
                        break;
                }
                break;
        }
    }

    /**
     * 获取GV图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // In revise mode the picker limit is maxSelectNum minus the number of preloaded
            // images. For example, 3 preloaded images leave 2 picks. Only the "/storage" entries
            // are passed to the picker as already chosen.
            if (isRevise) {
                reviseSelectList.clear();
                int serverImageCount = 0;
                for (LocalMedia media : selectList) {
                    if (media.getCompressPath().startsWith("/storage")) {
                        reviseSelectList.add(media);
                    } else {
                        serverImageCount++;
                    }
                }
                PhotoPickUtils.pickMoreImageNoCallback(MissionreaskFragment.this, reviseSelectList, maxSelectNum - serverImageCount);
            } else {
                PhotoPickUtils.pickMoreImageNoCallback(MissionreaskFragment.this, selectList, maxSelectNum);
            }
        }
    };
    /**
     * Scratch list, rebuilt on every add-click in revise mode.
     */
    private List<LocalMedia> reviseSelectList = new ArrayList<>();

    @Override
    public void initListener() {
        // Casts the host to EditTaskActivity, so the fragment must live in that activity.
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditTaskActivity) getActivity()).setVpCurrent(0);
            }
        });
        etDescribe.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                setUi();
            }
        });
        // Copies the trimmed text and every entry of selectList, in order, into a new describe
        // bean. Preloaded images keep their server filename as the path, and width and height are
        // turned back into strings. taskItemBean must have been set through settaskItemBean before
        // this runs.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String describe = etDescribe.getText().toString().trim();
                TaskItemBean.DescribeBean describeBean = new TaskItemBean.DescribeBean();
                describeBean.setText(describe);
                List<ImagesBean> imagesBeans = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    ImagesBean imagesBean = new ImagesBean();
                    imagesBean.setFilename(media.getCompressPath());
                    imagesBean.setMime(media.getMimeType());
                    imagesBean.setWidth("" + media.getWidth());
                    imagesBean.setHeight("" + media.getHeight());
                    imagesBeans.add(imagesBean);
                }
                describeBean.setImages(imagesBeans);
                taskItemBean.setRequire(describeBean);
                ((EditTaskActivity) getActivity()).setVpCurrent(2);
                ((EditTaskActivity) getActivity()).amountsettingFragment.settaskItemBean(taskItemBean);
            }
        });
    }

    public void settaskItemBean(TaskItemBean taskItemBean) {
        this.taskItemBean = taskItemBean;
    }

    /**
     * Next starts disabled and is enabled only when the trimmed text and selectList are both
     * non-empty. For example, text made only of spaces keeps it disabled.
     */
    private void setUi() {
        btNext.setEnabled(false);
        if (EmptyUtils.isNotEmpty(etDescribe.getText().toString().trim()) && EmptyUtils.isNotEmpty(selectList)) {
            btNext.setEnabled(true);
        }

    }
}
