package com.example.common.bean;

/**
 * 淘宝客提现配置（api/v1/taobaoke/withdrawal/config），暂无字段被读取。
 */
public class WithdrawConfigBean {
}
