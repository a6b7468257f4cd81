// Stand-in for Fabric's Kit (crash reporting service, not used here): a kit that does nothing.
package io.fabric.sdk.android;

public abstract class Kit {
}
