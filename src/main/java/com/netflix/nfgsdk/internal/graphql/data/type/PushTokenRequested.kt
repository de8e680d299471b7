package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushTokenRequested {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLimits").build()
    }
}
