/*
 * Polls the plan endpoint once a minute on a single background thread and pushes each fetched Plan
 * into the app store. Each fetch first compares the new plan with the one in state to decide
 * whether the warning record is reset. It then dispatches UPDATE_PLAN_INFO and may open
 * TrafficLimitWarningActivity. startUpdate and stopUpdate manage the one scheduled task, and
 * updateOnce runs the same fetch on the caller's thread.
 */
package com.talvivan.android.core.trafficlimit

import android.content.Context
import android.util.Log
import com.talvivan.android.Actions
import com.talvivan.android.TalviVanApp
import com.talvivan.android.api.service.TalviVanServiceFactory
import com.talvivan.android.data.Plan
import com.talvivan.android.data.TrafficLimit
import com.talvivan.android.ui.traficlimitwarning.TrafficLimitWarningActivity
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class UpdateTrafficMeterManager(private val context: Context, private val serviceFactory: TalviVanServiceFactory, private val trafficLimitWarningManager: TrafficLimitWarningManager) {

    val TAG = javaClass.simpleName

    val UPDATE_INTERVAL = 1L
    val UPDATE_TIME_UNIT = TimeUnit.MINUTES

    private val executor = Executors.newScheduledThreadPool(1) as ScheduledThreadPoolExecutor
    private var updateTask: ScheduledFuture<*>? = null

    private val updateTaskRunnable = Runnable {
        serviceFactory
                .createPlanClientAsync()
                .flatMap { it.plans }
                .subscribe({
                    Log.d(TAG, "Update traffic meter success")
                    // Called before the dispatch so it compares against the plan held before this
                    // update.
                    checkLimitWarning(TalviVanApp.getState().planInfo, it)
                    TalviVanApp.dispatch(trikita.jedux.Action(Actions.Traffic.UPDATE_PLAN_INFO, it))
                    if(it.shouldShowLimitWarning()){
                        showTrafficLimitWarning(it.trafficLimit)
                    }
                },
                        { Log.d(TAG, "error: ${it.message}") })
    }

    fun updateOnce() {
        updateTaskRunnable.run()
    }

    fun startUpdate(){
        Log.d(TAG, "Starting traffic meter update")
        // The first fetch comes one minute after start, then one every minute; use updateOnce for
        // an immediate fetch. A task from an earlier start is cancelled, so only one polls.
        updateTask?.cancel(false)
        updateTask = executor.scheduleAtFixedRate(updateTaskRunnable, UPDATE_INTERVAL, UPDATE_INTERVAL, UPDATE_TIME_UNIT)
    }

    fun stopUpdate(){
        Log.d(TAG, "Stopping traffic meter update")
        // Passing true may interrupt a fetch already running on the executor thread.
        updateTask?.cancel(true)
    }

    internal fun checkLimitWarning(currentPlan: Plan, newPlan: Plan) {
        // A zero start means no plan has been recorded yet, so nothing resets. A start of 1000
        // kept with a changed quota resets, and a start moving from 1000 to 2000 resets too.
        if(currentPlan.timeLimit.start != 0L && ((currentPlan.timeLimit.start != newPlan.timeLimit.start) || (currentPlan.trafficLimit.quota != newPlan.trafficLimit.quota))){
            trafficLimitWarningManager.resetWarning()
        }
    }

    internal fun showTrafficLimitWarning(limit: TrafficLimit) {
        if(trafficLimitWarningManager.shouldShowWarning()){
            context.startActivity(TrafficLimitWarningActivity
                    .Factory
                    .getIntent(context, limit))

            trafficLimitWarningManager.saveWarningShown()
        }
    }
}
