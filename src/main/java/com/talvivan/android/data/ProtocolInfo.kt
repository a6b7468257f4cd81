/*
 * Pairs a protocol name from JSON key "proto" with its port, kept as a string.
 */
package com.talvivan.android.data

import com.google.gson.annotations.SerializedName

data class ProtocolInfo(
        @field:SerializedName(value = "proto") val protocol: String,
        val port: String)
