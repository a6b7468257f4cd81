// Stand-in for the ics-openvpn engine (not rebuilt here, no tunnel): reads the OpenVPN config text.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Understands client, dev, proto udp|tcp, remote host [port] (one connection each, port 1194 when
 * missing) and setenv CLIENT_ID id; other lines and comments are ignored.
 */
public class ConfigParser {
    private final List<Connection> connections = new ArrayList<>();
    private boolean useUdp = true;
    private String clientId;

    public void parseConfig(Reader reader) {
        BufferedReader lines = new BufferedReader(reader);
        try {
            String line;
            while ((line = lines.readLine()) != null) {
                parseLine(line.trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void parseLine(String line) {
        if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
            return;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "remote":
                if (words.length > 1) {
                    Connection connection = new Connection();
                    connection.mServerName = words[1];
                    connection.mServerPort = words.length > 2 ? words[2] : "1194";
                    connections.add(connection);
                }
                break;
            case "proto":
                if (words.length > 1) {
                    useUdp = words[1].startsWith("udp");
                }
                break;
            case "setenv":
                if (words.length > 2 && words[1].equals("CLIENT_ID")) {
                    clientId = words[2];
                }
                break;
            default:
                // client, dev and anything else need nothing here
                break;
        }
    }

    public VpnProfile convertProfile() {
        VpnProfile profile = new VpnProfile();
        profile.mName = clientId != null ? clientId : "imported profile";
        for (Connection connection : connections) {
            connection.mUseUdp = useUdp;
        }
        profile.mConnections = connections.toArray(new Connection[0]);
        return profile;
    }

    /** The CLIENT_ID the config sets, or null when it sets none. */
    public String getClientId() {
        return clientId;
    }
}
