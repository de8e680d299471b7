/*
 * Fetches the localized Netflix Games logo that the settings menu shows: the artwork of the first
 * global asset that the games SDK menu page (PinotGamesSdkMenuPageNewQuery) carries.
 */
package com.netflix.nfgsdk.internal.logo

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.impl.EventSenderFactory

class LocalizedLogoFetcher(private val client: GraphQLClient) {

    /** The logo's URL; null when the page carries none. A failed request throws. */
    suspend fun fetchLogoUrl(): String? {
        val artwork = EventSenderFactory.gameBillboardLargeArtworkParams()
        val query = PinotGamesSdkMenuPageNewQuery(
            PinotGamesSdkHomeRequestOptionsInput(Optional.Absent, MenuSettingType.DISCOVERY_HOME_POST_PLAY.path),
            null,
            artwork,
            artwork,
        )
        return client.query(query).data?.globalAssets?.firstOrNull()?.artwork?.url
    }
}
