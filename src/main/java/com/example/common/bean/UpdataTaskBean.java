/*
 * Request body for submitting a task, with setters only: callers fill remark, contact and
 * screenshots, and the object is then serialized.
 */
package com.example.common.bean;

import java.util.List;

/**
 * 提交任务请求体（POST api/plaza-tasks/{id}/submits）。
 */
public class UpdataTaskBean {
    private String remark;//备注
    private String contract;//联系方式
    /**
     * The screenshots reuse StarDetailBean's image type rather than a type of their own.
     */
    private List<StarDetailBean.ImagesBean> data;//截图

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setData(List<StarDetailBean.ImagesBean> data) {
        this.data = data;
    }
}
