/*
 * Read-only entry for one directly invited friend: avatar, name, phone, and how many people that
 * friend has invited in turn.
 */
package com.example.common.bean;

/**
 * 我的直推好友。
 */
public class InviteRecord {
    private String avatar;
    private String name;
    private String phone;
    private int two_invite_num;//其邀请人数

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getTwo_invite_num() {
        return two_invite_num;
    }
}
