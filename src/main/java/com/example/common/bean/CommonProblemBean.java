/*
 * One help-centre question with its answer, with cate_id naming its category. Only zhanKai changes
 * after parsing, and it is toggled through setZhanKai.
 */
package com.example.common.bean;

/**
 * 帮助中心问题。zhanKai 是本地展开状态，默认收起。
 */
public class CommonProblemBean {
    private int cate_id;//所属分类
    private String name;//问题
    private String content;//答案
    private boolean zhanKai;//是否展开

    public int getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public boolean isZhanKai() {
        return zhanKai;
    }

    public void setZhanKai(boolean zhanKai) {
        this.zhanKai = zhanKai;
    }
}
