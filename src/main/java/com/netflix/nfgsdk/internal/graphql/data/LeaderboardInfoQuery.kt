/*
 * Describes a GraphQL query that fetches a single leaderboard by name, along with its name and
 * total player entry count. Apollo sends document() with the variables that serializeVariables
 * writes. It then parses the response through adapter() into Data, with the fields rooted at the
 * "data" field of the Query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardInfoResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class LeaderboardInfoQuery(val leaderboardName: String) : Query<LeaderboardInfoQuery.Data> {


    override fun id(): String {
        return "4c6ce26a5699e37aefe5c22b299acdbd261378f36f57da6f6b59d0ebbbc4a792"
    }

    override fun name(): String {
        return """LeaderboardInfo"""
    }

    override fun document(): String {
        // ${'$'} puts a literal dollar sign into the string, so Kotlin does not read
        // $leaderboardName as string interpolation.
        return "query LeaderboardInfo(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries } } }"
    }

    override fun adapter(): Adapter<Data> {
        return LeaderboardInfoResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = QueryType.type
        )
                .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes the query's one variable as a string; withDefaultValues has no effect, because
        // the document declares no default values.
        writer.name("leaderboardName").value(leaderboardName)
    }

    data class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data

    /**
     * onNGPLeaderboard holds the fields selected by the NGPLeaderboard inline fragment.
     */
    data class NgpLeaderboard(val __typename: String, val onNGPLeaderboard: OnNGPLeaderboard?)

    data class OnNGPLeaderboard(val name: String, val totalPlayerEntries: Int?)

    companion object

}
