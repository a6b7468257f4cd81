// Stand-in for Crashlytics (crash reporting service, not used here): a Fabric kit that sends nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
