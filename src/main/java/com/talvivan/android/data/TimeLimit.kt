/*
 * Derives reset and end dates for a plan's time window from a start in seconds, a period length
 * and a period count. Each property is recomputed on every access.
 */
package com.talvivan.android.data

import com.google.gson.annotations.SerializedName

import org.joda.time.ReadablePeriod
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.ReadableInstant

data class TimeLimit(
        val start: Long,
        val period: TimeLimitPeriod,
        @field:SerializedName(value = "nop") val numberOfPeriods: Int
) {
    // start is stored in seconds
    private val timestamp: Long
        get() = start * 1000

    /**
     * It adds exactly one period to start, whatever numberOfPeriods is.
     */
    val nextResetDate: DateTime
        get() = DateTime(timestamp).plus(this.period.periodTime)

    /**
     * For example, 3 periods of 7 days end 21 days after start.
     */
    val endDate: DateTime
        get() = DateTime(timestamp).plus(this.period.periodTime.toPeriod().multipliedBy(this.numberOfPeriods) as ReadablePeriod)

    /**
     * The period runs from now, so it turns negative once nextResetDate has passed.
     */
    val nextResetPeriod: Period
        get() = Period(DateTime() as ReadableInstant, nextResetDate as ReadableInstant, PeriodType.dayTime())
}
