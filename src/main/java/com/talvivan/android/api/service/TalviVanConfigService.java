/*
 * Retrofit call that returns the OpenVPN config as a String, sent with an Authorization header and
 * auid, t and hmac queries.
 */
package com.talvivan.android.api.service;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TalviVanConfigService {
    @GET("rest/apk/openvpn/config")
    Observable<String> getConfig(@Header("Authorization") String hmacRequest, @Query("auid") String anonymousUserId, @Query("t") long timestamp, @Query("hmac") String hmac);
}
