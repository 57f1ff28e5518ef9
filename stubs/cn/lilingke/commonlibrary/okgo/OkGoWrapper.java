/* Replacement for cn.lilingke.commonlibrary (not served): POSTs form fields or a JSON body through OkHttp 3, parses the reply with Gson and answers on the main thread. */
package cn.lilingke.commonlibrary.okgo;

import android.os.Handler;
import android.os.Looper;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkGoWrapper {

    private static final OkGoWrapper INSTANCE = new OkGoWrapper();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static OkGoWrapper instance() {
        return INSTANCE;
    }

    /** Sends params as a form (application/x-www-form-urlencoded). */
    public <T> void post(String url, HttpParams params, Class<T> cls, Bean01Callback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        enqueue(url, new Request.Builder().post(form.build()), cls, callback);
    }

    /** Sends body as is, with the given headers; its media type is the Content-Type header (JSON if absent). */
    public <T> void post(String url, HttpHeaders headers, String body, Class<T> cls, Bean01Callback<T> callback) {
        Request.Builder request = new Request.Builder();
        String contentType = "application/json";
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            request.header(e.getKey(), e.getValue());
            if ("Content-Type".equalsIgnoreCase(e.getKey())) {
                contentType = e.getValue();
            }
        }
        enqueue(url, request.post(RequestBody.create(MediaType.parse(contentType), body)), cls, callback);
    }

    private <T> void enqueue(String url, Request.Builder request, Class<T> cls, Bean01Callback<T> callback) {
        Call call;
        try {
            call = mClient.newCall(request.url(url).build());
        } catch (IllegalArgumentException e) {
            // A malformed URL (e.g. no base URL saved yet) is reported like a network error.
            deliver(callback, null, e.getMessage(), e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(callback, null, e.getMessage(), e);
                    return;
                } finally {
                    response.close();
                }
                try {
                    JsonElement json = JsonParser.parseString(body);
                    JsonObject envelope = json.isJsonObject() ? json.getAsJsonObject() : null;
                    if (envelope != null && envelope.has("Result") && envelope.get("Result").getAsInt() == 200) {
                        deliver(callback, mGson.fromJson(json, cls), null, null);
                    } else {
                        deliver(callback, null, body, null);
                    }
                } catch (RuntimeException e) {
                    deliver(callback, null, body, e);
                }
            }
        });
    }

    private <T> void deliver(Bean01Callback<T> callback, T result, String message, Throwable error) {
        mMainHandler.post(() -> {
            try {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(message, error);
                }
            } finally {
                callback.onFinish();
            }
        });
    }
}
