/*
 * Derives a shortened device id and a request hash from SHA-1 hex digests, each cut to its first
 * 20 of 40 hex characters.
 */
package com.talvivan.android.core.auid

import org.joda.time.DateTime
import java.security.MessageDigest
import java.util.Formatter

class AndroidDeviceIdGenerator(val androidIdResolver: AndroidIdResolver) {

    val CHARS_TO_TAKE = 20

    fun getDeviceId(): String {
        return getSha1String(androidIdResolver.getAndroidId()).take(CHARS_TO_TAKE)
    }

    fun getSha1String(input: String): String {
        val digest = MessageDigest.getInstance("SHA-1")
        digest.reset()
        digest.update(input.toByteArray())
        return convertToHex(digest.digest())
    }

    /**
     * @return a "%02x" formatted String of bytes converted to hex
     */
    private fun convertToHex(bytesToPrint: ByteArray): String {
        val formatter = Formatter()
        for (b in bytesToPrint) {
            // Each byte gives two lowercase hex digits, so a 20-byte SHA-1 digest becomes 40
            // characters.
            formatter.format("%02x", b)
        }
        return formatter.toString()
    }

    fun getTimestamp(datetime: DateTime): Long {
        // Integer division drops the milliseconds, so 1500 ms gives 1.
        return datetime.getMillis() / 1000
    }

    fun getHmac(auid: String, time: Long, secret: String): String {
        // Hashes the decimal time, the secret and the device id concatenated in that order with no
        // separator.
        return getSha1String(time.toString() + secret + auid).take(CHARS_TO_TAKE)
    }
}
