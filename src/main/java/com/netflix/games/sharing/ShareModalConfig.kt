/*
 * What a game asks the share sheet to show: the message and the link that go with it.
 */
package com.netflix.games.sharing

data class ShareModalConfig(
    val message: String,
    val url: String,
)
