package com.talvivan.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvivan.android.data.DataPlan;
import com.talvivan.android.data.Server;
import com.talvivan.android.data.ServerParcel;
import com.talvivan.android.ui.main.MainActivity;
import com.talvivan.android.ui.serverselect.ServerSelectActivity;
import com.talvivan.standin.ApiStandInServer;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: the API stand-in server (one for the whole run, as ApiConfig reads its
 * endpoint once), the device's ANDROID_ID, and waiting for the app's background work.
 */
public final class TestSupport {
    static final String ENDPOINT = "http://127.0.0.1:19333/";
    static ApiStandInServer server;

    private TestSupport() {
    }

    /** Starts the stand-in server once and points the app's endpoint setting at it. */
    public static void startServer() {
        System.setProperty("talvivan.api.endpoint", ENDPOINT);
        if (server == null) {
            server = ApiStandInServer.start(19333, 19334);
        }
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The device's part: every device has an ANDROID_ID. */
    public static void setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity the way the user does, and lets the first-run fetch finish. */
    public static ActivityController<MainActivity> startMain() {
        startServer();
        setAndroidId();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor("the config", () -> activity.getRetrievingConfigDialog() == null
                || !activity.getRetrievingConfigDialog().isShowing());
        return controller;
    }

    /** The first view under root (root included) that matches, or null. */
    public static View findView(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findView(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view under root whose text is the given text, or null. */
    public static View findByText(View root, String text) {
        return findView(root, v -> v.isShown() && v instanceof TextView
                && text.contentEquals(((TextView) v).getText()));
    }

    /** "Change server" on the main screen; the selection hands back the current plan's server in that city. */
    public static void selectServer(MainActivity activity, String city) {
        waitFor("the plan", () -> TalviVanApp.getState().getPlanInfo() instanceof DataPlan);
        Server server = null;
        for (Server s : TalviVanApp.getState().getPlanInfo().getServers()) {
            server = city.equals(s.getCity()) ? s : server;
        }
        findByText(activity.getWindow().getDecorView(), "Change server").performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(ServerSelectActivity.Companion.getEXTRA_SELECTED_SERVER(), new ServerParcel(server)));
    }
}
