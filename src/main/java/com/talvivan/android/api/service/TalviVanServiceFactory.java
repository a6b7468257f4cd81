/*
 * Builds Retrofit-backed API clients from one shared OkHttp client and Gson instance. Plan clients
 * come two ways: createPlanClient targets the fixed base URL from ApiConfig, while
 * createPlanClientAsync first asks GatewayResolver for a gateway URL and falls back to the base
 * URL when none is returned. The config client always uses the base URL. Every path ends in
 * createClient, which builds a fresh Retrofit instance per call, and the resulting service is
 * wrapped together with the device id generator and, for plans, the VPN config manager.
 */
package com.talvivan.android.api.service;

import android.content.Context;

import com.google.gson.Gson;
import com.talvivan.android.api.ApiConfig;
import com.talvivan.android.api.TalviVanConfigClient;
import com.talvivan.android.api.TalviVanPlanClient;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.core.trafficlimit.GatewayResolver;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import rx.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class TalviVanServiceFactory {
    private final Context context;
    private final OkHttpClient client;
    private final Gson gson;
    private final GatewayResolver gatewayResolver;
    private final AndroidDeviceIdGenerator deviceIdGenerator;
    private final VpnConfigManager vpnConfigManager;


    public final Context getContext() {
        return this.context;
    }

    public final OkHttpClient getClient() {
        return this.client;
    }

    public final Gson getGson() {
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
     * Synchronous variant: no lookup happens here, and the service is bound to the base URL read
     * at this moment.
     */
    public final TalviVanPlanClient createPlanClient() {
        TalviVanPlanService planService = this.createPlanService(this.client, this.gson);
        AndroidDeviceIdGenerator idGenerator = this.deviceIdGenerator;
        VpnConfigManager configManager = this.vpnConfigManager;
        return new TalviVanPlanClient(planService, idGenerator, configManager);
    }

    /**
     * The service and client are built only when the resolver's Observable emits; each emitted
     * gateway yields a new plan client bound to that URL, and resolver errors pass straight to the
     * subscriber.
     */
    public final Observable<TalviVanPlanClient> createPlanClientAsync() {
        Observable<TalviVanPlanClient> planClient = this.createPlanServiceAsync(this.client, this.gson).map(new rx.functions.Func1<TalviVanPlanService, TalviVanPlanClient>() {
            public final TalviVanPlanClient call(TalviVanPlanService it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                AndroidDeviceIdGenerator idGenerator = getDeviceIdGenerator();
                VpnConfigManager configManager = getVpnConfigManager();
                return new TalviVanPlanClient(it, idGenerator, configManager);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(planClient, "createPlanServiceAsync(c\u2026anager)\n                }");
        return planClient;
    }

    /**
     * The config client gets only the device id generator, not the VPN config manager that plan
     * clients use.
     */
    public final TalviVanConfigClient createConfigClient() {
        Class<TalviVanConfigService> serviceClass = TalviVanConfigService.class;
        String baseUrl = ApiConfig.Companion.getBaseUrl();
        OkHttpClient httpClient = this.client;
        Gson gsonInstance = this.gson;
        TalviVanConfigService configService = this.createClient(serviceClass, baseUrl, httpClient, gsonInstance);
        AndroidDeviceIdGenerator idGenerator = this.deviceIdGenerator;
        return new TalviVanConfigClient(configService, idGenerator);
    }

    private final TalviVanPlanService createPlanService(OkHttpClient client, Gson gson) {
        Class<TalviVanPlanService> serviceClass = TalviVanPlanService.class;
        String baseUrl = ApiConfig.Companion.getBaseUrl();
        return this.createClient(serviceClass, baseUrl, client, gson);
    }

    /**
     * The parameters are final so the anonymous mapper can capture them; the mapper runs on
     * whatever thread the resolver's Observable emits on.
     */
    private final Observable<TalviVanPlanService> createPlanServiceAsync(final OkHttpClient client, final Gson gson) {
        Observable<TalviVanPlanService> planService = this.gatewayResolver.getGateway(this.context).map(new rx.functions.Func1<String, TalviVanPlanService>() {
            public final TalviVanPlanService call(String it) {
                // fall back to the default endpoint when no gateway was resolved
                String url = it != null ? it : ApiConfig.Companion.getBaseUrl();
                Class<TalviVanPlanService> serviceClass = TalviVanPlanService.class;
                // Because createClient runs inside the mapper, a malformed gateway URL makes
                // Retrofit throw here, and the error reaches the subscriber instead of the caller.
                return createClient(serviceClass, url, client, gson);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(planService, "gatewayResolver.getGatew\u2026, gson)\n                }");
        return planService;
    }

    final <T> T createClient(Class<T> clazz, String baseUrl, OkHttpClient client, Gson gson) {
        // The scalars converter is registered before Gson because Retrofit uses the first factory
        // that accepts a type: String bodies such as the config response are taken as raw text,
        // while types like Plans fall through to Gson. The RxJava adapter is what lets service
        // methods return Observable.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(clazz);
    }

    public TalviVanServiceFactory(Context context, OkHttpClient client, Gson gson, GatewayResolver gatewayResolver, AndroidDeviceIdGenerator deviceIdGenerator, VpnConfigManager vpnConfigManager) {
        // Every dependency is required; any null argument makes construction throw immediately.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(gatewayResolver, "gatewayResolver");
        Intrinsics.checkParameterIsNotNull(deviceIdGenerator, "deviceIdGenerator");
        Intrinsics.checkParameterIsNotNull(vpnConfigManager, "vpnConfigManager");
        this.context = context;
        this.client = client;
        this.gson = gson;
        this.gatewayResolver = gatewayResolver;
        this.deviceIdGenerator = deviceIdGenerator;
        this.vpnConfigManager = vpnConfigManager;
    }
}
