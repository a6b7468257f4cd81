/*
 * Application entry point that wires global state at startup: onCreate records the running
 * instance, builds the Dagger component, starts crash reporting and Joda-Time, then creates the
 * Redux-style store. The static dispatch and getState methods go through the Companion to that
 * single instance's store, so they can be used only after onCreate has run.
 */
package com.talvivan.android;

import android.app.Application;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.talvivan.android.di.ApiModule;
import com.talvivan.android.di.AppComponent;
import com.talvivan.android.di.AppModule;
import com.talvivan.android.di.DaggerAppComponent;
import com.talvivan.android.di.NetworkModule;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.Anvil;
import trikita.jedux.Action;
import trikita.jedux.Logger;
import trikita.jedux.Store;

public final class TalviVanApp extends Application {

    public static TalviVanApp instance;

    public final AppComponent getAppComponent() {
        return appComponent;
    }

    public final void setAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public AppComponent appComponent;
    private Store<Action<?, ?>, AppState> store;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything reaching the Companion during the rest of startup finds this
        // instance.
        Companion.setInstance(this);
        // Dagger setup
        //@formatter:off
        appComponent = DaggerAppComponent
                .builder()
                .networkModule(new NetworkModule())
                .apiModule(new ApiModule())
                .appModule(new AppModule(this))
                .build();
        //@formatter:on

        // crash reporting kits
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
        net.danlew.android.joda.JodaTimeAndroid.init(this);

        // The store starts from the builder's initial state, and each dispatched action passes
        // through the reducer and a logger tagged VpnApp.
        store = new Store<>(new AppState.Reducer(), AppState.Builder.build(), new Logger<Action<?, ?>, AppState>(
                "VpnApp"));

    }

    public static final class Companion {
        private Companion() {
        }

        public final TalviVanApp getInstance() {
            return TalviVanApp.instance;
        }

        public final void setInstance(TalviVanApp instance) {
            TalviVanApp.instance = instance;
        }

        public final void dispatch(Action<?, ?> action) {
            getInstance().store.dispatch(action);
            // Re-renders the Anvil views after the store has applied the action, so the UI
            // reflects the new state.
            Anvil.render();
        }

        public final AppState getState() {
            AppState state = getInstance().store.getState();
            // Throws if the store returned null, so callers can rely on a non-null state.
            Intrinsics.checkExpressionValueIsNotNull(state, "instance.store.state");
            return state;
        }
    }

    public static final TalviVanApp.Companion Companion = new TalviVanApp.Companion();

    public static AppState getState() {
        return Companion.getState();
    }

    public static void dispatch(Action<?, ?> action) {
        Companion.dispatch(action);
    }
}
