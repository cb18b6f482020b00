/*
 * Four ratio values kept as Strings exactly as received, with no parsing or checking; callers
 * convert them to numbers themselves.
 */
package com.example.common.bean;

public class FeeBean {
     /**
      * ratio has no prefix; the other three differ only by a one-letter prefix.
      */
     private String  ratio;
     private String  b_ratio;
     private String  g_ratio;
     private String  c_ratio;

    public String getC_ratio() {
        return c_ratio;
    }

    public void setC_ratio(String c_ratio) {
        this.c_ratio = c_ratio;
    }

    public String getG_ratio() {
        return g_ratio;
    }

    public void setG_ratio(String g_ratio) {
        this.g_ratio = g_ratio;
    }

    public String getB_ratio() {
        return b_ratio;
    }

    public void setB_ratio(String b_ratio) {
        this.b_ratio = b_ratio;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
