/*
 * Wraps a GraphQL query that reloads the signed-in account with all of its profiles, for the
 * Apollo client. The single variable, profileIconSize, is used only deep inside the profile
 * fragment to choose the size of each icon image. The reply is parsed into Data, where the account
 * body is the shared AccountFragment fragment class. AccountFragment in turn holds one profile
 * entry per profile.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RefreshAccountQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RefreshAccountQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.selections.RefreshAccountQuerySelections
import com.netflix.mediaclient.service.user.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Reloads the account with its profiles, using the given profile icon size.
 */
public data class RefreshAccountQuery(
  public val profileIconSize: ProfileIconSize,
) : Query<RefreshAccountQuery.Data> {
  public companion object {
    /**
     * The accountFields fragment spreads profileFields for every entry in profiles. Inside
     * profileFields, icon.image(size: $profileIconSize) is the only place the variable is used, so
     * changing profileIconSize changes only the icon URLs returned. publicIdentityConfiguration
     * branches on UPIConfiguration or FeatureUnavailable, and for FeatureUnavailable only a reason
     * is returned.
     */
    public fun documentText(): String =
        "query RefreshAccount(\$profileIconSize: ProfileIconSize!) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
  }

  override fun id(): String = "dc65a331-4c47-4eae-8586-3ad293232654"

  override fun document(): String = documentText()

  override fun name(): String = "RefreshAccount"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter reads profileIconSize from this instance and writes it as the enum
    // value the ProfileIconSize! variable requires.
    RefreshAccountQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = RefreshAccountQuery_ResponseAdapter.Data.obj()

  /**
   * This selection tree must stay in step with documentText, including both fragments.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type())
      .selections(RefreshAccountQuerySelections.root())
      .build()

  /**
   * This is null when the server returns no account.
   */
  public data class Data(
    val account: Account?,
  ) : Query.Data

  /**
   * __typename is kept next to the accountFields spread, and every account field is read through
   * AccountFragment.
   */
  public data class Account(
    val __typename: String,
    val accountFields: AccountFragment,
  )
}
