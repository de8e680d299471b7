/*
 * Holds an immutable pair of unlocked and total achievement counts with value equality and
 * hashing, plus a static XOR string helper that builds its own key table in the public static
 * xorKeyTable on first call.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models;

public final class AchievementCount {
    public final int unlocked;
    public final int total;

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();

        result.append("AchievementCount(unlocked=")
                .append(unlocked)
                .append(", total=")
                .append(total)
                .append(')');
        return result.toString();
    }

    public AchievementCount(int unlocked, int total) {
        this.unlocked = unlocked;
        this.total = total;
    }

    public static char[] xorKeyTable;

    public static String decryptString(String inputString) {
        // Build the shared key table on first use
        char[] keyTable = com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount.xorKeyTable;
        if (keyTable == null) {
            com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount.xorKeyTable = new char[32767];
            int randomKey = 3;
            // Fill the table with a fixed, deterministic sequence
            for (var i = 0; i < 32767; i++) {
                // The scheme matches the achievement database helper's, but it adds 48 instead of
                // 10, so this class's table differs from that one; entries still fall in 0..62.
                randomKey = (randomKey + (randomKey ^ i) + 48) % (char) ('0' + 15);
                com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount.xorKeyTable[i] = (char)randomKey;
            }
        }

        // XOR each input char with the key table entry at the same index
        char[] decryptedString = new char[inputString.length()];
        char[] encryptedString = inputString.toCharArray();

        // An input longer than 32767 chars throws ArrayIndexOutOfBoundsException; an empty input
        // returns an empty string.
        for (var i = 0; i < inputString.length(); i++)
            decryptedString[i] += (char)(encryptedString[i] ^ com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount.xorKeyTable[i]);
        return new String(decryptedString);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount)) {
            return false;
        } else {
            com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount other2 = (com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount)other;
            // Both counts must match; null and any object that is not an AchievementCount have
            // already failed the instanceof check.
            if (this.unlocked != other2.unlocked) {
                return false;
            } else {
                return this.total == other2.total;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.unlocked);
        // The long multiply is narrowed back to int by the compound assignment. For example,
        // unlocked 3 and total 10 give 3*31 + 10 = 103, which stays consistent with equals.
        result *= 31L;
        return result + Integer.hashCode(this.total);
    }
}
