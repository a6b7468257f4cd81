/*
 * Wraps a plan that Gson reads from JSON and answers the Plan queries about it. The plan's kind
 * comes from its name alone. A case-insensitive match with PLAN_GREEN makes it free and a match
 * with PLAN_EMERALD makes it unlimited. Any other name counts as paid, so an unlimited plan is
 * also paid. The kind then picks the warning threshold passed to TrafficLimit and the reset format
 * built from TimeLimit.
 */
package com.talvivan.android.data

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.talvivan.android.R

import org.joda.time.Period

data class DataPlan(

        @field:SerializedName(value = "name") val planName: String,

        @field:SerializedName(value = "timelimit") val planTimeLimit: TimeLimit,

        @field:SerializedName(value = "trafficlimit") val planTrafficLimit: TrafficLimit,

        @field:SerializedName(value = "slist") val planServers: List<Server>

) : Plan {

    override fun getName(): String = planName

    override fun getServers(): List<Server> = planServers

    override fun getTimeLimit(): TimeLimit = planTimeLimit

    override fun getTrafficLimit(): TrafficLimit = planTrafficLimit

    /**
     * Unlimited is checked first, so it never warns even when its quota is nonzero. Free and paid
     * plans differ only in the threshold they pass.
     */
    override fun shouldShowLimitWarning(): Boolean {
        return when {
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

    /**
     * nextResetPeriod is measured from the current clock and holds only day and time fields. For
     * example, 1 day 3 h 20 min renders as 3 hours 20 minutes on a free plan and as 1 day 3 hours
     * on a paid plan.
     */
    override fun getFormattedNextReset(context: Context): String {
        return if (isFreePlan()) {
            renderFreePlan(context, planTimeLimit.nextResetPeriod)
        } else {
            renderPaidPlan(context, planTimeLimit.nextResetPeriod)
        }
    }

    // Free plan: hours and minutes until the next reset
    private fun renderFreePlan(context: Context, period: Period): String {
        return context.getString(R.string.format_next_reset_free_plan, period.getHours(), period.getMinutes())
    }

    // Paid plan: days and hours until the next reset
    private fun renderPaidPlan(context: Context, period: Period): String {
        return context.getString(R.string.format_next_reset_paid_plan, period.getDays(), period.getHours())
    }

}
