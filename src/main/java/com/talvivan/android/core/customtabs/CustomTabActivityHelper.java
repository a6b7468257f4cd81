package com.talvivan.android.core.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

/**
 * Opens web pages in a Chrome custom tab, or in a plain browser intent where no custom tab can
 * open.
 */
public final class CustomTabActivityHelper {
    private CustomTabActivityHelper() {
    }

    public static void showCustomChromeTab(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        try {
            new CustomTabsIntent.Builder().build().launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
