/*
 * Describes one membership equity, with separate icons for the owned and unowned state. Server
 * fields are filled by deserialization or by the four-argument constructor. The local select and
 * desc2 fields change only through their setters.
 */
package com.example.common.bean;

import java.io.Serializable;

/**
 * 会员权益。select 和 desc2 是本地数据：当前等级拥有该权益时选中，并显示该等级的描述。
 */
public class VipEquityBean implements Serializable {
    private String key;
    private String desc;
    private String use_icon;//拥有时的图标
    private String unused_icon;//未拥有时的图标
    /**
     * Stays false until setSelectd sets it.
     */
    private boolean select;
    private String desc2;

    public VipEquityBean() {
    }

    /**
     * Mind the argument order: desc comes before key.
     */
    public VipEquityBean(String desc, String key, String use_icon, String unused_icon) {
        this.desc = desc;
        this.key = key;
        this.use_icon = use_icon;
        this.unused_icon = unused_icon;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    public String getUse_icon() {
        return use_icon;
    }

    public String getUnused_icon() {
        return unused_icon;
    }

    public boolean isSelect() {
        return select;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setSelectd(boolean select) {
        this.select = select;
    }
}
