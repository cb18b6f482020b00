package com.example.common.bean;

/**
 * 系统消息数（api/v1/message/count），暂无字段被读取。
 */
public class SystemMessageBean {
}
