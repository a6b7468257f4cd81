// Stand-in for the ics-openvpn engine (not rebuilt here, no tunnel): the connection levels reported.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_START,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED
}
