package com.netflix.games.messaging.notifications;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * This enum is used to specify the type of notification event being reported through
 * the SDK communication channel.
 */
@ApiDescriptor
public enum NotificationEvent {
    /**
     * Signifies that a notification has been received.
     */
    RECEIVED,
    /**
     * Signifies that a notification event has been shown on the screen.
     */
    PRESENTED,
    /**
     * Signifies that a notification has been acknowledged by the user.
     */
    ACKNOWLEDGED,
    /**
     * Signifies that a notification has been dismissed by the user.
     */
    DISMISSED,
    /**
     * Signifies that a notification has been ignored by the user.
     */
    IGNORED,
    /**
     * Signifies that a local notification has been scheduled.
     */
    SCHEDULED;

    /**
     * Null until the first decodeString call builds it. After that, every call shares it.
     */
    public static char[] xorKey;
    /**
     * Built once from values() in declaration order and returned unchanged by getEntries.
     */
    private static final EnumEntries<NotificationEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * XORs each char with the key char at the same index, so applying it twice restores the input.
     * Inputs longer than 32767 chars run past the key.
     */
    public static String decodeString(String s) {
        // initialize xor key if it is null
        if (xorKey == null) {
            int m = 0, a = 3;
            xorKey = new char[32767];

            for (; 32767 > m; m += 1) {
                // The modulo keeps every key value within 0..62.
                a = (a + (a ^ m) + 46) % 63;
                xorKey[m] = (char) a;
            }
        }

        StringBuilder xorStr = new StringBuilder(s.length());
        char[] p = s.toCharArray();
        for (int m = 0; m < s.length(); m++) {
            xorStr.append((char) (p[m] ^ xorKey[m]));
        }
        return xorStr.toString();
    }

    @NotNull
    public static EnumEntries<NotificationEvent> getEntries() {
        return $ENTRIES;
    }
}
