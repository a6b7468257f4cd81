package com.talvivan.android.ui.serverselect.adapter;

import com.a.a.b.a_2;
import com.talvivan.android.data.Server;

import d.d.b.e_2;

import java.util.List;

public final class ServerCountry implements a_2 {
    private final String countryCode;
    private final String countryName;
    private final List<Server> servers;

    public ServerCountry(String countryCode, String countryName, List<Server> servers) {
        e_2.b(countryCode, "countryCode");
        e_2.b(countryName, "countryName");
        e_2.b(servers, "servers");
        this.countryCode = countryCode;
        this.countryName = countryName;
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

    /**
     * Returns the same list as getServers, so a change to it shows up through both.
     */
    @Override
    public List<Server> getChildItemList() {
        return servers;
    }

    /**
     * Every country starts collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
