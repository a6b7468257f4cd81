/*
 * Fetches the current plan for this device by sending the device id and the client id stored by
 * VpnConfigManager in a plans request, then unwrapping the response. The Retrofit service and both
 * id sources are injected through the constructor, which rejects nulls. getPlans is the only
 * method that does work; the rest are getters.
 */
package com.talvivan.android.api;

import com.talvivan.android.api.service.TalviVanPlanService;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.data.DataPlan;
import com.talvivan.android.data.Plan;
import com.talvivan.android.data.Plans;

import kotlin.jvm.internal.Intrinsics;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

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

    public final Observable<Plan> getPlans() {
        TalviVanPlanService service = this.talviVanPlanService;
        // Both ids are read on each call, so a changed stored client id takes effect on the next
        // request.
        String deviceId = this.androidDeviceIdGenerator.getDeviceId();
        String clientId = this.vpnConfigManager.getStoredClientId();
        // The request runs on the IO scheduler; observeOn comes before map, so the unwrapping and
        // all downstream callbacks run on the Android main thread.
        Observable<Plan> plans = service.getPlans(deviceId, clientId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new rx.functions.Func1<Plans, Plan>() {

            public final DataPlan call(Plans it) {
                return it.getPlan();
            }

        });
        // Throws if the chain is null before handing it out.
        Intrinsics.checkExpressionValueIsNotNull(plans, "talviVanPlanService.\u2026   .map { it -> it.plan }");
        return plans;
    }

    public TalviVanPlanClient(TalviVanPlanService talviVanPlanService, AndroidDeviceIdGenerator androidDeviceIdGenerator, VpnConfigManager vpnConfigManager) {
        Intrinsics.checkParameterIsNotNull(talviVanPlanService, "talviVanPlanService");
        Intrinsics.checkParameterIsNotNull(androidDeviceIdGenerator, "androidDeviceIdGenerator");
        Intrinsics.checkParameterIsNotNull(vpnConfigManager, "vpnConfigManager");
        this.talviVanPlanService = talviVanPlanService;
        this.androidDeviceIdGenerator = androidDeviceIdGenerator;
        this.vpnConfigManager = vpnConfigManager;
    }
}
