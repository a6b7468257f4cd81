/*
 * Describes one server by country, city, address and protocol list, filled by Gson from JSON. It
 * is parcelable through PaperParcel, so it can travel in Android bundles.
 */
package com.talvivan.android.data

import com.google.gson.annotations.SerializedName

import nz.bradcampbell.paperparcel.PaperParcelable

data class Server(
        val id: Int,
        @field:SerializedName(value = "ccode") val countryCode: String,
        val country: String,
        val city: String,
        val ip: String,
        @field:SerializedName(value = "ovses") val protocols: List<ProtocolInfo>) : PaperParcelable {

    companion object {
        /**
         * It is exposed as a static field because Android's Parcelable lookup expects a CREATOR
         * there.
         */
        @JvmField val CREATOR = PaperParcelable.Creator(Server::class.java)
    }

}
