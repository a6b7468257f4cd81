/*
 * Binds one server row. It shows the formatted server name, and a tap passes that server to
 * ServerSelectActivity.onServerSelected.
 */
package com.talvivan.android.ui.serverselect.adapter

import android.view.View
import android.widget.TextView

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder
import com.talvivan.android.data.Server
import com.talvivan.android.ui.serverselect.ServerSelectActivity
import com.talvivan.android.util.ServerFormatter

import com.talvivan.android.R

class ServerViewHolder(val view: View) : ChildViewHolder(view) {

    fun bind(server: Server) {
        view.findViewById<TextView>(R.id.server_name).text = ServerFormatter.formatServerName(server)

        // The cast requires the row's view context to be a ServerSelectActivity.
        view.setOnClickListener {
            (view.context as ServerSelectActivity).onServerSelected(server)
        }
    }
}
