/*
 * Builds a fixed Apollo selection tree for a block: one required "block" object whose nested
 * selections are a required "status" and an optional "createdAt" timestamp, exposed unchanged
 * through the public fields list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsEnd as Block
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart as BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeScalar

public object BlockFragment {

    /**
     * Declared before blockFields because object properties initialize in text order; if it came
     * later, blockFields would nest a null list.
     */
    private val detailFields: List<CompiledSelection> = buildList {
        add(CompiledField.Builder(name = "status",
            type = BlockStatus.type.notNull()).build())

        add(CompiledField.Builder(name = "createdAt",
            type = DateTimeScalar.type).build())
    }

    private val blockFields: List<CompiledSelection> = buildList {
        add(CompiledField.Builder(name = "block",
            type = Block.type.notNull()).selections(
                detailFields).build())
    }

    public val fields: List<CompiledSelection> = blockFields
}
