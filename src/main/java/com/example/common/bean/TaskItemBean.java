/*
 * Serves three roles with one set of fields: a row in the task hall and my-published lists, the
 * request body when publishing or editing a task, and a value passed between edit screens.
 * Read-only list fields such as created_at, reason, status and the three counters have only
 * getters. Publish-only fields such as task_id, log, type and pay_pass have only setters. Because
 * require reuses DescribeBean, both the steps and the requirements carry text plus a list of
 * ImagesBean.
 */
package com.example.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务：任务大厅和我发布的列表项，也是发布任务的请求体（Gson 序列化）。
 * 经 Intent/Bundle 在编辑页之间传递，所以可序列化。
 * state 是当前用户的状态（同 TaskDetailBean）；status 是发布状态：0 待审核，1 进行中，2 审核不通过，3 已取消，4 已结束。
 */
public class TaskItemBean implements Serializable {
    private int id;
    /**
     * Stays 0 unless setTask_id is called, so a body built without it is sent with task_id 0.
     */
    private int task_id;//修改时的任务ID
    /**
     * Declared as Object, so Gson writes whatever value is set using that value's runtime type.
     * The value must also be Serializable for the bean to pass through an Intent.
     */
    private Object log;
    private String type;//支付币种
    private int cate_id;//任务类型
    private String name;//标题
    private DescribeBean describe;//完成步骤
    private DescribeBean require;//完成要求
    private LinkBean link;//任务链接
    /**
     * Reads 0 when unset, which means no restriction.
     */
    private int system;//系统：0 不限，1 iOS，2 安卓
    private String end_time;//结束时间
    private int limit_check_time;//审核时间（小时）
    private String phone;//联系电话
    private String unit_price;//单价
    private int total_times;//任务总数
    private String pay_pass;//支付密码
    /**
     * state and status are separate fields. state describes the current user and status describes
     * the task's publish review, so check the right one.
     */
    private int state;
    /**
     * A missing value reads as 0, which means 待审核.
     */
    private int status;
    private String created_at;
    private String reason;//驳回原因
    private int finish_times;//已完成
    private int receive_times;//已领取
    private int waited_num;//待审核

    public int getId() {
        return id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public void setLog(Object log) {
        this.log = log;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DescribeBean getDescribe() {
        return describe;
    }

    public void setDescribe(DescribeBean describe) {
        this.describe = describe;
    }

    public DescribeBean getRequire() {
        return require;
    }

    public void setRequire(DescribeBean require) {
        this.require = require;
    }

    public LinkBean getLink() {
        return link;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getLimit_check_time() {
        return limit_check_time;
    }

    public void setLimit_check_time(int limit_check_time) {
        this.limit_check_time = limit_check_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public int getTotal_times() {
        return total_times;
    }

    public void setTotal_times(int total_times) {
        this.total_times = total_times;
    }

    public void setPay_pass(String pay_pass) {
        this.pay_pass = pay_pass;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getReason() {
        return reason;
    }

    public int getFinish_times() {
        return finish_times;
    }

    public int getReceive_times() {
        return receive_times;
    }

    public int getWaited_num() {
        return waited_num;
    }

    /**
     * Used for both describe and require, so its text and images mean the steps in one and the
     * requirements in the other.
     */
    public static class DescribeBean implements Serializable {
        private String text;
        /**
         * Holds the top-level ImagesBean, whose width and height are strings.
         */
        private List<ImagesBean> images;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }
    }

    /**
     * Name and URL of the task link; each has a getter and a setter so edit screens can read and
     * rewrite them.
     */
    public static class LinkBean implements Serializable {
        private String link_name;
        private String link_url;

        public String getLink_name() {
            return link_name;
        }

        public void setLink_name(String link_name) {
            this.link_name = link_name;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}
