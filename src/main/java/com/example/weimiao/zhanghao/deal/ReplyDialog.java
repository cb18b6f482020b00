/*
 * Shows a bottom-sheet text box that posts either a top-level comment or a reply. The choice
 * depends on whether targetId is nonzero. Send is enabled only while the box has text. A send goes
 * through VideoControl. When a callback is set, the returned Comment is handed to it, the box is
 * cleared and the dialog is dismissed.
 */
package com.example.weimiao.zhanghao.deal;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.core.EmptyUtils;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseDialog;
import com.example.common.bean.Comment;
import com.example.common.utils.DefaultWacher;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.weimiao.R;

public class ReplyDialog extends BaseDialog {
    BaseCallback<Comment> callback;
    /**
     * What this id means depends on targetId. When targetId is 0 it is sent as video_id, and
     * otherwise it is the comment_id being replied to.
     */
    int id;
    String hint;
    /**
     * The three-argument constructor leaves this at 0, which selects the top-level comment path.
     */
    int targetId;

    public ReplyDialog(Context context, int id, String hint) {
        super(context, Gravity.BOTTOM);
        this.id = id;
        this.hint = hint;
    }

    public ReplyDialog(Context context, int id, String hint, int targetId) {
        super(context, Gravity.BOTTOM);
        this.id = id;
        this.hint = hint;
        this.targetId = targetId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists. It makes the sheet span the full width
        // while its height follows the content.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_reply;
    }

    @Override
    protected void initView() {
        EditText edt_comment = findViewById(R.id.edt_comment);
        edt_comment.setHint(hint);
        edt_comment.requestFocus();
        TextView tv_send = findViewById(R.id.tv_send);
        edt_comment.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The watcher fires only on edits, so before the first keystroke the enabled state
                // of send comes from the layout.
                tv_send.setEnabled(EmptyUtils.isNotEmpty(s.toString()));
            }
        });
        tv_send.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A nonzero targetId sends a reply addressed to that user under comment id.
                // Otherwise the text is posted as a comment on the video id.
                if (targetId != 0) {
                    VideoControl.replyComment(id, targetId, edt_comment.getText().toString(), new BaseCallback<Comment>() {
                        @Override
                        public void response(Comment comment) {
                            // The input is cleared and the dialog dismissed only when a callback
                            // is set. Without one the dialog stays open with the text still in it.
                            if (callback != null) {
                                callback.response(comment);
                                edt_comment.setText("");
                                dismiss();
                            }
                        }
                    });
                } else {
                    VideoControl.comment(id, edt_comment.getText().toString(), new BaseCallback<Comment>() {
                        @Override
                        public void response(Comment comment) {
                            if (callback != null) {
                                callback.response(comment);
                                edt_comment.setText("");
                                dismiss();
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Must be set before the server answers a send, because the callback is read only inside the
     * response.
     */
    public void setCallback(BaseCallback<Comment> callback) {
        this.callback = callback;
    }
}
