/*
 * Receives a share modal's configuration together with a game id, and reports share outcome
 * metrics through onMetric; the static helper clears chosen arguments before it calls onMetric.
 */
package com.netflix.games.sharing;

import com.netflix.mediaclient.ui.sharing.ShareResult;

public interface ShareEventListener {
    void setConfig(final ShareModalConfig config, final String gameId);
    void onMetric(ShareResult result, String isCompat, long timeMillis, String item2);
    // Replaces the arguments whose bits are set in the mask with null.
    static void reportMetric(ShareEventListener listener, ShareResult result, String s, long timeMillis, String str, int i) {
        // Bit 1 clears result and bit 2 clears s, so i = 3 passes null for both, while timeMillis
        // and str always pass through unchanged.
        if ((i & 1) != 0) {
            result = null;
        }
        if ((i & 2) != 0) {
            s = null;
        }
        listener.onMetric(result, s, timeMillis, str);
    }
}
