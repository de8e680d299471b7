/*
 * Describes the NgpFriendshipRecommendedFriends query, which takes no variables. The runtime gets
 * the root selections from FriendshipRecommendedFriendsSelections and decodes the reply into
 * NgpFriendshipRecommendedFriendsData through FriendshipRecommendedFriendsDataAdapter. This is not
 * a data class, so two instances are equal only when they are the same object.
 */
package app.graphql

import app.graphql.adapter.FriendshipRecommendedFriendsDataAdapter
import app.graphql.ngp.FriendshipRecommendedFriendsSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpFriendshipRecommendedFriendsQuery : Query<NgpFriendshipRecommendedFriendsData> {
    override fun name() = "NgpFriendshipRecommendedFriends"

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = GraphQlRoots.rootType())
            .selections(selections = FriendshipRecommendedFriendsSelections.root)
            .build()
    }

    override fun adapter(): Adapter<NgpFriendshipRecommendedFriendsData> = FriendshipRecommendedFriendsDataAdapter.adapter.obj()
    /**
     * Always throws, so any query text must come from elsewhere; id() identifies the operation.
     */
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    override fun id() = "32b78a4e-057e-4964-b3aa-41f9406b360b"
    /**
     * Writes nothing, because the query has no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    companion object
}
