/*
 * Hands out one shared ApiData client, built by Retrofit and rebuilt whenever MyConstants' host
 * differs from the one it was built for. Callers should fetch it each time through getService,
 * because a reference they keep goes on using its old host.
 */
package com.prilenia.xianyu.retrofit;

import com.prilenia.xianyu.MyConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ApiData service on MyConstants' API host. It is built again when the host setting changes.
 */
public class DataRetrofit {
    private static ApiData service;
    private static String serviceHost;

    /**
     * synchronized keeps concurrent callers from building two clients at once. A "/" is appended
     * because Retrofit requires base URLs to end with one.
     */
    public static synchronized ApiData getService() {
        String host = MyConstants.getHostUrl();
        if (service == null || !host.equals(serviceHost)) {
            service = new Retrofit.Builder()
                    .baseUrl(host + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiData.class);
            serviceHost = host;
        }
        return service;
    }
}
