/*
 * Builds the object graph behind AppComponent. The Builder collects three modules, and build()
 * checks them or fills in defaults before calling the private constructor. The constructor runs
 * initialize() once, which wires every provider and members-injector into fields. After that the
 * fields are only read: each inject() hands its target to the matching injector, which pulls
 * presenters or managers from the providers. Objects behind a ScopedProvider are created on first
 * request and then shared for the component's lifetime; the others are not cached here.
 */
package com.talvivan.android.di;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.api.TalviVanConfigClient;
import com.talvivan.android.api.TalviVanPlanClient;
import com.talvivan.android.api.service.TalviVanServiceFactory;
import com.talvivan.android.api.service.TalviVanServiceFactory_Factory;
import com.talvivan.android.core.ConnectionFactory_Factory;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.core.auid.AndroidIdResolver;
import com.talvivan.android.core.trafficlimit.GatewayResolver;
import com.talvivan.android.core.trafficlimit.TrafficLimitMonitorService;
import com.talvivan.android.core.trafficlimit.TrafficLimitMonitorService_MembersInjector;
import com.talvivan.android.core.trafficlimit.TrafficLimitWarningManager;
import com.talvivan.android.core.trafficlimit.TrafficLimitWarningManager_Factory;
import com.talvivan.android.core.trafficlimit.UpdateTrafficMeterManager;
import com.talvivan.android.core.trafficlimit.UpdateTrafficMeterManager_Factory;
import com.talvivan.android.ui.login.LoginActivity;
import com.talvivan.android.ui.login.LoginActivity_MembersInjector;
import com.talvivan.android.ui.login.LoginPresenter;
import com.talvivan.android.ui.login.LoginPresenter_Factory;
import com.talvivan.android.ui.login.LoginValidator_Factory;
import com.talvivan.android.ui.main.MainActivity;
import com.talvivan.android.ui.main.MainActivity_MembersInjector;
import com.talvivan.android.ui.main.MainPresenter;
import com.talvivan.android.ui.main.MainPresenter_Factory;
import com.talvivan.android.ui.serverselect.ServerSelectActivity;
import com.talvivan.android.ui.serverselect.ServerSelectActivity_MembersInjector;
import com.talvivan.android.ui.serverselect.ServerSelectPresenter;
import com.talvivan.android.ui.serverselect.ServerSelectPresenter_Factory;
import com.talvivan.android.ui.traficlimitwarning.TrafficLimitWarningActivity;
import com.talvivan.android.ui.traficlimitwarning.TrafficLimitWarningActivity_MembersInjector;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Fields wrapped in ScopedProvider hold one shared instance each after first use: context,
     * HTTP client, Gson, id objects, preferences, VPN config and both API clients.
     */
    private Provider<AndroidIdResolver> providesAndroidIdResolverProvider;

    private Provider<Context> providesAppContextProvider;

    private Provider<TalviVanConfigClient> providesConfigClientProvider;

    private Provider<AndroidDeviceIdGenerator> providesDeviceIdGeneratorProvider;

    private Provider<GatewayResolver> providesGatewayResolverProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<TalviVanPlanClient> providesPlanClientProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<VpnConfigManager> providesVpnConfigManagerProvider;

    /**
     * Unlike the module providers, this one is not scoped, so the component caches no
     * TalviVanServiceFactory; each scoped API client requests one only once.
     */
    private Provider<TalviVanServiceFactory> talviVanServiceFactoryProvider;

    /**
     * Also unscoped; both the traffic meter manager's factory and the warning activity injector
     * read from it.
     */
    private Provider<TrafficLimitWarningManager> trafficLimitWarningManagerProvider;

    private Provider<UpdateTrafficMeterManager> updateTrafficMeterManagerProvider;

    /**
     * Presenter providers are unscoped, so the component does not reuse a presenter between
     * injections.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * Members-injectors fill objects that already exist, because the Android system, not this
     * graph, creates activities and services.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<ServerSelectPresenter> serverSelectPresenterProvider;

    private MembersInjector<ServerSelectActivity> serverSelectActivityMembersInjector;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private MembersInjector<TrafficLimitWarningActivity> trafficLimitWarningActivityMembersInjector;

    private MembersInjector<TrafficLimitMonitorService> trafficLimitMonitorServiceMembersInjector;

    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    public void inject(ServerSelectActivity serverSelectActivity) {
        serverSelectActivityMembersInjector.injectMembers(serverSelectActivity);
    }

    /**
     * TalviVanApp has nothing to inject, so a no-op injector is used and this call leaves the app
     * unchanged.
     */
    public void inject(TalviVanApp talviVanApp) {
        (MembersInjectors.noOp()).injectMembers(talviVanApp);
    }

    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    public void inject(TrafficLimitWarningActivity trafficLimitWarningActivity) {
        trafficLimitWarningActivityMembersInjector.injectMembers(trafficLimitWarningActivity);
    }

    public void inject(TrafficLimitMonitorService trafficLimitMonitorService) {
        trafficLimitMonitorServiceMembersInjector.injectMembers(trafficLimitMonitorService);
    }

    /**
     * Order matters because each create call captures the provider held in a field at that moment.
     * If the context line moved below the id resolver line, for example, that factory would
     * receive null and fail its assert or throw in get().
     */
    private void initialize(Builder builder) {
        // Context comes first because the id resolver, preferences, VPN config, service factory
        // and traffic meter manager all depend on it.
        this.providesAppContextProvider = ScopedProvider.create(AppModule_ProvidesAppContextFactory.create(builder.appModule));
        this.providesOkHttpClientProvider = ScopedProvider.create(NetworkModule_ProvidesOkHttpClientFactory.create(builder.networkModule));
        this.providesGsonProvider = ScopedProvider.create(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));
        this.providesGatewayResolverProvider = ScopedProvider.create(ApiModule_ProvidesGatewayResolverFactory.create(builder.apiModule));
        this.providesAndroidIdResolverProvider = ScopedProvider.create(AppModule_ProvidesAndroidIdResolverFactory.create(builder.appModule, this.providesAppContextProvider));
        this.providesDeviceIdGeneratorProvider = ScopedProvider.create(AppModule_ProvidesDeviceIdGeneratorFactory.create(builder.appModule, this.providesAndroidIdResolverProvider));
        this.providesSharedPreferencesProvider = ScopedProvider.create(AppModule_ProvidesSharedPreferencesFactory.create(builder.appModule, this.providesAppContextProvider));
        // Needs context, preferences and Gson, so it must come after all three.
        this.providesVpnConfigManagerProvider = ScopedProvider.create(AppModule_ProvidesVpnConfigManagerFactory.create(builder.appModule, this.providesAppContextProvider, this.providesSharedPreferencesProvider, this.providesGsonProvider));
        // Collects six inputs and feeds both API clients and the traffic meter manager, so it must
        // precede them.
        this.talviVanServiceFactoryProvider = TalviVanServiceFactory_Factory.create(this.providesAppContextProvider, this.providesOkHttpClientProvider, this.providesGsonProvider, this.providesGatewayResolverProvider, this.providesDeviceIdGeneratorProvider, this.providesVpnConfigManagerProvider);
        this.providesConfigClientProvider = ScopedProvider.create(ApiModule_ProvidesConfigClientFactory.create(builder.apiModule, this.talviVanServiceFactoryProvider));
        this.trafficLimitWarningManagerProvider = TrafficLimitWarningManager_Factory.create(this.providesSharedPreferencesProvider);
        this.updateTrafficMeterManagerProvider = UpdateTrafficMeterManager_Factory.create(this.providesAppContextProvider, this.talviVanServiceFactoryProvider, this.trafficLimitWarningManagerProvider);
        // ConnectionFactory here, and LoginValidator below, take no dependencies, so their
        // factories are created without arguments.
        this.mainPresenterProvider = MainPresenter_Factory.create(this.providesConfigClientProvider, this.providesVpnConfigManagerProvider, this.providesDeviceIdGeneratorProvider, ConnectionFactory_Factory.create(), this.updateTrafficMeterManagerProvider);
        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(this.mainPresenterProvider);
        this.providesPlanClientProvider = ScopedProvider.create(ApiModule_ProvidesPlanClientFactory.create(builder.apiModule, this.talviVanServiceFactoryProvider));
        this.serverSelectPresenterProvider = ServerSelectPresenter_Factory.create(this.providesPlanClientProvider);
        this.serverSelectActivityMembersInjector = ServerSelectActivity_MembersInjector.create(this.serverSelectPresenterProvider);
        this.loginPresenterProvider = LoginPresenter_Factory.create(this.providesConfigClientProvider, this.providesVpnConfigManagerProvider, LoginValidator_Factory.create());
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(this.loginPresenterProvider);
        // The warning activity receives the warning manager directly, while the monitor service
        // gets the traffic meter manager built on it.
        this.trafficLimitWarningActivityMembersInjector = TrafficLimitWarningActivity_MembersInjector.create(this.trafficLimitWarningManagerProvider);
        this.trafficLimitMonitorServiceMembersInjector = TrafficLimitMonitorService_MembersInjector.create(this.updateTrafficMeterManagerProvider);
    }

    /**
     * Callers must set appModule on the returned Builder before calling build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so construction happens only through Builder.build(), which has already checked the
     * modules.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Holds the modules until build(). Setters return this for chaining and reject null with
     * NullPointerException, so a module cannot be cleared once set.
     */
    public static final class Builder {
        private AppModule appModule;

        private NetworkModule networkModule;

        private ApiModule apiModule;

        public AppComponent build() {
            // AppModule has no default because it needs the Application; without it, build()
            // throws IllegalStateException naming the AppModule class.
            if (this.appModule == null)
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            // Network and API modules have no-argument constructors, so any that were not set are
            // filled with new instances.
            if (this.networkModule == null)
                this.networkModule = new NetworkModule();
            if (this.apiModule == null)
                this.apiModule = new ApiModule();
            // Passes the builder itself so that initialize() can read the three module fields.
            return new DaggerAppComponent(this);
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Private, so a Builder is obtained only through DaggerAppComponent.builder().
         */
        private Builder() {}
    }
}
