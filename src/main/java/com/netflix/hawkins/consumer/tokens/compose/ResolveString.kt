/*
 * Resolves the text a component shows: when the text names a string resource of the app, that
 * resource's text in the context's locale, otherwise the text itself.
 */
package com.netflix.hawkins.consumer.tokens.compose

import android.content.Context

fun resolveString(text: String, context: Context): String {
    val id = context.resources.getIdentifier(text, "string", context.packageName)
    return if (id != 0) context.getString(id) else text
}
