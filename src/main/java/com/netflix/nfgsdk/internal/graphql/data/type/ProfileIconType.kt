/*
 * Gives the ProfileIcon schema object type, which implements ActionTracked, together with one
 * argument definition for its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class ProfileIconType {
  public companion object {
    /**
     * Only the argument name "size" is set, so this definition carries no type or default value.
     */
    public val argument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("size").build()

    public val type: ObjectType = ObjectType.Builder("ProfileIcon").interfaces(listOf(ActionTracked.type)).build()

    public fun type(): ObjectType = type

    public fun imageArgument(): CompiledArgumentDefinition = argument
  }
}
