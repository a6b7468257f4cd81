/*
 * Reads Settings.Secure.ANDROID_ID through the held Context's content resolver. Nothing is cached,
 * so each call to getAndroidId does a fresh settings lookup.
 */
package com.talvivan.android.core.auid;

import android.content.Context;
import android.provider.Settings;

public final class ContextAndroidIdResolver implements AndroidIdResolver {

    private final Context context;

    /**
     * Gets Secure.ANDROID_ID of the device.
     */
    @Override
    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public ContextAndroidIdResolver(Context context) {
        super();
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}
