package com.talvivan.android.data

import com.b.a.a.c_2

import f.a.a.e_2

data class Server(
        val id: Int,
        @field:c_2(a = "ccode") val countryCode: String,
        val country: String,
        val city: String,
        val ip: String,
        @field:c_2(a = "ovses") val protocols: List<ProtocolInfo>) : e_2 {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on Server.
         */
        @JvmField val CREATOR = e_2.a_2(Server::class.java)
    }

}
