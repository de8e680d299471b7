/*
 * The Volley fork's text helper: a message prefix followed by its detail.
 */
package com.netflix.android.volley.toolbox

object a_2 {
    @JvmStatic
    fun concat(prefix: String?, detail: Any?): String = prefix.orEmpty() + detail
}
