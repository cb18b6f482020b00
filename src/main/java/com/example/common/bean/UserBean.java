/*
 * Holds one user's profile, certification, membership, inviter and social counts. Most fields are
 * read-only; only the payment-password and friend-request flags have setters, so they can change
 * on a loaded object. The gender code has no getter of its own and is read only through getSexName
 * and getSexIcon. Because the class is Serializable, any non-null nested value in certification,
 * member or parent must be serializable as well, or Java serialization of the user fails.
 */
package com.example.common.bean;

import com.example.common.R;

import java.io.Serializable;

/**
 * 用户信息（GET api/user / PATCH api/user），整个对象由 WmstoreSP 以 Gson 缓存。
 * 视频、评论里的作者也是这个类型，VideoBean 可序列化，所以这里也可序列化。
 * gender 0 保密，1 男，2 女；getSexName/getSexIcon 由 gender 得出。member 为 null 表示不是会员。
 */
public class UserBean implements Serializable {
    private int id;
    private String number;//展示用 ID
    private String name;//昵称
    private String avatar;//头像
    private String phone;//手机号
    private String sign;//签名
    private int gender;//性别
    private String invite_code;//邀请码
    private int is_certification;//是否实名：0 否，1 是
    private CertificationBean certification;//实名信息
    private boolean pay_pass_status;//是否设置了支付密码
    private VipBean member;//会员
    /**
     * The same type nests here, so an inviter can carry its own inviter; the chain ends where
     * parent is null.
     */
    private UserBean parent;//邀请人
    private int one_invite_num;//直推人数
    private int two_invite_num;//间推人数
    private int feeds_num;//动态数
    private int follows_num;//关注数
    private int fans_num;//粉丝数
    private boolean apply_status;//是否已申请加好友

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getSign() {
        return sign;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getIs_certification() {
        return is_certification;
    }

    public CertificationBean getCertification() {
        return certification;
    }

    public boolean isPay_pass_status() {
        return pay_pass_status;
    }

    public void setPay_pass_status(boolean pay_pass_status) {
        this.pay_pass_status = pay_pass_status;
    }

    public VipBean getMember() {
        return member;
    }

    public UserBean getParent() {
        return parent;
    }

    public int getOne_invite_num() {
        return one_invite_num;
    }

    public int getTwo_invite_num() {
        return two_invite_num;
    }

    public int getFeeds_num() {
        return feeds_num;
    }

    public int getFollows_num() {
        return follows_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public boolean isApply_status() {
        return apply_status;
    }

    public void setApply_status(boolean apply_status) {
        this.apply_status = apply_status;
    }

    /**
     * Any code other than 1 or 2 reads as 保密, including 0 and unknown values. For example, gender
     * 3 gives 保密.
     */
    public String getSexName() {
        if (gender == 1) {
            return "男";
        } else if (gender == 2) {
            return "女";
        }
        return "保密";
    }

    /**
     * 0 when the gender is 保密, so no icon is shown.
     */
    public int getSexIcon() {
        if (gender == 1) {
            return R.drawable.user_sex_man;
        } else if (gender == 2) {
            return R.drawable.user_sex_woman;
        }
        // Callers need to check for 0 before using the result as a drawable, since 0 is not a
        // valid resource id.
        return 0;
    }
}
