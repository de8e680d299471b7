/*
 * StringUtils' emptiness check under the name the Widevine key classes call.
 */
package util

object StringChecks {
    @JvmStatic
    fun isEmpty(string: CharSequence?): Boolean = com.netflix.mediaclient.util.StringUtils.isEmpty(string)
}
