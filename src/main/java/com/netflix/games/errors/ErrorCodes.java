package com.netflix.games.errors;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * Contains error code constants returned by the SDK.
 * Numeric values are organized into groups by component (Common, Profiles, Achievements, etc.).
 * A helper method {@link #getErrorString} is exposed to generate a detailed error name from each constant value.
 */
@ApiDescriptor
public final class ErrorCodes {

    /**
     * Single shared instance. The private constructor below ensures no other instance is ever
     * created.
     */
    @NotNull
    public static final ErrorCodes INSTANCE = new ErrorCodes();

    /**
     * Error codes for common failures not related to a specific component.
     */
    @ApiDescriptor
    public static final class Common {
        /**
         * This error is returned when an internal error occurs in the SDK.
         */
        public static final int INTERNAL = -1;

        /**
         * This error is returned from a call to the SDK when platform initialization has not yet completed or failed.
         */
        public static final int PLATFORM_NOT_INITIALIZED = -2;

        /**
         * This error is returned from a call to the SDK when no player profile is selected.
         */
        public static final int PLAYER_NOT_SELECTED = -3;

        /**
         * This error is returned from a call to the SDK when the player is switched while the call is in progress.
         */
        public static final int INTERRUPTED_BY_PLAYER_SWITCH = -4;

        /**
         * This error is returned from a call to the SDK when an internal disk access error occurs.
         */
        public static final int DISK_ACCESS = -5;

        /**
         * This error is returned from a call to the SDK when an internal network timeout error occurs.
         */
        public static final int TIMEOUT = -6;

        /**
         * This error is returned from a call to the SDK when an internal network error occurs.
         */
        public static final int NETWORK = -7;

        /**
         * This error is returned from a call to the SDK when the server or a service is temporarily not available.
         */
        public static final int SERVICE_UNAVAILABLE = -8;

        /**
         * This error is returned from a call to the SDK when this feature isn't supported on current version or not enabled.
         */
        public static final int NOT_SUPPORTED = -9;

        /**
         * Single shared instance of this group, kept unique by its private constructor.
         */
        @NotNull
        public static final Common INSTANCE = new Common();

        private Common() {
        }
    }

    /**
     * Blob store codes use the -1000 range. Every code in every group must stay distinct, because
     * getErrorString switches on the raw value and duplicate case labels would not compile.
     */
    @ApiDescriptor
    public static final class BlobStore {
        public static final int BLOB_NAME_NOT_FOUND = -1001;
        public static final int BLOB_LIMIT_EXCEEDED = -1002;
        public static final int BLOB_SIZE_LIMIT_EXCEEDED = -1003;
        public static final int BLOB_NAME_INVALID = -1004;

        @NotNull
        public static final BlobStore INSTANCE = new BlobStore();

        private BlobStore() {
        }
    }

    /**
     * Profile codes use the -2000 range.
     */
    @ApiDescriptor
    public static final class Profiles {
        public static final int PROFILE_REQUEST_LIMIT_EXCEEDED = -2001;
        public static final int PROFILE_NOT_FOUND = -2002;
        public static final int PROFILE_UNAVAILABLE = -2003;
        public static final int PREFERRED_LANGUAGE_INVALID = -2004;

        @NotNull
        public static final Profiles INSTANCE = new Profiles();

        private Profiles() {
        }
    }

    /**
     * Achievement codes use the -5000 range.
     */
    @ApiDescriptor
    public static final class Achievements {
        public static final int ACHIEVEMENT_NOT_FOUND = -5001;
        public static final int ACHIEVEMENT_ARCHIVED = -5002;

        @NotNull
        public static final Achievements INSTANCE = new Achievements();

        private Achievements() {
        }
    }

    /**
     * Stat codes use the -3000 range.
     */
    @ApiDescriptor
    public static final class Stats {
        public static final int STAT_NAME_NOT_FOUND = -3001;
        public static final int STAT_VALUE_NOT_FOUND = -3002;
        public static final int STAT_ARCHIVED = -3003;

        @NotNull
        public static final Stats INSTANCE = new Stats();

        private Stats() {
        }
    }

    /**
     * Leaderboard codes use the -4000 range.
     */
    @ApiDescriptor
    public static final class Leaderboards {
        public static final int LEADERBOARD_NOT_FOUND = -4001;
        public static final int LEADERBOARD_NAME_INVALID = -4002;
        public static final int LEADERBOARD_PLAYER_ENTRY_NOT_FOUND = -4003;
        public static final int LEADERBOARD_NON_RECURRING = -4004;
        public static final int LEADERBOARD_VERSION_NOT_FOUND = -4005;

        @NotNull
        public static final Leaderboards INSTANCE = new Leaderboards();

        private Leaderboards() {
        }
    }

    private ErrorCodes() {
    }


    // Convert each error code to its name, e.g. -9 => "NOT_SUPPORTED"
    @NotNull
    public static String getErrorString(int code) {
        // The case order does not matter because each value is unique. A new constant needs its
        // own case here, or it is reported only by its number.
        switch (code) {
            case Common.INTERNAL:
                return "INTERNAL";
            case Common.PLATFORM_NOT_INITIALIZED:
                return "PLATFORM_NOT_INITIALIZED";
            case Common.PLAYER_NOT_SELECTED:
                return "PLAYER_NOT_SELECTED";
            case Common.INTERRUPTED_BY_PLAYER_SWITCH:
                return "INTERRUPTED_BY_PLAYER_SWITCH";
            case Common.DISK_ACCESS:
                return "DISK_ACCESS";
            case Common.TIMEOUT:
                return "TIMEOUT";
            case Common.NETWORK:
                return "NETWORK";
            case Common.SERVICE_UNAVAILABLE:
                return "SERVICE_UNAVAILABLE";
            case Common.NOT_SUPPORTED:
                return "NOT_SUPPORTED";
            case BlobStore.BLOB_NAME_NOT_FOUND:
                return "BLOB_NAME_NOT_FOUND";
            case BlobStore.BLOB_LIMIT_EXCEEDED:
                return "BLOB_LIMIT_EXCEEDED";
            case BlobStore.BLOB_SIZE_LIMIT_EXCEEDED:
                return "BLOB_SIZE_LIMIT_EXCEEDED";
            case BlobStore.BLOB_NAME_INVALID:
                return "BLOB_NAME_INVALID";
            case Stats.STAT_NAME_NOT_FOUND:
                return "STAT_NAME_NOT_FOUND";
            case Stats.STAT_VALUE_NOT_FOUND:
                return "STAT_VALUE_NOT_FOUND";
            case Stats.STAT_ARCHIVED:
                return "STAT_ARCHIVED";
            case Leaderboards.LEADERBOARD_NAME_INVALID:
                return "LEADERBOARD_NAME_INVALID";
            case Leaderboards.LEADERBOARD_NOT_FOUND:
                return "LEADERBOARD_NOT_FOUND";
            case Leaderboards.LEADERBOARD_PLAYER_ENTRY_NOT_FOUND:
                return "LEADERBOARD_PLAYER_ENTRY_NOT_FOUND";
            case Leaderboards.LEADERBOARD_NON_RECURRING:
                return "LEADERBOARD_NON_RECURRING";
            case Leaderboards.LEADERBOARD_VERSION_NOT_FOUND:
                return "LEADERBOARD_VERSION_NOT_FOUND";
            case Achievements.ACHIEVEMENT_NOT_FOUND:
                return "ACHIEVEMENT_NOT_FOUND";
            case Achievements.ACHIEVEMENT_ARCHIVED:
                return "ACHIEVEMENT_ARCHIVED";
            case Profiles.PROFILE_REQUEST_LIMIT_EXCEEDED:
                return "PROFILE_REQUEST_LIMIT_EXCEEDED";
            case Profiles.PROFILE_NOT_FOUND:
                return "PROFILE_NOT_FOUND";
            case Profiles.PROFILE_UNAVAILABLE:
                return "PROFILE_UNAVAILABLE";
            case Profiles.PREFERRED_LANGUAGE_INVALID:
                return "PREFERRED_LANGUAGE_INVALID";
            // The -6000 range has no constant class in this file, so these two codes are matched
            // by literal value.
            case -6002:
                return "PRESENCE_INFO_LOOKUP_FAILED";
            case -6001:
                return "PRESENCE_INFO_NOT_FOUND";
        }
        // Any code without a case falls back to its decimal text, e.g. 42 yields "42" and -7 never
        // reaches here.
        return String.valueOf(code);
    }

    /**
     * Null until the first decodeString call fills it. The key is then reused by every later call.
     */
    public static char[] xorKey;

    /**
     * XORs each char of s with the key char at the same index, so applying it twice returns the
     * input. The key has 32767 entries, so a longer string runs past its end.
     */
    public static String decodeString(String s) {
        // initialize xor key if it is null
        if (xorKey == null) {
            int m = 0, a = 3;
            xorKey = new char[32767];

            for (; 32767 > m; m += 1) {
                // a starts at 3 and stays within 0..62 because of the modulo, so every key char is
                // in that range.
                a = (a + (a ^ m) + 84) % 63;
                xorKey[m] = (char) a;
            }
        }

        StringBuilder xorStr = new StringBuilder(s.length());
        char[] p = s.toCharArray();
        for (int m = 0; m < s.length(); m++) {
            xorStr.ensureCapacity(s.length());
            xorStr.append((char) (p[m] ^ xorKey[m]));
        }
        return xorStr.toString();
    }
}
