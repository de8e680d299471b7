/*
 * Defines a query with no variables that fetches the friendship invitations the player has
 * received. Apollo reads its id and name from the companion object, decodes the response through
 * the adapter into Data, and matches fields against the selections given by rootField. The
 * operation text is not available: document() throws, so only OPERATION_ID and OPERATION_NAME
 * identify the operation.
 */
package app.graphql

import app.graphql.adapter.NgpFriendshipInvitationsReceivedAdapter
import app.graphql.ngp.NgpFriendshipInvitationsReceivedSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpFriendshipInvitationsReceivedQuery : Query<NgpFriendshipInvitationsReceivedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so this writes nothing and leaves the writer untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = NgpFriendshipInvitationsReceivedAdapter.obj()

  /**
   * Builds the root field named data from the given type and from the invitation selections, which
   * define which response fields are read.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GraphQlRoots.LeaderboardDataAdapter.type
  ).selections(
    selections = NgpFriendshipInvitationsReceivedSelections.root
  ).build()

  /**
   * Only ngpFriendshipInvitationsReceived takes part in equals and hashCode, and it may be null.
   */
  data class Data(
    val ngpFriendshipInvitationsReceived: NgpFriendshipInvitationsReceived?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
       if (this === other) return true 
       if (other !is Data) return false 
       if (ngpFriendshipInvitationsReceived != other.ngpFriendshipInvitationsReceived) return false 
       return true 
    }

    override fun hashCode(): Int {
       var result = 0 
       // Starting from 0, the result is just the field's hash, or 0 when the field is null.
       result = 31 * result + (ngpFriendshipInvitationsReceived?.hashCode() ?: 0) 
       return result 
    }

    override fun toString(): String = "Data(ngpFriendshipInvitationsReceived=$ngpFriendshipInvitationsReceived)"
  }

  companion object {
    const val OPERATION_ID: String = "e235347a-d055-4fc6-bcf3-798e0d0759b9"

    /**
     * The getter always throws IllegalStateException via error(), so this property cannot yield a
     * string.
     */
    val OPERATION_DOCUMENT: String
      get() = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    val OPERATION_NAME: String = "NgpFriendshipInvitationsReceived"
  }
}
