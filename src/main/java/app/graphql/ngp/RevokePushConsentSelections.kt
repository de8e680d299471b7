/*
 * Describes for Apollo the single String field that the revoke-push-consent mutation selects,
 * passing its one argument through from the operation variable of the same name.
 */
package app.graphql.ngp

import app.graphql.schema.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * The selection set of the NgpRevokePushConsent mutation: ngpRevokePushConsent(pushDeviceToken).
 */
object RevokePushConsentSelections {
  /**
   * CompiledVariable only names the variable, so the token's value is read from the operation's
   * variables at execution time.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpRevokePushConsent", GraphQLString.type)
      .arguments(listOf(CompiledArgument.Builder("pushDeviceToken", CompiledVariable("pushDeviceToken")).build()))
      .build()
  )
}
