// Stand-in for the ics-openvpn engine (not rebuilt here, no tunnel): one remote of a profile.
package de.blinkt.openvpn.core;

public class Connection {
    public String mServerName;
    public String mServerPort;
    public boolean mUseUdp;
    public String mCountry;
    public String mCity;
}
