/*
 * Declares the injection entry points, one inject overload each for the application, the
 * traffic-limit monitor service and the four activities, so each of these objects passes itself in
 * to have its fields filled.
 */
package com.talvivan.android.di;

import com.talvivan.android.TalviVanApp;
import com.talvivan.android.core.trafficlimit.TrafficLimitMonitorService;
import com.talvivan.android.ui.login.LoginActivity;
import com.talvivan.android.ui.main.MainActivity;
import com.talvivan.android.ui.serverselect.ServerSelectActivity;
import com.talvivan.android.ui.traficlimitwarning.TrafficLimitWarningActivity;

public interface AppComponent {
    void inject(TalviVanApp app);

    void inject(TrafficLimitMonitorService service);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(ServerSelectActivity activity);

    void inject(TrafficLimitWarningActivity activity);
}
