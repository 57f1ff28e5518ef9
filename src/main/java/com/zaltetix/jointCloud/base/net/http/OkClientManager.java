/*
 * Builds one shared OkHttpClient lazily, with 30-second connect, read and write timeouts, and
 * hands the same instance to every caller.
 */
package com.zaltetix.jointCloud.base.net.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient that HttpClient builds its Retrofit on.
 */
public class OkClientManager {
    private static final int TIMEOUT_SECONDS = 30;

    private static OkHttpClient client;

    /**
     * Being synchronized stops two threads on the first call from each building a client.
     */
    public static synchronized OkHttpClient getInstance() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
