/*
 * Holds unread counts and the newest item for two channels, system and trade, each in the same
 * UnreadBean shape. Either getter returns null when its field was never filled.
 */
package com.example.common.bean;

/**
 * 未读消息：系统消息和交易消息各自的未读数与最新一条。
 */
public class UnredMessage {
    private UnreadBean system;
    private UnreadBean trade;

    public UnreadBean getSystem() {
        return system;
    }

    public UnreadBean getTrade() {
        return trade;
    }

    public static class UnreadBean {
        private int unread;//未读数
        private String newest;//最新一条

        public int getUnread() {
            return unread;
        }

        public String getNewest() {
            return newest;
        }
    }
}
