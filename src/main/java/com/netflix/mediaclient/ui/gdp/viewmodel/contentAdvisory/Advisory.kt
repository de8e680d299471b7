/*
 * The advisory part of a content advisory: its kind, how long and after what delay it shows, its
 * messages, and its data as JSON.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import com.google.gson.JsonElement
import com.google.gson.JsonObject

interface Advisory {
    val type: Type?
    val duration: Float
    val delay: Float
    val message: String?
    val secondaryMessage: String?

    fun getData(element: JsonElement?): JsonObject?

    enum class Type
}
