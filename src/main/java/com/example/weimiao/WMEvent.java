package com.example.weimiao;

import com.base.core.config.EventBusBean;

/**
 * Events about comments, replies and shielding. Each nested class is its own event type.
 */
public class WMEvent {

    /**
     * A comment was liked (liked true) or its like was taken back (liked false).
     */
    public static class CommentLike extends EventBusBean {
        public int id;
        public boolean liked;

        public CommentLike(int id, boolean liked) {
            this.id = id;
            this.liked = liked;
        }
    }

    /**
     * A reply was liked (liked true) or its like was taken back (liked false).
     */
    public static class ReplyLike extends EventBusBean {
        public int id;
        public boolean liked;

        public ReplyLike(int id, boolean liked) {
            this.id = id;
            this.liked = liked;
        }
    }

    /**
     * A shielding request succeeded.
     */
    public static class ShiledSuccess extends EventBusBean {
    }
}
