// Stand-in for the ics-openvpn engine (not rebuilt here, no tunnel): hands state reports to listeners.
package de.blinkt.openvpn.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);
    }

    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    private VpnStatus() {
    }

    public static void addStateListener(StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** Reports a state to every listener; state and logmessage must not be null (Kotlin listeners). */
    public static void updateStateString(String state, String logmessage, int localizedResId, ConnectionStatus level) {
        for (StateListener listener : listeners) {
            listener.updateState(state, logmessage, localizedResId, level);
        }
    }
}
