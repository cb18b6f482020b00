/*
 * Binds each top-level comment row with its author, text, time, like count and a nested reply list
 * backed by its own ReplyAdapter. Like taps go through VideoControl and update the item and its
 * view in place. A row tap opens ReplyDialog and appends the new reply to the nested list. A long
 * press offers deletion. The more button pages replies from the server through getMoreReply, which
 * drops replies already shown. Count changes go to the callback as +1 or -1, so the owner can
 * adjust its total.
 */
package com.example.weimiao.zhanghao.deal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.bean.Comment;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.TimeUtils;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.BottomDialog;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    Context context;
    int userId;
    BaseCallback<Integer> callback;
    /**
     * userId is passed on to every nested ReplyAdapter. context is used for dialogs and nested
     * adapters, while the base adapter's mContext is used for images and drawables.
     */
    public CommentAdapter(int userId,Context context,BaseCallback<Integer> callback) {
        super(R.layout.item_comment);
        this.context=context;
        this.callback=callback;
        this.userId=userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        ImageView imgHead=helper.getView(R.id.img_head);
        ImageView img_more=helper.getView(R.id.img_more);
        RelativeLayout rlItem=helper.getView(R.id.rl_item);
        TextView tv_like=helper.getView(R.id.tv_like);
        TextView tvName=helper.getView(R.id.tv_name);
        RecyclerView rvReply=helper.getView(R.id.rv_reply);
        // A new layout manager and ReplyAdapter are built on every bind, so the nested list is
        // refilled from item.getReplies() whenever the row is rebound.
        rvReply.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        rvReply.setNestedScrollingEnabled(false);
        ReplyAdapter adapter=new ReplyAdapter(userId,context,item.getId(),callback);
        rvReply.setAdapter(adapter);

        adapter.setNewData(item.getReplies());

        GlideUtil.loadUserImage(imgHead,item.getUser().getAvatar(),mContext);
        helper.setText(R.id.tv_name,item.getUser().getName());
        helper.setText(R.id.tv_like,item.getPraise_num()+"");
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,TimeUtils.convertTimeToFormat(item.getCreated_at()));

        // The icon is set in both branches, so a recycled row never keeps the previous comment's
        // like state.
        if (item.isIs_liked()){
            tv_like.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_selected), null, null);
        }else {
            tv_like.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_default), null, null);
        }

        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The liked flag is read at tap time, and the count changes only after the server
                // confirms. For example, a liked comment at 5 becomes 4 with the default icon.
                if (item.isIs_liked()){
                    VideoControl.unlike(item.getId(), "like:comment", new BaseCallback() {
                        @Override
                        public void response(Object value) {
                            tv_like.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_default), null, null);
                            item.setPraise_num(item.getPraise_num() - 1);
                            item.setIs_liked(false);
                            tv_like.setText(item.getPraise_num() + "");
                        }
                    });
                }else {
                    VideoControl.like(item.getId(), "like:comment", new BaseCallback() {
                        @Override
                        public void response(Object value) {
                            tv_like.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mContext, R.drawable.icon_moment_collcet_mini_selected), null, null);
                            item.setPraise_num(item.getPraise_num() + 1);
                            item.setIs_liked(true);
                            tv_like.setText(item.getPraise_num() + "");
                        }
                    });
                }
            }
        });

        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog targets this comment's id and its author's id, and is prefilled with
                // a "回复@name：" prompt.
                ReplyDialog dialog=new ReplyDialog(context,item.getId(),"回复@"+item.getUser().getName()+"：",item.getUser().getId());
                dialog.show();
                dialog.setCallback(new BaseCallback<Comment>() {
                    @Override
                    public void response(Comment obj) {
                        adapter.addData(obj);
                        // notifyDataSetChanged rebinds every outer row, not just this one. The
                        // callback then raises the owner's total by one.
                        notifyDataSetChanged();
                        if (callback!=null){
                            callback.response(1);
                        }
                    }
                });
            }
        });

        rlItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BottomDialog bottomDialog=new BottomDialog(context, Arrays.asList("删除评论"));
                bottomDialog.setItemClickListener(new BottomDialog.ItemClickListener() {
                    @Override
                    public void itemClick(int pos, String str) {
                        // The dialog offers a single option, so pos is not checked. The comment
                        // is looked up in the data when the server answers, since rows may
                        // have moved or been recycled by then.
                        VideoControl.deleteComment(item.getId(), new BaseCallback<Integer>() {
                            @Override
                            public void response(Integer obj) {
                                // This path calls callback without a null check, so a list whose
                                // comments can be deleted needs a non-null callback.
                                callback.response(-1);
                                remove(getData().indexOf(item));
                            }
                        });
                    }
                });
                bottomDialog.show();
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });

        // The button shows when the server count is above 1 and above the replies held. For
        // example, reply_num 5 with 2 loaded shows it, while reply_num 1 hides it even with none
        // loaded.
        if(item.getReply_num()>1&&item.getReply_num()>item.getReplies().size()){
            img_more.setVisibility(View.VISIBLE);
        }else {
            img_more.setVisibility(View.GONE);
        }

        img_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 从末尾找到最后一条非本地新增的回复，作为分页起点
                List<Comment> list=adapter.getData();
                // The id stays 0 when the list is empty or every
                // reply was added locally, which asks for the first page.
                int id=0;
                for (int i=list.size()-1;i>=0;i--){
                    if (!list.get(i).isAdd()){
                        id=list.get(i).getId();
                        break;
                    }
                }
                getMoreReply(item.getId(),id,adapter,img_more);
            }
        });
    }


    /**
     * Asks for up to 6 replies after the given reply id, drops any whose id is already in the
     * nested adapter, and appends the rest. If nothing new is left, the button is hidden. For
     * example, with ids 3 and 5 held, a response of 5 and 9 appends only 9 and keeps the button
     * visible, while a response of only 5 hides it.
     */
    public void getMoreReply(int comment_id,int after,ReplyAdapter adapter,ImageView img_more){
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", comment_id);
        params.put("limit",6);
        params.put("after",after);
        RetrofitClient.createApi(ApiStore.class).replyList(params)
                .compose(RxHelper.handleResult()).
                subscribe(new BaseObserver<List<Comment>>(null) {
                    @Override
                    protected void onSuccess(List<Comment> obj) {
                        // 过滤掉已存在的回复
                        List<Comment> list=new ArrayList<>();
                        List<Comment> oriData=adapter.getData();
                        for (Comment comment:obj){
                            boolean repeat=false;
                            for (Comment item:oriData){
                                if (item.getId()==comment.getId()){
                                    repeat=true;
                                }
                            }
                            if (!repeat){
                                list.add(comment);
                            }
                        }
                        // An empty result after filtering is taken as the end of the replies.
                        if (EmptyUtils.isEmpty(list)){
                            img_more.setVisibility(View.GONE);
                        }else {
                            img_more.setVisibility(View.VISIBLE);
                        }
                        adapter.addData(list);
                    }
                });
    }
}
