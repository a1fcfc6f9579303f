package com.fenveto.xiu.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The four hosts the app talks to. Each base URL is read from a system property (xiu.url,
 * xiu.get.url, xiu.news.url, xiu.mz.url), so that it can point at the stand-in server of stubs/.
 * Answers are handed on on the main thread.
 */
public class BaseApi {

    private static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;

    protected static final Retrofit RETROFIT = create("xiu.url");
    protected static final Retrofit RETROFIT_GET = create("xiu.get.url");
    protected static final Retrofit NEWS_RETROFIT_GET = create("xiu.news.url");
    protected static final Retrofit M_Z_RETROFIT_GET = create("xiu.mz.url");

    private static Retrofit create(String setting) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(setting, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
    }

    /**
     * A fresh map of the parameters that every goods request sends.
     */
    public static HashMap<String, Object> getHashMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("platform", "android");
        hashMap.put("appVersion", "1.0");
        return hashMap;
    }
}
