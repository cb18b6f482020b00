package com.example.common.bean;

/**
 * 淘宝客钱包（api/v1/taobaoke/wallet），暂无字段被读取。
 */
public class TbkWalletBean {
}
