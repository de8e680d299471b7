/*
 * Exposes the schema object type NGPAndroidSdkConfig, declared with no interfaces, as a companion
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Tracked {
  companion object{
    val type: ObjectType = ObjectType.Builder("NGPAndroidSdkConfig")
      .build()
  }
}
