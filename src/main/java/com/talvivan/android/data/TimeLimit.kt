package com.talvivan.android.data

import com.b.a.a.c_2

import i.a.a.ab
import i.a.a.b_2
import i.a.a.r
import i.a.a.s
import i.a.a.y

/**
 * Only endDate uses numberOfPeriods; nextResetDate ignores it.
 */
data class TimeLimit(
        val start: Long,
        val period: TimeLimitPeriod,
        @field:c_2(a = "nop") val numberOfPeriods: Int
) {
    // start is stored in seconds
    private val timestamp: Long
        get() = start * 1000

    val nextResetDate: b_2
        get() = b_2(timestamp).a(this.period.periodTime)

    val endDate: b_2
        get() = b_2(timestamp).a(this.period.periodTime.i_().a(this.numberOfPeriods) as ab)

    val nextResetPeriod: r
        get() = r(b_2() as y, nextResetDate as y, s.b())
}
