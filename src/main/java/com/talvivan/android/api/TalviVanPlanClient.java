package com.talvivan.android.api;

import com.talvivan.android.api.service.TalviVanPlanService;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.data.DataPlan;
import com.talvivan.android.data.Plan;
import com.talvivan.android.data.Plans;

import d.d.b.e_2;

import j.a.b.a_2;
import j.g_2;

public final class TalviVanPlanClient {
    private final TalviVanPlanService talviVanPlanService;
    private final AndroidDeviceIdGenerator androidDeviceIdGenerator;
    private final VpnConfigManager vpnConfigManager;

    public final TalviVanPlanService getTalviVanPlanService() {
        return this.talviVanPlanService;
    }

    public final AndroidDeviceIdGenerator getAndroidDeviceIdGenerator() {
        return this.androidDeviceIdGenerator;
    }

    public final VpnConfigManager getVpnConfigManager() {
        return this.vpnConfigManager;
    }

    /**
     * Requests plans for this device and its stored client id, then maps each Plans response to
     * its single plan.
     */
    public final g_2<Plan> getPlans() {
        TalviVanPlanService service = this.talviVanPlanService;
        // The device id goes out as the "auid" query and the stored client id as "cn".
        String deviceId = this.androidDeviceIdGenerator.getDeviceId();
        String clientId = this.vpnConfigManager.getStoredClientId();
        g_2<Plan> plans = service.getPlans(deviceId, clientId).b(j.g.a_2.c()).a(a_2.a()).b(new j.c.e_2<Plans, Plan>() {

            // Only the plan is kept; any other content of the Plans response is dropped here.
            public final DataPlan call(Plans it) {
                return it.getPlan();
            }

        });
        e_2.a(plans, "talviVanPlanService.\u2026   .map { it -> it.plan }");
        return plans;
    }

    public TalviVanPlanClient(TalviVanPlanService talviVanPlanService, AndroidDeviceIdGenerator androidDeviceIdGenerator, VpnConfigManager vpnConfigManager) {
        e_2.b(talviVanPlanService, "talviVanPlanService");
        e_2.b(androidDeviceIdGenerator, "androidDeviceIdGenerator");
        e_2.b(vpnConfigManager, "vpnConfigManager");
        this.talviVanPlanService = talviVanPlanService;
        this.androidDeviceIdGenerator = androidDeviceIdGenerator;
        this.vpnConfigManager = vpnConfigManager;
    }
}
