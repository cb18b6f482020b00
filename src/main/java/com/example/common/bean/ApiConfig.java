/*
 * Gson model of the server configuration that WmstoreSP stores under the key config and rebuilds
 * in getConfig. Plain fields use their own names as JSON keys. SerializedName maps keys that are
 * not legal Java names, such as pay:switch, onto fields, and the nested static classes hold each
 * grouped section. Most amounts, rates and switches are kept as Strings, so readers convert them.
 * version, the trade hours and publish_rate are ints that stay 0 when their key is absent, because
 * Gson leaves the default value of any field it does not find.
 */
package com.example.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 配置信息
 */
public class ApiConfig {
    /**
     * Top-level strings are read from keys of the same name; a missing key leaves null.
     */
    private String about;
    private String register;
    private String rule;
    private String assets;



    private String cdn_domain;
    /**
     * Because this is an int, a missing value leaves 0, and a non-numeric value makes Gson fail
     * the whole parse.
     */
    private int version;

    /**
     * The colon in team:gxz cannot appear in a Java name, hence the mapping; the getter and setter
     * below use the field name.
     */
    @SerializedName("team:gxz")
    private String team_gxz;

    public String getTeam_gxz() {
        return team_gxz;
    }

    public void setTeam_gxz(String team_gxz) {
        this.team_gxz = team_gxz;
    }

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    /**
     * The annotated sections come from colon keys: pay:switch here, then buy:member:reward,
     * buy:bonus:reward, pull:fhg:reward and plaza:task. invite, withdrawal, trades and
     * certification use their field names.
     */
    @SerializedName("pay:switch")
    private PayswitchBean payswitchBean;
    private InviteBean invite;
    /**
     * The key buy:member:reward feeds BuyrewardBean, and buy:bonus:reward feeds BuybonusBean; keep
     * the two apart when editing.
     */
    @SerializedName("buy:member:reward")
    private BuyrewardBean buyrewardBean;
    @SerializedName("buy:bonus:reward")
    private BuybonusBean buybonusBean;
    @SerializedName("pull:fhg:reward")
    private PullfhgBean pullfhgBean;
    /**
     * withdrawal is a nested object that itself holds the cny and jd objects.
     */
    private WithdrawalBean withdrawal;
    private TradesBean trades;
    private CertificationBean certification;
    @SerializedName("plaza:task")
    private PlazataskBean plazataskBean;
    /**
     * Trade timing section, with both values as whole hours in ints.
     */
    public static class  TradesBean{
        private int cancel_hours;//交易自动取消时间
        private int confirm_hours;// 订单时效（小时）

        /**
         * Hours come back as received; no conversion to other time units happens here.
         */
        public int getCancel_hours() {
            return cancel_hours;
        }

        public void setCancel_hours(int cancel_hours) {
            this.cancel_hours = cancel_hours;
        }

        public int getConfirm_hours() {
            return confirm_hours;
        }

        public void setConfirm_hours(int confirm_hours) {
            this.confirm_hours = confirm_hours;
        }
    }




    /**
     * Section from plaza:task. max_num arrives as a String while publish_rate is an int, so the
     * two are parsed differently on input and publish_rate is 0 if its key is absent.
     */
    public static class  PlazataskBean{
       private String rule;
       private String max_num;
       private int publish_rate ;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getMax_num() {
            return max_num;
        }

        public void setMax_num(String max_num) {
            this.max_num = max_num;
        }

        public int getPublish_rate() {
            return publish_rate;
        }

        public void setPublish_rate(int publish_rate) {
            this.publish_rate = publish_rate;
        }
    }




    /**
     * Section getters return null when the JSON had no such object, so callers check before
     * reading nested values.
     */
    public CertificationBean getCertification() {
        return certification;
    }

    public void setCertification(CertificationBean certification) {
        this.certification = certification;
    }

    /**
     * Certification section, with all three values kept as Strings.
     */
    public static class  CertificationBean{
        private String p_gxz;
        private String pp_gxz;
        private String price;

        public String getP_gxz() {
            return p_gxz;
        }

        public void setP_gxz(String p_gxz) {
            this.p_gxz = p_gxz;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPp_gxz() {
            return pp_gxz;
        }

        public void setPp_gxz(String pp_gxz) {
            this.pp_gxz = pp_gxz;
        }
    }





    /**
     * Withdrawal section holding two subsections, cny and jd, each with the same two keys.
     */
    public static class WithdrawalBean {
        private CnyBean cny;
        private JdBean jd;

        public JdBean getJd() {
            return jd;
        }

        public void setJd(JdBean jd) {
            this.jd = jd;
        }

        public CnyBean getCny() {
            return cny;
        }

        public void setCny(CnyBean cny) {
            this.cny = cny;
        }


        /**
         * Values from the cny object; min_num is a String as received.
         */
        public static class CnyBean {
            /**
             * Both subsections use the JSON key rate; the annotation gives each class its own Java
             * field name.
             */
            @SerializedName("rate")
            private String cny_rate;
            private String min_num;

            public String getCny_rate() {
                return cny_rate;
            }

            public void setCny_rate(String cny_rate) {
                this.cny_rate = cny_rate;
            }

            public String getMin_num() {
                return min_num;
            }

