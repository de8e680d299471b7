package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import status.StatusCodes
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SdkAuthRepository
    :
    AuthRepository
{
    private var gameUserManager: GameUserManager? = null

    override fun loggedInsStatusFlow(): Flow<Boolean> =
        loggedInFlowLazy.value

    private val loggedInFlowLazy = lazy {
        createLoggedInFlow(this@SdkAuthRepository)
    }

    suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) return gameUserManager

        gameUserManager =
            NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.error(
                logTag,
                logPrefix
            )
        }
        return gameUserManager
    }

    override suspend fun fetchLoginConfig():
        AuthRepository.FetchLoginConfigResult
    {
        val gameUserManager = waitForGameUserManager()
            ?: return AuthRepository.FetchLoginConfigResult(StatusCodes.UNAVAILABLE, null)
        val loginConfigResult = gameUserManager.fetchLoginConfig()
        return AuthRepository.FetchLoginConfigResult(
            loginConfigResult.status,
            loginConfigResult.response
        )
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val gameUserManager = waitForGameUserManager() ?: return ProfilesResult(
            StatusCodes.UNAVAILABLE,
            emptyList(),
            null
        )
        return ProfilesResult(
            StatusCodes.OK,
            gameUserManager.allProfiles?.toList() ?: emptyList(),
            gameUserManager.currentProfile
        )
    }

    override suspend fun login(
        loginParams: LoginParams
    ): Status {
        val gameUserManager = waitForGameUserManager() ?: return StatusCodes.UNAVAILABLE
        return gameUserManager.login(loginParams).status
    }

    override suspend fun refreshProfiles(): Status {
        val gameUserManager = waitForGameUserManager()
            ?: return StatusCodes.UNAVAILABLE
        return gameUserManager.refreshProfiles()
    }

    override suspend fun selectProfile(
        profileId: String,
        profileName: String
    ): SelectProfileResult {
        val gameUserManager = waitForGameUserManager()
            ?: return SelectProfileResult(StatusCodes.UNAVAILABLE, null)
        val selectProfileResult =
            gameUserManager.selectProfile(profileId, profileName)
        return SelectProfileResult(
            selectProfileResult.status,
            gameUserManager.currentProfile
        )
    }

    companion object {
        private val logTag = decode("")
        private val logPrefix = decode("")

        private fun createLoggedInFlow(
            authRepository: SdkAuthRepository
        ): Flow<Boolean> =
            callbackFlow {
                val gameAuthCallback =
                    object :
                        GameUserManager
                            .AuthCallbackAdapter()
                    {
                        override fun onLoginComplete(
                            status: Status,
                            email: String?,
                            userId: String?
                        ) {
                            super.onLoginComplete(status, email, userId)
                            trySend(status.succeeded())
                        }

                        override fun onLogoutComplete(
                            status: Status,
                            id: String?
                        ) {
                            super.onLogoutComplete(status, id)
                            if (status.succeeded()) {
                                trySend(false)
                            }
                        }
                    }

                val gameUserManager = authRepository.waitForGameUserManager()

                gameUserManager?.addAuthCallback(gameAuthCallback)

                // Detach the callback once the collector goes away
                awaitClose {
                    unregisterCallback(
                        gameUserManager,
                        gameAuthCallback
                    )
                }
            }

        private fun unregisterCallback(
            gameUserManager: GameUserManager?,
            listener: GameUserManager.AuthCallback
        ) {
            Log.error(
                logTag,
                StringBuilder(logPrefix).append(
                    gameUserManager != null
                ).toString()
            )
            gameUserManager?.removeAuthCallback(listener)
        }

        private var xorKeyTable: CharArray? = null

        // XOR-decodes an obfuscated string against a lazily generated key table
        @JvmStatic
        fun decode(_s: String): String {
            val s = _s
            var i2 = 0
            var k = 3
            var xorKeys = xorKeyTable
            if (xorKeys == null) {
                xorKeys = CharArray(32767)
                while (i2 < 32767) {
                    k = ((k + (k xor i2)) + 56) % 63
                    xorKeys[i2] = k.toChar()
                    i2 += 1
                }
                xorKeyTable = xorKeys
            }
            val enc = CharArray(s.length)
            val value = s.toCharArray()
            for (i in value.indices) {
                enc[i] = (value[i].code xor xorKeys[i].code).toChar()
            }
            return String(enc)
        }
    }
}
