/*
 * Shows a dialog telling the user how much traffic is left of their quota. Callers build the
 * launch intent with getIntent, which wraps the TrafficLimit in a parcel under
 * EXTRA_TRAFFIC_LIMIT. onCreate injects dependencies. onResume reads the extra and shows the
 * dialog unless one is already visible. Pressing OK closes both the dialog and the activity.
 */
package com.talvivan.android.ui.traficlimitwarning

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvivan.android.R
import com.talvivan.android.TalviVanApp
import com.talvivan.android.core.trafficlimit.TrafficLimitWarningManager
import com.talvivan.android.data.TrafficLimit
import com.talvivan.android.data.TrafficLimitParcel

import javax.inject.Inject

class TrafficLimitWarningActivity : Activity() {

    @Inject lateinit var trafficLimitWarningManager: TrafficLimitWarningManager

    /**
     * Kept so that onResume can see whether a dialog is still showing and not stack a second one.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as TalviVanApp).appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Expects the extra set by getIntent; the dialog is rebuilt on a resume unless it still shows.
        val trafficLimit = intent.getParcelableExtra<TrafficLimitParcel>(EXTRA_TRAFFIC_LIMIT).data
        if (dialog?.isShowing != true) displayTrafficLimitWarningDialog(trafficLimit)
    }

    fun displayTrafficLimitWarningDialog(trafficLimit: TrafficLimit) {
        dialog = AlertDialog.Builder(this)
                .setTitle(R.string.traffic_limit_warning_title)
                .setMessage(getString(R.string.traffic_limit_warning_message, trafficLimit.formattedLeft, trafficLimit.formattedQuota))
                .setPositiveButton(android.R.string.ok, {dialog, which ->
                    dialog.dismiss()
                    // Ends the activity together with the dialog, so no blank screen stays behind.
                    finish()
                })
                .show()
    }

    companion object Factory {
        val EXTRA_TRAFFIC_LIMIT = "trafficLimit"
        fun getIntent(context: Context, trafficLimit: TrafficLimit): Intent {
            val i = Intent(context, TrafficLimitWarningActivity::class.java)
            // Needed because the intent may be started from a context that is not an activity,
            // such as a service.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.putExtra(EXTRA_TRAFFIC_LIMIT, TrafficLimitParcel(trafficLimit))
            return i
        }
    }
}
