/*
 * One claim record for a task the user took: the record's own id, the claimed task's id and the
 * nested TaskItemBean, plus its status, timestamps and rejection count.
 */
package com.example.common.bean;

/**
 * 我领取的任务（领取记录）。id 是领取记录 id，task_id 是任务 id。
 * status 0 待提交，1 审核中，2 已取消，3 已完成，4 未通过。
 */
public class ReceiveTaskbean {
    /**
     * Use this id for actions on the claim and task_id for actions on the task; they are different
     * numbers.
     */
    private int id;
    private int task_id;
    private int status;
    private String phone;
    private String created_at;//提交时间
    private String updated_at;//通过时间
    private String cancel_at;//截止/取消时间
    private int reject_times;//被驳回次数
    private TaskItemBean task;//所属任务

    public int getId() {
        return id;
    }

    public int getTask_id() {
        return task_id;
    }

    public int getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getCancel_at() {
        return cancel_at;
    }

    public int getReject_times() {
        return reject_times;
    }

    public TaskItemBean getTask() {
        return task;
    }
}
