/*
 * Which side of a slot conflict to keep, with an integer code; fromValue maps 0 and 1 back to
 * constants and throws IndexOutOfBoundsException for any other code.
 */
package com.netflix.android.api.zenvadex

enum class ZenvaDexResolution(val value: Int) {
    KEEP_LOCAL(0),

    KEEP_REMOTE(1);

    private companion object {
        @JvmStatic
        fun fromValue(value: Int): ZenvaDexResolution {
            return when (value) {
                0 -> KEEP_LOCAL
                1 -> KEEP_REMOTE
                else -> throw IndexOutOfBoundsException(
                    "Invalid value $value for ZenvaDexResolution"
                )
            }
        }
    }
}
