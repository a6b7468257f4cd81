package com.talvivan.android.data

import com.b.a.a.c_2

/**
 * The port stays a String and is never parsed to a number.
 */
data class ProtocolInfo(
        @field:c_2(a = "proto") val protocol: String,
        val port: String)
