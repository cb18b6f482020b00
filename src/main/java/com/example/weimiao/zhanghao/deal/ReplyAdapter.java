/*
 * Binds each reply to a row that shows avatar, name, like count, content and formatted time, and
 * wires three gestures onto that row. Tapping the like count calls VideoControl.like or unlike
 * with type "like:reply". Only after the server succeeds does it change the Comment object and the
 * row. A plain tap opens a ReplyDialog addressed to the reply's author and appends the returned
 * reply. A long press offers deletion through VideoControl.deleteReply. Because likes change the
 * Comment model in place, a row that is recycled and rebound still shows the toggled state.
 */
package com.example.weimiao.zhanghao.deal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.core.ui.BaseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.Comment;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.TimeUtils;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.BottomDialog;
import com.example.weimiao.R;

import java.util.Arrays;

/**
 * Lists the replies under one comment. commentId is passed to every new reply, and callback reports count
 * changes: +1 when a reply is added, -1 when one is deleted.
 */
public class ReplyAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    /**
     * Used to build ReplyDialog and BottomDialog, while image loading and drawables use the
     * adapter's own mContext.
     */
    Context context;
    int commentId;
    int userId;
    BaseCallback<Integer> callback;

    public ReplyAdapter(int userId, Context context, int commentId, BaseCallback<Integer> callback) {
        super(R.layout.item_comment_reply);
        this.context = context;
        this.commentId = commentId;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        ImageView img_head = helper.getView(R.id.img_head);
        // tv_like is fetched as a view because its drawable and click listener change, not just
        // its text.
        TextView tv_like = helper.getView(R.id.tv_like);
        TextView tv_name = helper.getView(R.id.tv_name);
        GlideUtil.loadUserImage(img_head, item.getUser().getAvatar(), mContext);
        helper.setText(R.id.tv_name, item.getUser().getName());
        // The count is turned into a String so setText takes it as text and not as a string
        // resource id.
        helper.setText(R.id.tv_like, item.getPraise_num() + "");
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, TimeUtils.convertTimeToFormat(item.getCreated_at()));
        // Chooses the icon from is_liked when the row is bound. It is set as the top drawable of
        // the like count.
        if (item.isIs_liked()) {
            tv_like.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_selected), null, null);
        } else {
            tv_like.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_default), null, null);
        }
        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice reads is_liked at click time, so repeated taps alternate between
                // unlike and like as each request succeeds.
                if (item.isIs_liked()) {
                    VideoControl.unlike(item.getId(), "like:reply", new BaseCallback() {
                        @Override
                        public void response(Object o) {
                            tv_like.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_default), null, null);
                            // The local count is adjusted, not fetched again, so five likes become
                            // four after a successful unlike.
                            item.setPraise_num(item.getPraise_num() - 1);
                            item.setIs_liked(false);
                            tv_like.setText(item.getPraise_num() + "");
                        }
                    });
                } else {
                    VideoControl.like(item.getId(), "like:reply", new BaseCallback() {
                        @Override
                        public void response(Object o) {
                            tv_like.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_selected), null, null);
                            // Mirrors the unlike branch: six likes become seven, and the filled
                            // icon and is_liked are set together.
                            item.setPraise_num(item.getPraise_num() + 1);
                            item.setIs_liked(true);
                            tv_like.setText(item.getPraise_num() + "");
                        }
                    });
                }
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint names the reply's author. Passing the author's user id as targetId
                // makes ReplyDialog send a reply under commentId rather than a top-level comment,
                // as long as that id is nonzero.
                ReplyDialog replyDialog = new ReplyDialog(context, commentId, "回复@" + item.getUser().getName() + "：", item.getUser().getId());
                replyDialog.show();
                // Setting the callback after show() still works, because ReplyDialog reads it only
                // when the server answers a send.
                replyDialog.setCallback(new BaseCallback<Comment>() {
                    @Override
                    public void response(Comment comment) {
                        // The new reply is flagged as added and appended to the end of the list.
                        comment.setAdd(true);
                        addData(comment);
                        if (callback != null) callback.response(1);
                    }
                });

            }
        });
        helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The sheet has a single option, so itemClick ignores its position and always
                // deletes.
                BottomDialog bottomDialog = new BottomDialog(context, Arrays.asList("删除评论"));
                bottomDialog.setItemClickListener(new BottomDialog.ItemClickListener() {
                    @Override
                    public void itemClick(int position, String item1) {
                        VideoControl.deleteReply(item.getId(), new BaseCallback<Integer>() {
                            @Override
                            public void response(Integer integer) {
                                if (callback != null) callback.response(-1);
                                // The reply is looked up in the data at delete time, because
                                // inserts, removals or recycling may have moved its row since.
                                // The count callback runs before the row is removed.
                                remove(getData().indexOf(item));
                            }
                        });
                    }
                });
                bottomDialog.show();
                // Returning true consumes the long press, so the row's tap listener does not also
                // open a reply dialog.
                return true;
            }
        });
    }
}
