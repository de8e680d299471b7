/*
 * StringUtils' emptiness check under the name the client-logging cache and result handler call.
 */
package com.netflix.mediaclient.util

object StringHelper {
    @JvmStatic
    fun isEmpty(string: CharSequence?): Boolean = StringUtils.isEmpty(string)
}
