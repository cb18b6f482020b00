/*
 * Describes one membership tier, used both as an entry in the tier list and as a user's current
 * membership. Fields from the server have getters only. The local select and all fields change
 * through setters: all holds the full equity list next to this tier's own equities, which lets
 * each equity be marked by whether the tier has it.
 */
package com.example.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员等级（api/members 的 members 项，也是用户的 member）。经 Bundle 传给 VipFragment，所以可序列化。
 * level 为 gold 或 black；time_type 1 为月卡，其他为年卡。select 和 all 是本地数据。
 */
public class VipBean implements Serializable {
    private int id;
    private String name;
    private String level;
    /**
     * Price and line price stay strings, so they are displayed in exactly the form received.
     */
    private String price;
    private String line_price;//划线价
    private int time_type;
    private String cover;//卡面
    private boolean owned;//是否拥有
    private int days;//剩余天数
    private List<VipEquityBean> equities;//本等级的权益
    /**
     * False after loading unless the data sets it; setSelect marks the tier chosen in a list.
     */
    private boolean select;
    private List<VipEquityBean> all;//全部权益

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getPrice() {
        return price;
    }

    public String getLine_price() {
        return line_price;
    }

    public int getTime_type() {
        return time_type;
    }

    public String getCover() {
        return cover;
    }

    public boolean isOwned() {
        return owned;
    }

    public int getDays() {
        return days;
    }

    public List<VipEquityBean> getEquities() {
        return equities;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<VipEquityBean> getAll() {
        return all;
    }

    public void setAll(List<VipEquityBean> all) {
        this.all = all;
    }
}
