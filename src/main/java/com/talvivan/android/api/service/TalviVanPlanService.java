/*
 * Retrofit call that fetches plans for an anonymous user id and a client id, parsed into Plans.
 */
package com.talvivan.android.api.service;

import com.talvivan.android.data.Plans;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TalviVanPlanService {

    @GET("rest/apk/openvpn/plans")
    Observable<Plans> getPlans(@Query("auid") String anonymousUserId, @Query("cn") String clientId);
}
