/*
 * Priority at which a GraphQL request waits in the SDK's request queue; the client sends it in the
 * X-Netflix-Internal-Volley-Priority header.
 */
package com.netflix.mediaclient.net.graphql.request.model

enum class RequestPriority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE,
}
