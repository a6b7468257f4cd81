/*
 * Holds the API base URL, read once at class load from the talvivan.api.endpoint system property,
 * with the built-in default used when the property is unset. getBaseUrl returns that value
 * unchanged.
 */
package com.talvivan.android.api;

public final class ApiConfig {
    private static String BASE_ENDPOINT = "https://vpn-service.example";

    public static final class Companion {
        private Companion() {
        }

        public final String getBASE_ENDPOINT() {
            return BASE_ENDPOINT;
        }


        public final String getBaseUrl() {
            return getBASE_ENDPOINT();
        }
    }


    public static final ApiConfig.Companion Companion;

    static {
        ApiConfig.Companion companion = new ApiConfig.Companion();
        Companion = companion;
        BASE_ENDPOINT = System.getProperty("talvivan.api.endpoint", "https://vpn-service.example");
    }
}
