/*
 * Checks how GatewayResolver turns the VPN remote address into the gateway URL, and which inputs
 * it rejects.
 */
package com.talvivan.android.core.trafficlimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatewayResolverTest {
    private final GatewayResolver resolver = new GatewayResolver();

    @Test
    public void lastTwoOctetsThenDotZeroDotOneOnTheGatewayPort() {
        // The remote's last two octets, 11 and 33, become the URL's first two, followed by .0.1
        // and port 19334. A null remote gives null instead of throwing.
        assertEquals("http://11.33.0.1:19334", resolver.getRemoteUrl("192.168.11.33"));
        assertNull(resolver.getRemoteUrl(null));
    }

    @Test
    public void remoteThatIsNoIpThrows() {
        // A host name and an address with only three octets both throw instead of yielding a URL.
        assertThrows(RuntimeException.class, () -> resolver.getRemoteUrl("vpn.example"));
        assertThrows(RuntimeException.class, () -> resolver.getRemoteUrl("10.8.127"));
    }
}
