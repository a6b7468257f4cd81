/*
 * Tracks bytes used against a quota and turns them into a percentage, a warning flag and display
 * text. A quota of 0 means unlimited. Both fields at NO_VALUE mark the placeholder from
 * emptyObject, which is shown as a wait message.
 */
package com.talvivan.android.data

import android.content.Context

import com.talvivan.android.R
import com.talvivan.android.util.TrafficLimitFormatter

import nz.bradcampbell.paperparcel.PaperParcelable

data class TrafficLimit(
        val used: Long,
        val quota: Long) : PaperParcelable {

    /**
     * Besides meaning unlimited, this check stops usedTrafficPercentage from dividing by zero.
     */
    private val isUnlimited: Boolean
        get() = quota == 0L

    private val isEmptyObject: Boolean
        get() = used == NO_VALUE && quota == NO_VALUE

    /**
     * Float division is truncated. For example, used 255 of quota 1000 gives 25, and use beyond
     * the quota gives more than 100.
     */
    val usedTrafficPercentage: Int
        get() = if (isUnlimited) 0 else ((used.toFloat() / quota) * 100).toInt()

    /**
     * The placeholder is tested before unlimited, because quota -1 is not 0. Exceeded is tested
     * before the normal text, so a zero or negative remainder is never formatted.
     */
    fun getFormattedTrafficLimit(context: Context): String {
        return when {
            isEmptyObject -> context.getString(R.string.please_wait)
            isUnlimited -> context.getString(R.string.format_traffic_limit_unlimited)
            isLimitExceeded() -> context.getString(R.string.format_traffic_limit_exceeded)
            else -> context.getString(R.string.format_traffic_limit, formattedLeft, formattedQuota)
        }
    }

    private val limitLeft: Long
        get() = quota - used

    /**
     * For example, used 1000 of quota 1000 leaves 0, which counts as exceeded.
     */
    fun isLimitExceeded(): Boolean {
        return !isUnlimited && !isEmptyObject && limitLeft <= 0
    }

    val formattedQuota: String
        get() = TrafficLimitFormatter.humanReadableByteCount(quota)

    val formattedLeft: String
        get() = TrafficLimitFormatter.humanReadableByteCount(limitLeft)

    fun shouldDisplayWarning(threshold: Long): Boolean {
        // Zero or negative left also warns; e.g. quota 1000, used 950 and threshold 100 warns.
        // An unlimited quota never warns.
        return !isUnlimited && limitLeft <= threshold
    }

    companion object {
        val NO_VALUE: Long = -1

        /**
         * isEmptyObject detects this pair of NO_VALUE fields.
         */
        fun emptyObject(): TrafficLimit {
            return TrafficLimit(NO_VALUE, NO_VALUE)
        }

        @JvmField val CREATOR = PaperParcelable.Creator(TrafficLimit::class.java)
    }
}
