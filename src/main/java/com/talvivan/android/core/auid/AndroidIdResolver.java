/*
 * Abstraction for reading the device's Android ID, so implementations can be swapped.
 */
package com.talvivan.android.core.auid;

public interface AndroidIdResolver {
    String getAndroidId();
}
