package com.example.common.bean;

/**
 * 地区（api/areas），暂无字段被读取。
 */
public class AddressBean {
}
