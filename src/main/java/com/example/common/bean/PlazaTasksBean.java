/*
 * Data for a plaza task: category, title, step and requirement texts, links, limits, contact,
 * pricing, pay password, end time and task id, with plain getters and setters. Steps and
 * requirements share TaskDetailBean.DescribeBean, and links reuse TaskDetailBean.LinkBean, so
 * changes to those nested types affect this class too. Counts and price are ints; phone, end time
 * and pay password are Strings.
 */
package com.example.common.bean;

import java.util.List;

//任务列表数据

public class PlazaTasksBean {

    private int cate_id;//任务类型
    private String name;//完成步骤标题
    /**
     * describe and require have the same type, so only the field tells steps from requirements.
     */
    private TaskDetailBean.DescribeBean describe;//完成步骤
    private TaskDetailBean.DescribeBean require;//完成要求
    /**
     * Null until set; a task can carry several links.
     */
    private List<TaskDetailBean.LinkBean> link;//任务链接
    /**
     * A per-person count; nothing here checks it against total_times.
     */
    private int limit_check_time;//每人可做次数
    private String phone;//联系电话
    private String type;
    private String system;//系统
    /**
     * The unit price is an int, so no fractional amount fits.
     */
    private int unit_price;//任务单价
    private int total_times;//任务总数
    private String pay_pass;// 支付密码
    /**
     * end_time is a String; no date parsing happens here.
     */
    private String end_time;//预计完成时间
    /**
     * task_id stays 0 until set.
     */
    private  int   task_id;//任务ID

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public TaskDetailBean.DescribeBean getDescribe() {
        return describe;
    }

    public void setDescribe(TaskDetailBean.DescribeBean describe) {
        this.describe = describe;
    }

    public TaskDetailBean.DescribeBean getRequire() {
        return require;
    }

    public void setRequire(TaskDetailBean.DescribeBean require) {
        this.require = require;
    }

    public List<TaskDetailBean.LinkBean> getLink() {
        return link;
    }

    public void setLink(List<TaskDetailBean.LinkBean> link) {
        this.link = link;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public int getTotal_times() {
        return total_times;
    }

    public void setTotal_times(int total_times) {
        this.total_times = total_times;
    }

    public int getLimit_check_time() {
        return limit_check_time;
    }

    public void setLimit_check_time(int limit_check_time) {
        this.limit_check_time = limit_check_time;
    }

    public String getPay_pass() {
        return pay_pass;
    }

    public void setPay_pass(String pay_pass) {
        this.pay_pass = pay_pass;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }
}
