package com.talvivan.android.data

import com.b.a.a.c_2

/**
 * Holds exactly one plan, under the "id1" name.
 */
data class Plans(
        @field:c_2(a = "id1") val plan: DataPlan
)
