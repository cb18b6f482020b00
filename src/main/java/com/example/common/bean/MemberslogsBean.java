/*
 * One membership purchase record, with the bought MemberBean nested inside it holding name, price,
 * duration type and level. All fields are read-only and filled from a response.
 */
package com.example.common.bean;

/**
 * 会员购买记录。expired_status 0 使用中，1 已过期；pay_type wxpay/alipay/cny。
 */
public class MemberslogsBean {
    private MemberBean member;//所购会员
    /**
     * A missing value reads as 0, which means in use.
     */
    private int expired_status;
    private String created_at;//购买时间
    private String expired_time;//到期时间
    private String pay_type;//支付方式

    public MemberBean getMember() {
        return member;
    }

    public int getExpired_status() {
        return expired_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    /**
     * time_type 1 为月卡，其他为年卡；level 为 gold 或 black。
     */
    public static class MemberBean {
        private String name;
        /**
         * Any value other than 1, including the 0 a missing value reads as, counts as a yearly
         * card.
         */
        private int time_type;
        /**
         * The price is text, not a number.
         */
        private String price;
        private String level;

        public String getName() {
            return name;
        }

        public int getTime_type() {
            return time_type;
        }

        public String getPrice() {
            return price;
        }

        public String getLevel() {
            return level;
        }
    }
}
