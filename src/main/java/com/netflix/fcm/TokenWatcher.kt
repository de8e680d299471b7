/*
 * Registers the latest token, permission flag and login state once they have stopped changing for
 * two seconds. On collection the token input starts with a fresh request and the login input with
 * the user agent's current state; the permission state already holds a value.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.TokenRegistrar
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.userStatusFlow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

class TokenWatcher(
    private val tokenFlow: MutableStateFlow<String?>,
    private val permissionFlow: MutableStateFlow<Boolean>,
    private val agent: UserAgent,
    private val owner: MessagingOnboardingAgent,
    private val sink: TokenRegistrar,
) {
    suspend fun run() {
        val tokens = tokenFlow
            .onStart {
                TokenFlow(
                    owner = owner,
                )
                    .emitTo(this)
            }
            .filterNotNull()

        val loginStates = userStatusFlow(agent)
            .onStart {
                LoginStateEmitter(
                    agent = agent,
                )
                    .emitTo(this)
            }

        // Nothing is emitted until all three inputs have a value; equal consecutive triples are
        // dropped, and debounce keeps only the last of a burst, so changes 1 second apart produce
        // one registration 2 seconds after the later one.
        combineTransform(
            flow = tokens,
            flow2 = permissionFlow,
            flow3 = loginStates,
            transform = { token, permission, loggedIn ->
                TokenCombiner()
                    .emitTo(this,token,permission,loggedIn)
            },
        )
            .distinctUntilChanged()
            .debounce(2.seconds.inWholeMilliseconds)
            .collect(
                TokenSink(
                    sink = sink,
                ),
            )
    }
}
