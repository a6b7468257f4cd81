package com.talvivan.android.api

import android.text.TextUtils
import android.util.Base64
import com.talvivan.android.api.service.TalviVanConfigService
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator
import i.a.a.b_2
import j.c.f_2
import j.g_2
import java.util.concurrent.TimeUnit

class TalviVanConfigClient(private val configService: TalviVanConfigService,
                               private val deviceIdGenerator: AndroidDeviceIdGenerator) {
    internal val MAX_ATTEMPTS_COUNT = 2
    internal val EXPONENTIAL_BACKOFF_BASE_TIME = 5.0

    fun getConfig(retry: Boolean = true): g_2<String> {
        return getConfig(null, null, retry)
    }

    fun getConfig(login: String?, password: String?, retry: Boolean = false): g_2<String> {
        val auId = deviceIdGenerator.deviceId
        val datetime = b_2.h_()
        val time = deviceIdGenerator.getTimestamp(datetime)
        val hmac = deviceIdGenerator.getHmac(auId, time, "YOUR_API_SECRET")
        var config = configService.getConfig(getAuthorizationHeader(login, password), auId, time, hmac)
        if (retry) {
            config = config.d {
                errors -> errors.a(
                        g_2.a(1, MAX_ATTEMPTS_COUNT + 1), f_2<Throwable, Int, Int> { e, i -> i })
                        .a { retryCount ->
                            if (retryCount > MAX_ATTEMPTS_COUNT) {
                                throw RuntimeException("Max attempts reached")
                            }
                            //retry after EXPONENTIAL_BACKOFF_BASE_TIME ^ retryCount seconds
                            g_2.a(Math.pow(EXPONENTIAL_BACKOFF_BASE_TIME, retryCount.toDouble()).toLong(), TimeUnit.SECONDS)
                        }
            }
        }
        return config
    }

    private fun getAuthorizationHeader(login: String?, password: String?): String? {
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            return null
        }
        val creds = String.format("%s:%s", login, password)
        val auth = Base64.encodeToString(creds.toByteArray(), Base64.NO_WRAP)
        return String.format("Basic %s", auth)
    }
}
