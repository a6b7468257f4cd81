// Stand-in for Crashlytics NDK (crash reporting service, not used here): a Fabric kit that sends nothing.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
