package com.talvivan.android.api.service;

import android.content.Context;

import com.b.a.k;
import com.talvivan.android.api.ApiConfig;
import com.talvivan.android.api.TalviVanConfigClient;
import com.talvivan.android.api.TalviVanPlanClient;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.core.trafficlimit.GatewayResolver;

import d.d.b.e_2;

import g.ag;

import j.g_2;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds Retrofit services for the plan and config APIs. Plan services can target a resolved
 * gateway, but config services always use the ApiConfig base URL.
 */
public final class TalviVanServiceFactory {
    private final Context context;
    private final ag client;
    private final k gson;
    private final GatewayResolver gatewayResolver;
    private final AndroidDeviceIdGenerator deviceIdGenerator;
    private final VpnConfigManager vpnConfigManager;


    public final Context getContext() {
        return this.context;
    }

    public final ag getClient() {
        return this.client;
    }

    public final k getGson() {
        return this.gson;
    }

    public final GatewayResolver getGatewayResolver() {
        return this.gatewayResolver;
    }

    public final AndroidDeviceIdGenerator getDeviceIdGenerator() {
        return this.deviceIdGenerator;
    }

    public final VpnConfigManager getVpnConfigManager() {
        return this.vpnConfigManager;
    }

    /**
     * Synchronous variant. It always uses the ApiConfig base URL and never asks the gateway
     * resolver.
     */
    public final TalviVanPlanClient createPlanClient() {
        TalviVanPlanService planService = this.createPlanService(this.client, this.gson);
        AndroidDeviceIdGenerator idGenerator = this.deviceIdGenerator;
        VpnConfigManager configManager = this.vpnConfigManager;
        return new TalviVanPlanClient(planService, idGenerator, configManager);
    }

    /**
     * The plan client is built from the gateway result, so the host is only known once that result
     * arrives.
     */
    public final g_2<TalviVanPlanClient> createPlanClientAsync() {
        g_2<TalviVanPlanClient> planClient = this.createPlanServiceAsync(this.client, this.gson).b(new j.c.e_2<TalviVanPlanService, TalviVanPlanClient>() {
            public final TalviVanPlanClient call(TalviVanPlanService it) {
                e_2.a(it, "it");
                AndroidDeviceIdGenerator idGenerator = getDeviceIdGenerator();
                VpnConfigManager configManager = getVpnConfigManager();
                return new TalviVanPlanClient(it, idGenerator, configManager);
            }
        });
        e_2.a(planClient, "createPlanServiceAsync(c\u2026anager)\n                }");
        return planClient;
    }

    /**
     * Config requests always use the fixed base URL, even when a gateway could be resolved.
     */
    public final TalviVanConfigClient createConfigClient() {
        Class<TalviVanConfigService> serviceClass = TalviVanConfigService.class;
        String baseUrl = ApiConfig.Companion.getBaseUrl();
        ag httpClient = this.client;
        k gsonInstance = this.gson;
        TalviVanConfigService configService = this.createClient(serviceClass, baseUrl, httpClient, gsonInstance);
        AndroidDeviceIdGenerator idGenerator = this.deviceIdGenerator;
        return new TalviVanConfigClient(configService, idGenerator);
    }

    private final TalviVanPlanService createPlanService(ag client, k gson) {
        Class<TalviVanPlanService> serviceClass = TalviVanPlanService.class;
        String baseUrl = ApiConfig.Companion.getBaseUrl();
        return this.createClient(serviceClass, baseUrl, client, gson);
    }

    private final g_2<TalviVanPlanService> createPlanServiceAsync(final ag client, final k gson) {
        g_2<TalviVanPlanService> planService = this.gatewayResolver.getGateway(this.context).b(new j.c.e_2<String, TalviVanPlanService>() {
            public final TalviVanPlanService call(String it) {
                // fall back to the default endpoint when no gateway was resolved
                String url = it != null ? it : ApiConfig.Companion.getBaseUrl();
                Class<TalviVanPlanService> serviceClass = TalviVanPlanService.class;
                // A new Retrofit instance is built for each resolved URL, and nothing is cached
                // between calls.
                return createClient(serviceClass, url, client, gson);
            }
        });
        e_2.a(planService, "gatewayResolver.getGatew\u2026, gson)\n                }");
        return planService;
    }

    /**
     * The scalars converter is registered before Gson because Retrofit tries converters in order.
     * String responses, such as the config body, are therefore returned raw and not parsed as
     * JSON. Retrofit rejects a base URL whose path does not end in "/", so gateway URLs with a
     * path need a trailing slash.
     */
    final <T> T createClient(Class<T> clazz, String baseUrl, ag client, k gson) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory((Converter.Factory) ScalarsConverterFactory.create()).addConverterFactory((Converter.Factory) GsonConverterFactory.create(gson)).addCallAdapterFactory((CallAdapter.Factory) RxJavaCallAdapterFactory.create()).build().create(clazz);
    }

    public TalviVanServiceFactory(Context context, ag client, k gson, GatewayResolver gatewayResolver, AndroidDeviceIdGenerator deviceIdGenerator, VpnConfigManager vpnConfigManager) {
        e_2.b(context, "context");
        e_2.b(client, "client");
        e_2.b(gson, "gson");
        e_2.b(gatewayResolver, "gatewayResolver");
        e_2.b(deviceIdGenerator, "deviceIdGenerator");
        e_2.b(vpnConfigManager, "vpnConfigManager");
        this.context = context;
        this.client = client;
        this.gson = gson;
        this.gatewayResolver = gatewayResolver;
        this.deviceIdGenerator = deviceIdGenerator;
        this.vpnConfigManager = vpnConfigManager;
    }
}
