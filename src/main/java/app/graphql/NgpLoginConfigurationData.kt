package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Result root of the NgpLoginConfiguration query: the sign-in configuration and the list of
 * countries (with their phone prefixes) that the sign-in screens offer. Either may be null.
 */
data class NgpLoginConfigurationData(
    val ngpLoginConfiguration: NgpLoginConfiguration?,
    val countries: List<Country>?,
) : Query.Data
