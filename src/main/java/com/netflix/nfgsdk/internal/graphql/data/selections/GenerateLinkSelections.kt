/*
 * Describes the compiled selections for the ngpLinks_generateLink mutation, whose result is an
 * abstract type told apart at runtime by __typename. Small private lists are built first and
 * nested from the leaves up: url inside link, link inside the success fragment, and
 * developerMessage inside each of the two error fragments. The public list binds the input
 * variable to the mutation's input argument and is the tree callers hand to Apollo.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ApiBase
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel

object GenerateLinkSelections {
  /**
   * url is typed non-null, unlike the developerMessage fields below, which may be null.
   */
  private val urlSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build()
      )

  private val linkSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "link",
        type = ApiBase.type.notNull()
      )
    .selections(urlSelections)
    .build()
      )

  private val developerMessageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "developerMessage",
        type = GraphQLString.type
      ).build()
      )

  /**
   * Has the same content as developerMessageSelections but is a separate list, so each error
   * fragment nests its own instance.
   */
  private val errorDeveloperMessageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "developerMessage",
        type = GraphQLString.type
      ).build()
      )

  /**
   * __typename is listed first so the parser can tell which fragment applies. Each fragment's
   * possibleTypes holds only its own type condition, so at most one fragment matches a given
   * response object.
   */
  private val generateLinkResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLinks_GenerateLinkSuccess",
        possibleTypes = listOf(
          "NGPLinks_GenerateLinkSuccess"
        )
      ).selections(linkSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLinks_PayloadSizeLimitExceededError",
        possibleTypes = listOf(
          "NGPLinks_PayloadSizeLimitExceededError"
        )
      ).selections(developerMessageSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLinks_LinkError",
        possibleTypes = listOf(
          "NGPLinks_LinkError"
        )
      ).selections(errorDeveloperMessageSelections).build()
      )

  /**
   * Declaration order above matters because Kotlin object initializers run top to bottom, so every
   * nested list must already exist when this one references it.
   */
  @JvmStatic
  val generateLinkSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpLinks_generateLink",
        type = ApiEnd.type.notNull()
      )
    .arguments(listOf(
          CompiledArgument.Builder(
            MaturityLevel.inputArgument
          ).value(CompiledVariable("input")).build()))
    .selections(generateLinkResultSelections)
    .build()
      )
}
