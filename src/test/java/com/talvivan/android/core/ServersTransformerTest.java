/*
 * Checks ServersTransformer in two ways. transform groups servers into ServerCountry rows by
 * country code and name, and getAllAvailableProtocols collects the distinct protocol entries
 * across all servers.
 */
package com.talvivan.android.core;

import static org.junit.Assert.assertEquals;

import com.talvivan.android.data.ProtocolInfo;
import com.talvivan.android.data.Server;
import com.talvivan.android.ui.serverselect.adapter.ServerCountry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ServersTransformerTest {
    private static final ProtocolInfo UDP = new ProtocolInfo("udp", "5000");
    private static final ProtocolInfo TCP = new ProtocolInfo("tcp", "443");

    private static Server server(String code, String country, String city, ProtocolInfo... protocols) {
        // The city's length serves as both the id and the last address octet, so cities of equal
        // length share them. The tests compare only codes, names, cities and protocols.
        return new Server(city.length(), code, country, city, "192.0.2." + city.length(), Arrays.asList(protocols));
    }

    @Test
    public void groupsByCodeAndNameSortsCountriesByNameAndServersByCity() {
        List<ServerCountry> countries = ServersTransformer.Companion.transform(Arrays.asList(
                server("SE", "Sweden", "Stockholm"), server("FI", "Finland", "Tampere"),
                server("DE", "Germany", "Frankfurt"), server("AX", "Finland", "Mariehamn"),
                server("FI", "Finland", "Helsinki"), server("DE", "Germany", "Berlin")));
        // Each country is flattened to "code name: city city ...", so one list comparison checks
        // the grouping and both sort orders.
        List<String> seen = new ArrayList<>();
        for (ServerCountry country : countries) {
            StringBuilder row = new StringBuilder(country.getCountryCode() + " " + country.getCountryName() + ":");
            for (Server s : country.getServers()) {
                row.append(' ').append(s.getCity());
            }
            seen.add(row.toString());
        }
        // Mariehamn's country has the same name as FI but code AX, so it forms its own row, placed
        // after FI. Within a row, cities are sorted: Helsinki comes before Tampere even though
        // Tampere was given first.
        assertEquals(Arrays.asList("FI Finland: Helsinki Tampere", "AX Finland: Mariehamn",
                "DE Germany: Berlin Frankfurt", "SE Sweden: Stockholm"), seen);
    }

    @Test
    public void allAvailableProtocolsIsTheSetOfEveryServersProtocols() {
        ProtocolInfo udp1194 = new ProtocolInfo("udp", "1194");
        // Six protocol entries are given but only three are expected. The second udp 5000 equals
        // UDP by value, and the server with no protocols adds nothing.
        assertEquals(new HashSet<>(Arrays.asList(UDP, TCP, udp1194)),
                ServersTransformer.getAllAvailableProtocols(Arrays.asList(server("FI", "Finland", "Helsinki", UDP, TCP),
                        server("SE", "Sweden", "Stockholm", new ProtocolInfo("udp", "5000"), udp1194),
                        server("US", "United States", "New York"))));
    }
}
