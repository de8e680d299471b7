/*
 * Maps each square profile image size to the string that value() returns, for example SIZE_64 to
 * "SQUARE_64".
 */
package com.netflix.mediaclient.service.user

enum class ProfileImageSize(private val value: String) {
    SIZE_32("SQUARE_32"),
    SIZE_64("SQUARE_64"),
    SIZE_100("SQUARE_100"),
    SIZE_200("SQUARE_200"),
    SIZE_320("SQUARE_320");

    fun value() = value

    companion object {
        /** The size whose value() is the given string, as the login mutation reads it back. */
        fun fromRawValue(rawValue: String): ProfileImageSize = entries.first { it.value == rawValue }
    }
}

/** Login parameters name the requested profile icon size ProfileIconSize. */
typealias ProfileIconSize = ProfileImageSize
