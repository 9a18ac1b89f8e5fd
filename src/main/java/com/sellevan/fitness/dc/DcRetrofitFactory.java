/*
 * Both clients are built on first use and then reused. create gives them the same base URL, date
 * format and Rx adapter, so they differ only in the OkHttp client passed in.
 */
package com.sellevan.fitness.dc;

import com.google.gson.GsonBuilder;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.manager.AccountManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit DcHttpApi on the base_url setting. getApi() sends the stored token in the
 * SSToken header; getStaticApi() serves login, registration, password and update calls, which go
 * without one.
 */
public class DcRetrofitFactory {
    private static DcHttpApi api;
    private static DcHttpApi staticApi;

    /**
     * synchronized on the class, so threads calling at the same time still build only one api.
     */
    public static synchronized DcHttpApi getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // The token is read on every request, not when the client is built, so a token
                // stored or cleared later applies to the next call. A null or empty token sends no
                // header, and header() replaces any SSToken already set.
                String token = AccountManager.getInstance(null).getToken();
                if (token != null && !token.isEmpty()) {
                    request.header("SSToken", token);
                }
                return chain.proceed(request.build());
            }).build();
            api = create(client);
        }
        return api;
    }

    public static synchronized DcHttpApi getStaticApi() {
        if (staticApi == null) {
            staticApi = create(new OkHttpClient());
        }
        return staticApi;
    }

    private static DcHttpApi create(OkHttpClient client) {
        // base_url is read when each client is first built, and Retrofit rejects a base URL whose
        // path lacks a trailing "/". Gson reads and writes Date fields as yyyy-MM-dd, and the Rx
        // adapter lets DcHttpApi methods return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(AppApplication.getInstance().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DcHttpApi.class);
    }
}
