/*
 * One message from a response. Which text to show depends on action, and the nested SystemBean
 * holds the text for system messages.
 */
package com.example.common.bean;

/**
 * 消息。action 为 system 时显示 system.content，否则显示 content。
 */
public class MessageBean {
    private String created_at;
    private String action;
    private String content;
    /**
     * Read only when action is system.
     */
    private SystemBean system;

    public String getCreated_at() {
        return created_at;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public SystemBean getSystem() {
        return system;
    }

    public static class SystemBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
