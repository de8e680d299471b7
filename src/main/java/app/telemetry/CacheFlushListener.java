/*
 * Responds to visibility lifecycle events for one CacheOwner. Before disposal it marks the owner
 * inactive and flushes every cache in its caches map; on disposal it calls release on the owner.
 * The class also carries a string decoder that XORs each character with a position table built on
 * first use.
 */
package app.telemetry;

import cache.Cache;
import app.lifecycle.ActivityObserver;
import app.lifecycle.VisibilityListener;

import java.util.Map;

public final class CacheFlushListener implements VisibilityListener {
    public static char[] xorTable;
    final CacheOwner owner;

    @Override
    public void onBeforeDispose(ActivityObserver activityObserver) {
        CacheOwnerCompanion companion = CacheOwner.companion;
        CacheOwner cacheOwner = this.owner;
        // Clearing active first means the owner already reads as inactive while its caches are
        // flushed.
        cacheOwner.active = false;
        for (Map.Entry entry : cacheOwner.caches.entrySet()) {
            ((Cache) entry.getValue()).flush();
        }
    }

    public CacheFlushListener(CacheOwner cacheOwner) {
        this.owner = cacheOwner;
    }

    // Decodes a string XOR-ed with a generated key table.
    public static String decryptString(String encryptedString) {
        int seed = 3;
        // This uses the same table scheme as the other decoders but with its own step constant, so
        // the entries differ. Each entry stays between 0 and 62, and the table is built only on
        // the first call.
        if (xorTable == null) {
            xorTable = new char[32767];
            for (int i = 0; i < 32767; i++) {
                seed = (seed + (seed ^ i) + 106) % 63;
                xorTable[i] = (char) seed;
            }
        }
        char[] decryptedString = new char[encryptedString.length()];
        char[] stringValue = encryptedString.toCharArray();
        for (int i = 0; i < encryptedString.length(); i++) {
            decryptedString[i] += (char) (stringValue[i] ^ xorTable[i]);
        }
        return new String(decryptedString);
    }

    @Override
    public void onDispose(ActivityObserver activityObserver) {
        CacheOwnerCompanion companion = CacheOwner.companion;
        owner.release();
    }
}
