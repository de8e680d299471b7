/*
 * Query result holding the pinotGamesSdkMenuPage, which is null when the response carries no page.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class PinotGamesSdkMenuPageData(
    val pinotGamesSdkMenuPage: PinotGamesSdkMenuPage?
) : Query.Data {
    override fun toString() = "Data(pinotGamesSdkMenuPage=$pinotGamesSdkMenuPage)"
}
