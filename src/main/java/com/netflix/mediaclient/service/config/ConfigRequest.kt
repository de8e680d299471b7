/*
 * What asks for a fresh SDK config: the agent's start, a login or a profile change. A refresh
 * request names its source, which the fetch logs.
 */
package com.netflix.mediaclient.service.config

enum class ConfigFetchSource {
    Start,
    Login,
    ProfileChange;

    fun label(): String = name
}

typealias ConfigRequest = ConfigFetchSource
