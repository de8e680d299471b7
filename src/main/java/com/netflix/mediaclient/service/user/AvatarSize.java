/*
 * Enumerates five avatar sizes, each paired with a fixed string identifier that getValue returns
 * unchanged.
 */
package com.netflix.mediaclient.service.user;

public enum AvatarSize {
    SIZE_32("AVATAR_SIZE_32"),
    SIZE_64("AVATAR_SIZE_64"),
    SIZE_100("AVATAR_SIZE_100"),
    SIZE_200("AVATAR_SIZE_200"),
    SIZE_320("AVATAR_SIZE_320");

    private String value;

    AvatarSize(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
