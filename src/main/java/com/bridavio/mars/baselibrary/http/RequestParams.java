/*
 * Collects request parameters in insertion order and silently drops any pair whose key or value is
 * null.
 */
package com.bridavio.mars.baselibrary.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数: GET 时拼在 url 上, POST 时作为表单
 */
public class RequestParams {

    /**
     * LinkedHashMap keeps the order in which keys were first added. A repeated key overwrites its
     * value where it stands.
     */
    private final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }
}
