/*
 * A GraphQL operation given by its raw name and query text (GraphQlFetcher's fetch): an Apollo 3 query
 * whose document is that text and whose data is the reply's JSON object, sent through the repository it holds.
 */
package graphql

import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class FetchRequest(
    private val repository: GraphQLRepository,
    private val operationName: String,
    private val query: String
) : Query<FetchRequest.Data> {
    class Data(val fields: Map<*, *>) : Query.Data

    suspend fun execute(): NetflixResult<Map<*, *>> = NetflixResult.withData(repository.query(this).data?.fields)

    override fun document(): String = query
    override fun name(): String = operationName
    override fun id(): String = operationName
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
    override fun rootField(): CompiledField = CompiledField.Builder("data", GraphQlRoots.root).build()
    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            Data(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            AnyAdapter.toJson(writer, customScalarAdapters, value.fields)
    }
}
