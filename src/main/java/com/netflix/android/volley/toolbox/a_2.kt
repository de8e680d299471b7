/*
 * The Volley fork's text helper: a message prefix followed by its detail.
 */
package com.netflix.android.volley.toolbox

object a_2 {
    @JvmStatic
    fun a(prefix: String?, detail: Any?): String = prefix.orEmpty() + detail
}
