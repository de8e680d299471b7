/*
 * Declares the union PinotButton, whose eleven members are object types held by other classes in
 * this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GameSdkType {
    companion object {
        /**
         * The spread operator passes the array to UnionType as its vararg list of member object
         * types, in the order written.
         */
        val type: UnionType = UnionType(
            "PinotButton", *arrayOf(
                PlayerTransferInfo.type,
                Command.type,
                Profile.type,
                ProfileEventHandler.type,
                ButtonVariant.type,
                StatsException.type,
                ButtonOption.type,
                ButtonStyle.type,
                CpuMetricsCollector.type,
                InGameEvent.type,
                ButtonTreatment.type
            )
        )
    }
}
