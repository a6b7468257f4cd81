/*
 * Supplies network-facing objects: a new GatewayResolver on each call, and config and plan clients
 * taken from the TalviVanServiceFactory passed in. It keeps no state of its own.
 */
package com.talvivan.android.di;

import com.talvivan.android.api.TalviVanConfigClient;
import com.talvivan.android.api.TalviVanPlanClient;
import com.talvivan.android.api.service.TalviVanServiceFactory;
import com.talvivan.android.core.trafficlimit.GatewayResolver;

public final class ApiModule {
    public final GatewayResolver providesGatewayResolver() {
        return new GatewayResolver();
    }

    public final TalviVanConfigClient providesConfigClient(TalviVanServiceFactory serviceFactory) {
        return serviceFactory.createConfigClient();
    }

    public final TalviVanPlanClient providesPlanClient(TalviVanServiceFactory serviceFactory) {
        return serviceFactory.createPlanClient();
    }
}
