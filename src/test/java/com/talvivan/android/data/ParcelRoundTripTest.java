/*
 * Writes a Server and a TrafficLimit to a Parcel and reads them back through their CREATORs. It
 * also sends a Server in an Intent extra under the server screen's result key. Each must come back
 * equal to what was written.
 */
package com.talvivan.android.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.talvivan.android.ui.serverselect.ServerSelectActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {
    private final Server server = new Server(7, "FI", "Finland", "Helsinki", "192.0.2.10",
            Arrays.asList(new ProtocolInfo("udp", "5000"), new ProtocolInfo("tcp", "443")));

    @Test
    public void serverSurvivesParcelAndIntentExtra() {
        Parcel parcel = Parcel.obtain();
        server.writeToParcel(parcel, 0);
        // Reading starts wherever the parcel's position is, so the position is rewound after
        // writing.
        parcel.setDataPosition(0);
        assertEquals(server, Server.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        String key = ServerSelectActivity.Companion.getEXTRA_SELECTED_SERVER();
        Intent result = new Intent().putExtra(key, new ServerParcel(server));
        parcel = Parcel.obtain();
        // Writing and recreating the whole Intent exercises the ServerParcel wrapper as well as
        // Server.
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(server, ((ServerParcel) received.getExtras().getParcelable(key)).data);
    }

    @Test
    public void trafficLimitSurvivesParcel() {
        // Both values are above the int range, so the round trip checks that used and quota
        // survive as longs.
        TrafficLimit limit = new TrafficLimit(49_780_000_000L, 50_000_000_000L);
        Parcel parcel = Parcel.obtain();
        limit.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(limit, TrafficLimit.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
