/*
 * Registers the GraphQL interface LocalizedString, which extends no other interfaces, along with a
 * compiled definition for an argument named locale.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

public class LocalizedString {
  public companion object {
    public val locale: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("locale").build()

    public val localizedString: InterfaceType = InterfaceType.Builder("LocalizedString").build()

    public val type: InterfaceType
      @JvmName("typeProperty") get() = localizedString

    public fun getType(): InterfaceType = localizedString

    public fun type(): InterfaceType = localizedString
  }
}

// The name under which the text-input configuration selections type their label field.
typealias Label = LocalizedString
