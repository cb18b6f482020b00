/*
 * Serializes a map with Gson and wraps the text as a UTF-8 JSON request body.
 */
package com.base.core.net;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds JSON request bodies.
 */
public class JsonPostUtil {
    /**
     * The media type is parsed once and shared by every body built here.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getNormalBody(Map<String, Object> map) {
        return getJson(new Gson().toJson(map));
    }

    public static RequestBody getJson(String json) {
        return RequestBody.create(JSON, json);
    }
}
