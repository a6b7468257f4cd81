/*
 * Fetches the configuration text from the config service. Each request is signed with the device
 * id, a timestamp in seconds and a hash of both plus a secret, and can also carry Basic
 * credentials. Both overloads go through the three-argument one, which retries only when asked;
 * the no-argument form retries by default.
 */
package com.talvivan.android.api

import android.text.TextUtils
import android.util.Base64
import com.talvivan.android.api.service.TalviVanConfigService
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator
import org.joda.time.DateTime
import rx.functions.Func2
import rx.Observable
import java.util.concurrent.TimeUnit

class TalviVanConfigClient(private val configService: TalviVanConfigService,
                               private val deviceIdGenerator: AndroidDeviceIdGenerator) {
    internal val MAX_ATTEMPTS_COUNT = 2
    internal val EXPONENTIAL_BACKOFF_BASE_TIME = 5.0

    fun getConfig(retry: Boolean = true): Observable<String> {
        return getConfig(null, null, retry)
    }

    /**
     * The id, time and hash are computed once when the Observable is built, so every
     * resubscription on retry resends the same values.
     */
    fun getConfig(login: String?, password: String?, retry: Boolean = false): Observable<String> {
        val auId = deviceIdGenerator.getDeviceId()
        val datetime = DateTime.now()
        val time = deviceIdGenerator.getTimestamp(datetime)
        val hmac = deviceIdGenerator.getHmac(auId, time, "YOUR_API_SECRET")
        var config = configService.getConfig(getAuthorizationHeader(login, password), auId, time, hmac)
        if (retry) {
            // Error n is paired with count n from the range 1..3. Counts 1 and 2 wait 5 and 25
            // seconds before resubscribing, and the third error ends the stream with the thrown
            // exception.
            config = config.retryWhen {
                errors -> errors.zipWith(
                        Observable.range(1, MAX_ATTEMPTS_COUNT + 1), Func2<Throwable, Int, Int> { e, i -> i })
                        .flatMap { retryCount ->
                            if (retryCount > MAX_ATTEMPTS_COUNT) {
                                throw RuntimeException("Max attempts reached")
                            }
                            //retry after EXPONENTIAL_BACKOFF_BASE_TIME ^ retryCount seconds
                            Observable.timer(Math.pow(EXPONENTIAL_BACKOFF_BASE_TIME, retryCount.toDouble()).toLong(), TimeUnit.SECONDS)
                        }
            }
        }
        return config
    }

    private fun getAuthorizationHeader(login: String?, password: String?): String? {
        // Returns null when either value is null or empty. Otherwise login "a" with password "b"
        // gives "Basic YTpi", and NO_WRAP keeps the encoding on one line.
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            return null
        }
        val creds = String.format("%s:%s", login, password)
        val auth = Base64.encodeToString(creds.toByteArray(), Base64.NO_WRAP)
        return String.format("Basic %s", auth)
    }
}
