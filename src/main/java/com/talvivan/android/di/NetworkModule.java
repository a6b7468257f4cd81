package com.talvivan.android.di;

import com.b.a.JsonConverter;
import com.b.a.JsonConverterBuilder;

import g.HttpClient;
import g.b.LogInterceptor;

public final class NetworkModule {
    /**
     * Builds a new client on every call. The component wraps this provider in ScopedProvider
     * instead of caching the client here.
     */
    public final HttpClient providesOkHttpClient() {
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        LogInterceptor loggingInterceptor = new LogInterceptor();
        // Request and response bodies carry credentials, so they are not logged
        loggingInterceptor.setLevel(LogInterceptor.LogLevel.NONE);
        clientBuilder.addInterceptor(loggingInterceptor);
        HttpClient client = clientBuilder.build();
        return client;
    }

    /**
     * Uses the builder's default settings, and also builds a new converter per call.
     */
    public final JsonConverter providesGson() {
        JsonConverter converter = (new JsonConverterBuilder()).create();
        return converter;
    }

    public NetworkModule() {}
}
