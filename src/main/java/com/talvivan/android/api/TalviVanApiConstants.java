/*
 * Query parameter names shared by API requests; the auid, t, hmac and cn values match the @Query
 * names used by the service interfaces.
 */
package com.talvivan.android.api;

public final class TalviVanApiConstants {
    public static final String PARAM_AUID = "auid";
    public static final String PARAM_HMAC = "hmac";
    public static final String PARAM_TIMESTAMP = "t";
    public static final String PARAM_CLIENT = "cn";

    public static final class Companion {
        private Companion() {
        }
    }


    public static final TalviVanApiConstants.Companion Companion = new TalviVanApiConstants.Companion();

}
