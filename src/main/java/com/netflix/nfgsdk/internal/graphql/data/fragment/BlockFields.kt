/*
 * Fragment data wrapping one required block, which holds a status and an optional untyped
 * createdAt.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart

data class BlockFields(
  val block: Block
) : Fragment.Data {
  data class Block(
    val status: SocialListFriendsStart,
    val createdAt: Any?
  )
}
