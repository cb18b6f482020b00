package com.example.common.bean;

/**
 * 初始化参数，由 Application 填好后交给 ComCore.init。
 */
public class ComInitBean {
    public String baseUrl;//接口地址，须以 / 结尾
    public String UMKey;//友盟 appkey
    public String WXKey;//微信 appid
    public String WXScreat;//微信 secret
}
