/*
 * Describes the public-users query for the Apollo client and is parameterised by a list of user
 * ids. rootField supplies the selection tree, serializeVariables writes the ids as a JSON array of
 * strings under "userIds", and adapter() parses the reply. The operation is identified by id() and
 * name(). Calling document() throws IllegalStateException, so no query text can be read from this
 * class. Equality and hashing follow the list, so order and duplicates matter: ["a","b"] and
 * ["b","a"] count as different queries.
 */
package app.graphql

import app.graphql.ngp.PublicUsersSelections
import app.graphql.responses.PublicUsersDataAdapter
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class NgpPublicUsersQuery(
  @JvmField val userIds: List<String>,
) : Query<Query.Data> {
    override fun adapter(): Adapter<Query.Data> = PublicUsersDataAdapter.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", GraphQlRoots.type()).selections(PublicUsersSelections.root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("userIds")
        // An empty list is written as [], and every element must be a non-null string.
        StringAdapter.list().toJson(writer, customScalarAdapters, userIds)
    }

    override fun id(): String = "611e3894-375c-439e-9df2-4f9087a24916"

    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it".toString())

    override fun name(): String = "NgpPublicUsers"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpPublicUsersQuery) return false

        if (userIds != other.userIds) return false

        return true
    }

    override fun hashCode(): Int {
        return userIds.hashCode()
    }

    override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

    companion object
}
