package com.netflix.games.connectivity;

/**
 * Lets the game ask about the device's network: online, cellular, Data Saver.
 */
public interface ConnectivityService {

    /** Returns true if device is online, false otherwise. */
    boolean isOnline();

    /** Returns true if device is on a cellular connection, false otherwise. */
    boolean isCellular();

    /** Returns true if the active network is metered and Data Saver is enabled, false otherwise. */
    boolean isDataSaverEnabled();
}
