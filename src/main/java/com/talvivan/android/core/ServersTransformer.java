/*
 * Turns the flat server list into what the server picker shows and into one set of all protocols.
 * transform groups servers into ServerCountry entries, sorting each group with
 * ServerCityComparator and the whole list with CountryNameComparator. getAllAvailableProtocols
 * flattens every server's protocol list into one set. The static method on the outer class only
 * forwards to the Companion instance.
 */
package com.talvivan.android.core;

import com.talvivan.android.data.ProtocolInfo;
import com.talvivan.android.data.Server;
import com.talvivan.android.ui.serverselect.adapter.ServerCountry;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServersTransformer {

    public static final Companion Companion = new Companion(null);

    public static Set<ProtocolInfo> getAllAvailableProtocols(List<Server> servers) {
        return Companion.getAllAvailableProtocols(servers);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Transform servers into view model - list of ServerCountry class with list of servers.
         * Servers are mapped onto countries and then sorted internally alphabetically by city and also countries list is sorted alphabetically by name.
         *
         * @param servers - all available servers
         * @return servers grouped by country, ordered by country name
         */
        public final List<ServerCountry> transform(List<Server> servers) {
            // Keyed by the pair of country code and country name, so two servers with the same
            // code but differently spelled names end up in separate ServerCountry entries.
            // LinkedHashMap keeps first-seen order, which survives the final sort for countries
            // with equal names because sortedWith is stable.
            Map<List<String>, List<Server>> serverMap = new LinkedHashMap<>();
            for (Server server : servers) {
                List<String> key = CollectionsKt.listOf(new String[]{server.getCountryCode(), server.getCountry()});
                List<Server> group = serverMap.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    serverMap.put(key, group);
                }
                group.add(server);
            }
            List<ServerCountry> result = new ArrayList<>();
            for (Map.Entry<List<String>, List<Server>> entry : serverMap.entrySet()) {
                // get(0) is the country code and get(1) the country name, matching the order the
                // key was built in.
                result.add(new ServerCountry(entry.getKey().get(0), entry.getKey().get(1),
                        CollectionsKt.sortedWith((Iterable) entry.getValue(),
                                new ServerCityComparator())));
            }

            return CollectionsKt.sortedWith(result, new CountryNameComparator());
        }

        public final Set<ProtocolInfo> getAllAvailableProtocols(List<Server> servers) {
            Collection model = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) servers, 10));
            Iterator iterator = servers.iterator();

            while (iterator.hasNext()) {
                Server it = (Server) iterator.next();
                model.add(it.getProtocols());
            }

            List allAvailableProtocols = CollectionsKt.flatten((Iterable) ((List) model));
            // toSet drops entries that are equal under ProtocolInfo.equals and keeps first-seen
            // order.
            return CollectionsKt.toSet((Iterable) allAvailableProtocols);
        }
    }

}
