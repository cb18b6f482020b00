/*
 * Static store over one SPUtils preferences file named by ksstor_sp. Strings go in directly, while
 * the config, user and saved-input objects are written as Gson JSON under fixed keys and parsed
 * back from the same keys. The SPUtils instance is created on first use and shared by every call.
 */
package com.example.common;

import com.base.core.EmptyUtils;
import com.base.core.config.SPUtils;
import com.example.common.bean.ApiConfig;
import com.example.common.bean.DynamicSaveBean;
import com.example.common.bean.UserBean;
import com.google.gson.Gson;

/**
 * @Description: SharedPreferences 工具类
 */



public class WmstoreSP {
    public static final String ksstor_sp = "wmstor_sp";
    private static SPUtils spUtils;

    public static SPUtils getSpUtils() {
        if (spUtils == null) {
            spUtils = new SPUtils(ksstor_sp);
        }
        return spUtils;
    }
    //保存String对象
    public static void putString(String key,String vale){
        getSpUtils().put(key,vale);
    }

    public static String getString(String key){
      return  getSpUtils().getString(key);
    }

    /**
     * Falls back to a built-in CDN base address when putQnUrl has saved nothing non-empty; both
     * methods use the key QnUrl.
     */
    public static String QnUrl(){
        String qnUrl=getString("QnUrl");
        if (EmptyUtils.isNotEmpty(qnUrl)){
            return qnUrl;
        }else {
            return "http://resource.cdn.example/";
        }
    }

    public static void putQnUrl(String qnUrl){
        getSpUtils().put("QnUrl",qnUrl);
    }

    public static void saveDynamic(DynamicSaveBean dynamicSaveBean){
        getSpUtils().put("dynamicSaveBean",new Gson().toJson(dynamicSaveBean));
    }
    /**
     * Reading needs the key and class used when saving; a stored string that is not valid JSON for
     * the class makes Gson throw.
     */
    public static DynamicSaveBean getDynamicSaveBean(){
       String string=getSpUtils().getString("dynamicSaveBean");
       return new Gson().fromJson(string,DynamicSaveBean.class);
    }

    public static void  saveConfig(ApiConfig apiConfig){
        getSpUtils().put("config",new Gson().toJson(apiConfig));
    }

    public static ApiConfig getConfig(){
        String config=getSpUtils().getString("config");
        return new Gson().fromJson(config,ApiConfig.class);
    }

    public static void saveUserBean(UserBean userBean){
        getSpUtils().put("userInfoBean",new Gson().toJson(userBean));
    }
    public static UserBean getUserBean(){
        String userInfoBean=getSpUtils().getString("userInfoBean");
        return new Gson().fromJson(userInfoBean,UserBean.class);
    }

}
