/*
 * The SDK config fetched since the last latestAndReset call; config is null when none arrived.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery

data class SdkConfigUpdate(val config: SdkConfigQuery.NgpSdkConfig?)
