/*
 * Lists the playback and UI events the app reports, each paired with the fixed string name sent
 * for it. ENTRIES exposes the constants as a Kotlin EnumEntries list built from values().
 * decodeString has the same structure as the other decoders here, with its own table step.
 */
package playback.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlaybackEvent {
    ON_USER_STATE_CHANGE("onUserStateChange"),
    ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
    ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
    GAME_PLAY_EVENT_START("gamePlayEventStart"),
    GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),
    GAME_PLAY_EVENT_STOP("gamePlayEventStop");

    public static char[] decodeTable;
    /**
     * Built once from values() when the class initialises; it keeps declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The wire name passed to the constructor; getEventName returns it unchanged.
     */
    @NotNull
    private final String eventName;

    // Decodes an obfuscated string with a lazily generated XOR table.
    public static String decodeString(String str) {
        // The table is built lazily on first use and cached; with step 103 and % 63, every entry
        // lies between 0 and 62.
        char[] cArr = decodeTable;
        int i = 3;
        if (cArr == null) {
            cArr = new char[32767];
            for (int i2 = 0; i2 < 32767; i2++) {
                i = (i + (i ^ i2) + 103) % 63;
                cArr[i2] = (char) i;
            }
            decodeTable = cArr;
        }
        char[] cArr2 = new char[str.length()];
        char[] charArray = str.toCharArray();
        int length = str.length();
        for (int i3 = 0; i3 < length; i3++) {
            // Each char is the input XORed with the table char at the same index; inputs over
            // 32767 chars throw.
            cArr2[i3] = (char) (cArr2[i3] + (charArray[i3] ^ cArr[i3]));
        }
        return new String(cArr2);
    }

    PlaybackEvent(String eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public final String getEventName() {
        return this.eventName;
    }
}
