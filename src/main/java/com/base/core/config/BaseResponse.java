package com.base.core.config;

/**
 * Server envelope {"code":200,"msg":"…","data":…}. A code of 200 means success; RxHelper unwraps
 * data and turns any other code into an error.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
