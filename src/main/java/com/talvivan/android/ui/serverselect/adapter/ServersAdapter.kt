/*
 * Adapter for an expandable list with two levels: each ServerCountry is a parent row and each
 * Server is a child row. The library calls the create methods to inflate a row layout for each
 * level. It calls the bind methods with the matching model, which is cast to its concrete type and
 * passed to the holder's bind.
 */
package com.talvivan.android.ui.serverselect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter
import com.talvivan.android.R
import com.talvivan.android.data.Server

class ServersAdapter(val context: Context, val servers: List<ServerCountry>) : ExpandableRecyclerAdapter<CountryViewHolder, ServerViewHolder>(servers) {

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup?): CountryViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_server_country_item, parentViewGroup, false)
        return CountryViewHolder(view)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup?): ServerViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_server_item, childViewGroup, false)
        return ServerViewHolder(view)
    }

    /**
     * The cast holds because every parent item comes from the ServerCountry list passed to the
     * constructor.
     */
    override fun onBindParentViewHolder(parentViewHolder: CountryViewHolder?, position: Int, parentObject: com.bignerdranch.expandablerecyclerview.Model.ParentListItem?) {
        parentViewHolder?.bind(parentObject as ServerCountry)
    }

    override fun onBindChildViewHolder(childViewHolder: ServerViewHolder?, position: Int, childObject: Any?) {
        // Child objects come from the ServerCountry parents, and ServerViewHolder.bind expects
        // each one to be a Server.
        childViewHolder?.bind(childObject as Server)
    }
}
