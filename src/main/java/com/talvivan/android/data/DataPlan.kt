package com.talvivan.android.data

import android.content.Context

import com.b.a.a.c_2
import com.talvivan.android.R

import i.a.a.r

/**
 * Plan type comes only from planName: the free and unlimited names match ignoring case, and every
 * other name counts as paid.
 */
data class DataPlan(

        @field:c_2(a = "name") val planName: String,

        @field:c_2(a = "timelimit") val planTimeLimit: TimeLimit,

        @field:c_2(a = "trafficlimit") val planTrafficLimit: TrafficLimit,

        @field:c_2(a = "slist") val planServers: List<Server>

) : Plan {

    override val name: String
        get() = planName

    override val servers: List<Server>
        get() = planServers

    override val timeLimit: TimeLimit
        get() = planTimeLimit

    override val trafficLimit: TrafficLimit
        get() = planTrafficLimit

    override fun shouldShowLimitWarning(): Boolean {
        return when {
            // Unlimited is checked first, so that plan never warns; free and paid plans warn at
            // different remaining-traffic thresholds.
            this.isUnlimitedPlan() -> false
            this.isFreePlan() -> planTrafficLimit.shouldDisplayWarning(Constants.FREE_PLAN_WARNING_THRESHOLD)
            else -> planTrafficLimit.shouldDisplayWarning(Constants.PAID_PLAN_WARNING_THRESHOLD)
        }
    }

    override fun isFreePlan(): Boolean {
        return Constants.PLAN_GREEN.equals(planName, ignoreCase = true)
    }

    fun isUnlimitedPlan(): Boolean {
        return Constants.PLAN_EMERALD.equals(planName, ignoreCase = true)
    }

    override fun isPaidPlan(): Boolean {
        return !isFreePlan()
    }

    override fun getFormattedNextReset(context: Context): String {
        // The unlimited plan is not free, so it takes the paid format.
        return if (isFreePlan()) {
            renderFreePlan(context, planTimeLimit.nextResetPeriod)
        } else {
            renderPaidPlan(context, planTimeLimit.nextResetPeriod)
        }
    }

    // Free plan: hours and minutes until the next reset
    private fun renderFreePlan(context: Context, period: r): String {
        return context.getString(R.string.format_next_reset_free_plan, period.d(), period.e())
    }

    // Paid plan: days and hours until the next reset
    private fun renderPaidPlan(context: Context, period: r): String {
        return context.getString(R.string.format_next_reset_paid_plan, period.c(), period.d())
    }

}
