/*
 * Supplies Android-level objects from the one Application given to the constructor: that
 * Application, also typed as Context, a preferences file, a VpnConfigManager, and the id chain
 * where an AndroidIdResolver feeds an AndroidDeviceIdGenerator. Apart from the two methods
 * returning the stored application, each call builds a new object.
 */
package com.talvivan.android.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.core.auid.AndroidIdResolver;
import com.talvivan.android.core.auid.ContextAndroidIdResolver;

public final class AppModule {
    private final Application application;

    public final Application providesApplication() {
        return this.application;
    }

    public final Context providesAppContext() {
        return this.application;
    }

    public final SharedPreferences providesSharedPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and the fixed name means every call opens the same
        // preferences file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.talvivan.android", 0);
        return sharedPreferences;
    }

    public final VpnConfigManager providesVpnConfigManager(Context context, SharedPreferences sharedPreferences, Gson gson) {
        return new VpnConfigManager(context, sharedPreferences, gson);
    }

    public final AndroidIdResolver providesAndroidIdResolver(Context context) {
        return new ContextAndroidIdResolver(context);
    }

    public final AndroidDeviceIdGenerator providesDeviceIdGenerator(AndroidIdResolver androidIdResolver) {
        return new AndroidDeviceIdGenerator(androidIdResolver);
    }

    public AppModule(Application application) {
        this.application = application;
    }
}
