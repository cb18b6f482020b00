/*
 * Holds the detail of one task as parsed from a response: price, deadlines, limits, the current
 * user's state, and three nested parts for the steps, the requirements and the link. Every class
 * here, nested ones included, implements Serializable. Java serialization of the outer object also
 * writes each nested object, and it would fail on any one that is not Serializable.
 */
package com.example.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务详情（GET api/plaza-tasks/{id}）。经 Intent 传给提交页，所以可序列化。
 * state 是当前用户的状态：-3 已领完，-2 可领取，-1 已结束，0 待提交，1 审核中，2 已取消，3 已完成，4 已驳回。
 */
public class TaskDetailBean implements Serializable {
    private int id;
    /**
     * A missing state reads as 0, which means 待提交, so a response without it looks like a pending
     * submission.
     */
    private int state;
    private String name;
    /**
     * Price and end time are text; callers parse them if they need numbers or dates.
     */
    private String unit_price;//单价
    private String end_time;//结束时间
    private int limit_times;//每人可做次数
    private int limit_expire;//须几小时内完成
    private int limit_check_time;//几小时内审核
    private DescribeBean describe;//完成步骤
    private RequireBean require;//完成要求
    private LinkBean link;//任务链接

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getLimit_times() {
        return limit_times;
    }

    public int getLimit_expire() {
        return limit_expire;
    }

    public int getLimit_check_time() {
        return limit_check_time;
    }

    public DescribeBean getDescribe() {
        return describe;
    }

    public RequireBean getRequire() {
        return require;
    }

    public LinkBean getLink() {
        return link;
    }

    public static class DescribeBean implements Serializable {
        private String text;
        private List<ImagesBean> images;

        public String getText() {
            return text;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * DescribeBean and RequireBean each nest their own image type that holds only a file name.
         * They are distinct classes, so a list of one cannot be assigned to the other.
         */
        public static class ImagesBean implements Serializable {
            private String filename;

            public String getFilename() {
                return filename;
            }
        }
    }

    public static class RequireBean implements Serializable {
        private String text;
        private List<ImagesBeanX> images;

        public String getText() {
            return text;
        }

        public List<ImagesBeanX> getImages() {
            return images;
        }

        public static class ImagesBeanX implements Serializable {
            private String filename;

            public String getFilename() {
                return filename;
            }
        }
    }

    public static class LinkBean implements Serializable {
        private String link_name;
        private String link_url;

        public String getLink_name() {
            return link_name;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
