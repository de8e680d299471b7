/*
 * Query for the welcome screen's billboard (PinotWelcomeBillboard): the game it shows, with its
 * ids and artwork, and the request id that tracks the reply. It declares no variables. Its
 * selections and reply adapter are PinotWelcomeBillboardSelections and
 * PinotWelcomeBillboardQueryResponseAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotWelcomeBillboardQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PinotWelcomeBillboardSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class PinotWelcomeBillboardQuery : Query<PinotWelcomeBillboardQuery.Data> {
    override fun document(): String =
        "query PinotWelcomeBillboard { welcomeBillboard { game { gameId entityId artwork { url imageKey } } } tracking { requestId } }"

    override fun id(): String = name()

    override fun name(): String = "PinotWelcomeBillboard"

    /** The query declares no variables. */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {}

    override fun adapter(): Adapter<Data> = PinotWelcomeBillboardQueryResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(PinotWelcomeBillboardSelections.root)
        .build()

    data class Data(val welcomeBillboard: WelcomeBillboard?, val tracking: Tracking?) : Query.Data

    data class WelcomeBillboard(val game: Game?)

    data class Game(val gameId: Int, val entityId: String?, val artwork: Artwork?)

    data class Artwork(val url: String?, val imageKey: String?)

    data class Tracking(val requestId: String?)
}
