/*
 * Holds the single DataPlan that Gson reads from the "id1" key.
 */
package com.talvivan.android.data

import com.google.gson.annotations.SerializedName

data class Plans(
        @field:SerializedName(value = "id1") val plan: DataPlan
)
