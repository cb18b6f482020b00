/*
 * Request payload whose type, keywords and target user are set at construction, with a generic
 * data part attached afterwards by setData.
 */
package com.example.common.bean;

public class CollectApiBean<T> {
    public String type;
    public  String keywords;
    private T  data;
    private String  target_user;

    public CollectApiBean(String keywords,  String target_user,String type) {
        this.keywords = keywords;
        this.target_user = target_user;
        this.type = type;
    }

    public void setData(T data) {
        this.data = data;
    }

}
