/*
 * One submission waiting for my review: who submitted it, their remark, contact and screenshot
 * images, the timestamps and, once rejected, the reason.
 */
package com.example.common.bean;

import java.util.List;

/**
 * 待我审核的提交。status 0 进行中，1 待审核，2 已取消，3 已通过，4 已驳回。
 */
public class ShengheTaskBean {
    private int id;
    private int status;
    private UserBean user;//提交人
    private String remark;//备注
    /**
     * The width and height of each image are text; see ImagesBean.
     */
    private List<ImagesBean> data;//截图
    private String contract;//联系方式
    private String created_at;
    private String cancel_at;
    private String fail_reason;//驳回原因

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter, so a review action can update status locally; 3 marks the submission
     * approved and 4 rejected.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public UserBean getUser() {
        return user;
    }

    public String getRemark() {
        return remark;
    }

    public List<ImagesBean> getData() {
        return data;
    }

    public String getContract() {
        return contract;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCancel_at() {
        return cancel_at;
    }

    public String getFail_reason() {
        return fail_reason;
    }
}
