/*
 * Other names under which the gaming websocket access token selections type their fields: the
 * result union (NGPCreateGamingWebSocketAccessTokenOutcome, described by KidsMode) and the failure
 * reason enum (NGPCreateGamingWebSocketAccessTokenReason, described by DeviceLocale).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias GamingWebSocketAccessTokenResult = KidsMode
typealias GamingWebSocketAccessTokenFailureReason = DeviceLocale
