/*
 * Separators for joining texts shown together in one view.
 */
package com.netflix.mediaclient.util

object SeparatorConstants {
    /** Puts each entry of a list on its own line. */
    const val LIST_SEPARATOR = "\n"
}
