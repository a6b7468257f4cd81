package com.talvivan.android.ui.serverselect.adapter

import android.view.View

import com.a.a.c.a_2
import com.talvivan.android.data.Server
import com.talvivan.android.ui.serverselect.ServerSelectActivity
import com.talvivan.android.util.ServerFormatter

import kotlinx.android.synthetic.main.view_server_item.view.*

class ServerViewHolder(val view: View) : a_2(view) {

    fun bind(server: Server) {
        view.server_name.text = ServerFormatter.formatServerName(server)

        // The cast requires the row to be inflated with a ServerSelectActivity context; any other
        // context throws.
        view.setOnClickListener {
            (view.context as ServerSelectActivity).onServerSelected(server)
        }
    }
}
