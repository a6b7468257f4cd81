package com.talvivan.android.core;

import static org.junit.Assert.assertEquals;

import com.talvivan.android.data.ProtocolInfo;
import com.talvivan.android.data.Server;

import java.util.Arrays;

import org.junit.Test;

/**
 * Checks how ConnectionFactory.resolveProtocolInfo picks one of the server's protocol entries for
 * a requested protocol and port. An exact match wins first, then the first entry with the same
 * protocol, then the server's first entry.
 */
public class ConnectionFactoryTest {
    private final ProtocolInfo tcp443 = new ProtocolInfo("tcp", "443");
    private final ProtocolInfo udp1194 = new ProtocolInfo("udp", "1194");
    private final ProtocolInfo udp5000 = new ProtocolInfo("udp", "5000");
    private final Server server = new Server(1, "FI", "Finland", "Helsinki", "192.0.2.10",
            Arrays.asList(tcp443, udp1194, udp5000));

    private ProtocolInfo resolve(String protocol, String port) {
        return new ConnectionFactory().resolveProtocolInfo(server, new ProtocolInfo(protocol, port));
    }

    @Test
    public void protocolAndPortMatch() {
        // Protocols compare without regard to case: "UDP" finds the "udp" entry.
        assertEquals(udp5000, resolve("UDP", "5000"));
    }

    @Test
    public void onlyProtocolMatchGivesItsFirstEntry() {
        assertEquals(udp1194, resolve("udp", "9999"));
        // port 5000 exists only under udp, so it does not pull tcp towards it
        assertEquals(tcp443, resolve("tcp", "5000"));
    }

    @Test
    public void neitherMatchGivesTheServersFirstEntry() {
        // Port 1194 exists only under udp, yet an unknown protocol still gets the server's first
        // entry, so a port match alone never decides.
        assertEquals(tcp443, resolve("ikev2", "1194"));
    }
}
