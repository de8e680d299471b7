/*
 * Declares the union type of the WebSocket-token mutation's result and its two member object
 * types. The union is built from the members' companion types. The members' type names must match
 * the type conditions of the fragments that select on them.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

/**
 * The GraphQL union NGPCreateGamingWebSocketAccessTokenResult and its two members.
 */
class NgpCreateGamingWebSocketAccessTokenSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPCreateGamingWebSocketAccessTokenSuccess").build()
  }
}

class NgpCreateGamingWebSocketAccessTokenFailure {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPCreateGamingWebSocketAccessTokenFailure").build()
  }
}

class NgpCreateGamingWebSocketAccessTokenResult {
  companion object {
    /**
     * The members are passed in this order, with success first and failure second.
     */
    val type: UnionType = UnionType("NGPCreateGamingWebSocketAccessTokenResult",
        NgpCreateGamingWebSocketAccessTokenSuccess.type, NgpCreateGamingWebSocketAccessTokenFailure.type)
  }
}
