/*
 * Holds the Retrofit instance that turns ApiService into calls over the OkHttp client from
 * OkClientManager, with Gson conversion and RxJava2 Observables. The base URL is read from
 * LocalFile only when buildApi runs, so updateHttpClient must be called to apply a new URL or
 * client; service proxies made earlier stay bound to the old instance.
 */
package com.zaltetix.jointCloud.base.net.http;

import com.zaltetix.jointCloud.base.net.api.ApiService;
import com.zaltetix.jointCloud.base.utils.LocalFile;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {
    private Retrofit mApiRetrofit;

    public static HttpClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call, since the holder class is initialised only then
         * and only once.
         */
        private static HttpClient INSTANCE = new HttpClient();
    }

    public HttpClient() {
        buildApi(OkClientManager.getInstance());
    }

    public void updateHttpClient() {
        buildApi(OkClientManager.getInstance());
    }

    /**
     * 构建Api
     */
    public void buildApi(OkHttpClient client) {
        mApiRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(LocalFile.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> clazz) {
        return mApiRetrofit.create(clazz);
    }

    /**
     * 获取Api实例
     *
     * @return ApiService
     */
    public ApiService getApiService() {
        return mApiRetrofit.create(ApiService.class);
    }
}
