/*
 * Holds the format and locale argument descriptors together with the LocalizedFormattedString
 * interface type descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class Exclusive {
  companion object {
    /**
     * Both arguments are bare names with no default values attached.
     */
    val format = CompiledArgumentDefinition.Builder("format").build()

    val locale = CompiledArgumentDefinition.Builder("locale").build()

    val localizedFormattedString = InterfaceType.Builder("LocalizedFormattedString").build()

    fun getType(): InterfaceType = localizedFormattedString

    // The names under which selections/LoginConfigurationSelections reads the interface and the
    // value(format:) argument (welcomeDescription { value(format: MARKDOWN) } in its document).
    @get:JvmName("typeProperty")
    val type: InterfaceType
      get() = localizedFormattedString

    val valueFormat: CompiledArgumentDefinition
      get() = format
  }
}
