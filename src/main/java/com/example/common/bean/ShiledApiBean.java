/*
 * Public fields, set directly by the caller before the body is sent.
 */
package com.example.common.bean;

import java.util.List;

/**
 * 屏蔽请求体：{"ids":[..],"type":".."}。
 */
public class ShiledApiBean {
    public List<Integer> ids;
    public String type;
}
