/* Replacement for OkGo (not served): the headers of a request, sent by OkGoWrapper.post. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {

    /** Header name to value, in insertion order. */
    public final Map<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
