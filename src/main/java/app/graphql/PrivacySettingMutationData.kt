/*
 * Mutation result that holds the updated PrivacySetting; the field is non-null, so it is never
 * absent.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class PrivacySettingMutationData(val ngpPlayerPrivacy_updatePrivacySetting: PrivacySetting) : Mutation.Data {
    override fun toString() = "Data(ngpPlayerPrivacy_updatePrivacySetting=$ngpPlayerPrivacy_updatePrivacySetting)"
}