            public void setMin_num(String min_num) {
                this.min_num = min_num;
            }
        }
        /**
         * Mirrors CnyBean for the jd object.
         */
        public static class JdBean {
            @SerializedName("rate")
            private String jd_rate;
            private String min_num;

            public String getJd_rate() {
                return jd_rate;
            }

            public void setJd_rate(String jd_rate) {
                this.jd_rate = jd_rate;
            }

            public String getMin_num() {
                return min_num;
            }

            public void setMin_num(String min_num) {
                this.min_num = min_num;
            }
        }
    }

    public WithdrawalBean getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(WithdrawalBean withdrawal) {
        this.withdrawal = withdrawal;
    }
    public TradesBean getTrades() {
        return trades;
    }

    public void setTrades(TradesBean trades) {
        this.trades = trades;
    }

    /**
     * PullfhgBean and BuybonusBean have the same two String fields but come from different keys,
     * pull:fhg:reward and buy:bonus:reward.
     */
    public static class PullfhgBean {
        private String p_reward;
        private String pp_reward;

        public String getP_reward() {
            return p_reward;
        }

        public void setP_reward(String p_reward) {
            this.p_reward = p_reward;
        }

        public String getPp_reward() {
            return pp_reward;
        }

        public void setPp_reward(String pp_reward) {
            this.pp_reward = pp_reward;
        }
    }

    public static class BuybonusBean {
        private String p_reward;
        private String pp_reward;

        public String getP_reward() {
            return p_reward;
        }

        public void setP_reward(String p_reward) {
            this.p_reward = p_reward;
        }

        public String getPp_reward() {
            return pp_reward;
        }

        public void setPp_reward(String pp_reward) {
            this.pp_reward = pp_reward;
        }
    }

    /**
     * Accessors are named after the Java fields, not the JSON keys; Gson fills the fields
     * directly, so renaming a field without its annotation changes which key is read.
     */
    public PlazataskBean getPlazataskBean() {
        return plazataskBean;
    }

    public void setPlazataskBean(PlazataskBean plazataskBean) {
        this.plazataskBean = plazataskBean;
    }

    public BuybonusBean getBuybonusBean() {
        return buybonusBean;
    }

    public void setBuybonusBean(BuybonusBean buybonusBean) {
        this.buybonusBean = buybonusBean;
    }

    public PullfhgBean getPullfhgBean() {
        return pullfhgBean;
    }

    public void setPullfhgBean(PullfhgBean pullfhgBean) {
        this.pullfhgBean = pullfhgBean;
    }

    /**
     * Four String values from buy:member:reward.
     */
    public static class BuyrewardBean {
        private String b_gold;
        private String p_gold;
        private String b_black;
        private String p_black;

        public String getB_gold() {
            return b_gold;
        }

        public void setB_gold(String b_gold) {
            this.b_gold = b_gold;
        }

        public String getP_gold() {
            return p_gold;
        }

        public void setP_gold(String p_gold) {
            this.p_gold = p_gold;
        }

        public String getB_black() {
            return b_black;
        }

        public void setB_black(String b_black) {
            this.b_black = b_black;
        }

        public String getP_black() {
            return p_black;
        }

        public void setP_black(String p_black) {
            this.p_black = p_black;
        }
    }

    /**
     * Invite section from key invite, made up of five Strings.
     */
    public static class InviteBean {
      private String url;
     private String mode;
    private String rule;
    private String f_power;
    private String s_power;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getF_power() {
            return f_power;
        }

        public void setF_power(String f_power) {
            this.f_power = f_power;
        }

        public String getS_power() {
            return s_power;
        }

        public void setS_power(String s_power) {
            this.s_power = s_power;
        }
    }
    /**
     * Per-channel switches from pay:switch, held as Strings; nothing in this class interprets
     * their values.
     */
    public static class PayswitchBean {
        private String alipay;
        private String wechat;
        private String fhg;
        private String cny;
        private String jd;

        public String getJd() {
            return jd;
        }

        public void setJd(String jd) {
            this.jd = jd;
        }

        public String getCny() {
            return cny;
        }

        public void setCny(String cny) {
            this.cny = cny;
        }

        public String getFhg() {
            return fhg;
        }

        public void setFhg(String fhg) {
            this.fhg = fhg;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }

    /**
     * Null when pay:switch was missing from the JSON.
     */
    public PayswitchBean getPayswitchBean() {
        return payswitchBean;
    }

    public void setPayswitchBean(PayswitchBean payswitchBean) {
        this.payswitchBean = payswitchBean;
    }



    /**
     * Returns 0 when the config had no version.
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }



    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }


    public InviteBean getInvite() {
        return invite;
    }

    public void setInvite(InviteBean invite) {
        this.invite = invite;
    }

    public BuyrewardBean getBuyrewardBean() {
        return buyrewardBean;
    }

    public void setBuyrewardBean(BuyrewardBean buyrewardBean) {
        this.buyrewardBean = buyrewardBean;
    }
    /**
     * Returns cdn_domain as received; WmstoreSP.QnUrl reads a separately stored address, not this
     * field.
     */
    public String getCdn_domain() {
        return cdn_domain;
    }

    public void setCdn_domain(String cdn_domain) {
        this.cdn_domain = cdn_domain;
    }

}
