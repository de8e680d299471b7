/*
 * Holds the mutation response, whose single root field, renewSSOToken, may be null.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

public data class RenewSsoTokenData(
  public val renewSSOToken: RenewSSOToken?,
) : Mutation.Data {
  public override fun toString(): String = "Data(renewSSOToken=$renewSSOToken)"
}
