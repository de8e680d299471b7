/*
 * Top-level data of the preferred-language reset mutation; its single field is nullable, and
 * toString prints it under the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class ResetPreferredLanguageData(val ngpPlayer_resetPreferredLanguage: NgpPlayerResetPreferredLanguage?) : Mutation.Data {
    override fun toString(): String = "Data(ngpPlayer_resetPreferredLanguage=${ngpPlayer_resetPreferredLanguage})"
}
