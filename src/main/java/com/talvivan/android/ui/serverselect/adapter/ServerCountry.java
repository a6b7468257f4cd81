/*
 * Groups servers under one country for the expandable list: the country code and name feed the row
 * header, and the server list doubles as the row's children.
 */
package com.talvivan.android.ui.serverselect.adapter;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.talvivan.android.data.Server;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServerCountry implements ParentListItem {
    private final String countryCode;
    private final String countryName;
    private final List<Server> servers;

    public ServerCountry(String countryCode, String countryName, List<Server> servers) {
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(countryName, "countryName");
        Intrinsics.checkParameterIsNotNull(servers, "servers");
        this.countryCode = countryCode;
        this.countryName = countryName;
        // The list is stored as passed, so getServers and getChildItemList return that same
        // object, and later changes to it show in the list.
        this.servers = servers;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getCountryName() {
        return countryName;
    }

    public final List<Server> getServers() {
        return servers;
    }

    @Override
    public List<Server> getChildItemList() {
        return servers;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every country row starts collapsed.
        return false;
    }
}
