/*
 * Builds the HTTP client and the JSON converter. providesOkHttpClient returns a new OkHttpClient
 * with a logging interceptor attached, and providesGson returns a Gson with default settings. Each
 * call creates a new object; the component's scoped providers do the sharing.
 */
package com.talvivan.android.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule {
    public final OkHttpClient providesOkHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request and response bodies carry credentials, so they are not logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient client = clientBuilder.build();
        return client;
    }

    public final Gson providesGson() {
        Gson converter = (new GsonBuilder()).create();
        return converter;
    }

    public NetworkModule() {}
}
