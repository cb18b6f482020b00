/*
 * Shows the comments of the video passed in the "video" argument in a sheet shorter than the
 * screen. The first page of 20 loads at once, and later pages use the last loaded comment's id as
 * the cursor. New top-level comments are posted through one reused ReplyDialog. Every count
 * change, whether from posting, replying or deleting, updates the "条评论" header and is forwarded to
 * the listener given to setCallback. That listener is read only when an event happens, so it can
 * be set at any time before then. When the keyboard closes, the open reply dialog is dismissed.
 */
package com.example.weimiao.zhanghao.deal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.example.common.bean.Comment;
import com.example.common.bean.VideoBean;
import com.example.common.utils.UIUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;
import com.example.weimiao.utils.SoftKeyboardStateHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DYCommentDialog extends BaseBottomSheetDialog {
    private View view;
    CommentAdapter adapter;
    VideoBean videoBean;
    SmartRefreshLayout refreshLayout;
    TextView tv_comment_num;
    ReplyDialog dialog;
    BaseCallback<Integer> callback;
    int video_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_comment, container);
        // ADJUST_NOTHING on both the activity and the dialog window keeps the keyboard from
        // resizing or panning the sheet. getArguments() must not be null here.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The sheet is filled only for an opener that handed it its video.
        if (getArguments().getSerializable("video") != null) {
            init();
        }
        return view;
    }


    private void init() {
        // The argument must be a VideoBean. Its id is kept in video_id for the comment requests
        // and the new-comment dialog.
        videoBean = (VideoBean) getArguments().getSerializable("video");
        video_id=videoBean.getId();

        ImmersionBar.with(this).keyboardEnable(false).init();

        tv_comment_num = view.findViewById(R.id.tv_comment_num);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView rvComment = view.findViewById(R.id.rv_comment);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView edtComment = view.findViewById(R.id.edt_comment);

        tv_comment_num.setText(videoBean.getComment_num() + "条评论");

        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the video owner's id. Its callback adds each delta to the count and
        // passes it on. For example, 12 comments and a delete give "11条评论".
        rvComment.setAdapter(adapter = new CommentAdapter(videoBean.getUser().getId(), getContext(), new BaseCallback<Integer>() {
            @Override
            public void response(Integer obj) {
                videoBean.setComment_num(videoBean.getComment_num()+obj);
                tv_comment_num.setText(videoBean.getComment_num() + "条评论");
                if (callback!=null){
                    callback.response(obj);
                }
            }
        }));

        // The first page is requested right away, with cursor 0.
        getComment(true);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getComment(false);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        edtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused. Its callback is replaced on each tap, so
                // only the latest one fires.
                if (dialog == null) {
                    dialog = new ReplyDialog(getContext(), video_id, "留下你精彩的评论吧~");
                }
                dialog.show();
                dialog.setCallback(new BaseCallback<Comment>() {
                    @Override
                    public void response(Comment obj) {
                        // New comments go to the top of the list, at index 0.
                        adapter.addData(0, obj);
                        videoBean.setComment_num(videoBean.getComment_num() + 1);
                        tv_comment_num.setText(videoBean.getComment_num() + "条评论");
                        if (callback!=null){
                            callback.response(1);
                        }
                    }
                });
            }
        });

        // The host activity must be a BaseActivity, because keyboard state is tracked on its
        // llParent view.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(((BaseActivity) getActivity()).llParent);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected int getHeight() {
        // The sheet is 400 pixels, not dp, shorter than the screen. For example, a 2340-pixel
        // screen gives 1940.
        return getResources().getDisplayMetrics().heightPixels - 400;
    }

    /**
     * A refresh always starts from cursor 0. Load-more continues after the id of the last loaded
     * comment, or from 0 when nothing is loaded yet. The limit is sent as the string "20".
     */
    public void getComment(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", video_id);
        if (isRefresh) {
            params.put("after", 0);
        } else {
            List<Comment> list = adapter.getData();
            if (EmptyUtils.isEmpty(list)) {
                params.put("after", 0);
            } else {
                params.put("after", list.get(list.size() - 1).getId());
            }
        }
        params.put("limit", "20");
        RetrofitClient.createApi(ApiStore.class).getComment(params)
                .compose(RxHelper.handleResult()).
                subscribe(new BaseObserver<List<Comment>>(null) {
                    @Override
                    protected void onSuccess(List<Comment> obj) {
                        // setEnd runs before the isRemoving check, so it is reached even while the
                        // fragment is being removed. The adapter is left untouched in that case.
                        UIUtils.setEnd(obj, refreshLayout, isRefresh);
                        if (isRemoving()){
                            return;
                        }
                        if (isRefresh) {
                            // A refresh replaces the list, and load-more appends to it.
                            adapter.setNewData(obj);
                        } else {
                            adapter.addData(obj);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // On failure the load-more spinner is stopped, so the user can pull again
                        // to retry.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * The listener receives each count delta: +1 for a new comment or reply, -1 for a deletion.
     */
    public void setCallback(BaseCallback<Integer> callback) {
        this.callback = callback;
    }
}
