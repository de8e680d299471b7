/*
 * Groups the inputs for each login workflow into one sealed hierarchy. Each subtype passes its own
 * auth type and its retry settings up to the base constructor. Native password login defaults to
 * one retry and OAuth2 login defaults to four; both start with a 200 ms delay. The fake variant
 * has no auth type and holds a prepared LoginResponse, and its retry values can be changed after
 * it is built.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.service.user.response.LoginResponse

/**
 * Holds parameters required for login with different workflow.
 *
 * @property authType indicates workflow which will be used to login
 * @property maxRetries maximum number of retries
 * @property retryDelayStartMilliseconds start delay in milliseconds before retrying
 */
sealed class LoginParams(
        val authType: AuthType?,
        open val maxRetries: Int,
        open val retryDelayStartMilliseconds: Long
) {

    /**
     * The overridden retry properties are also passed to the base, so reading them through
     * LoginParams or through this class gives the same value.
     */
    data class NativeLoginParams(
            val id: String,
            val password: String,
            val countryCode: String? = null,
            @JvmField val countryIsoCode: String? = null,
            @JvmField val isSmartLockLogin: Boolean = false,
            val recaptchaResponseTime: Int = 0,
            val recaptchaResponseToken: String? = null,
            val recaptchaError: String? = null,
            val profileIconSize: ProfileIconSize? = ProfileIconSize.SIZE_320,
            val autoProfileSelect: Boolean = false,
            val autoSetHandle: Boolean = false,
            override val maxRetries: Int = 1,
            override val retryDelayStartMilliseconds: Long = 200
    ) : LoginParams(AuthType.password, maxRetries, retryDelayStartMilliseconds)

    /**
     * Only the auth code, state and icon size are carried; the default of four retries is higher
     * than the native login's single retry.
     */
    data class OAuth2LoginParams(
            val authCode: String,
            val state: String,
            val profileIconSize: ProfileIconSize? = ProfileIconSize.SIZE_320,
            override val maxRetries: Int = 4,
            override val retryDelayStartMilliseconds: Long = 200
    ) : LoginParams(AuthType.oAuth2, maxRetries, retryDelayStartMilliseconds)

    /**
     * The constructor is protected, so only subclasses can create an instance; the base gets a
     * null auth type and zero retry values.
     */
    class FakeLoginParams protected constructor() : LoginParams(
            null, 0, 0
    ) {

        override var maxRetries: Int = 0
        override var retryDelayStartMilliseconds: Long = 0
        /**
         * equals, hashCode and toString all read this property, so they throw
         * UninitializedPropertyAccessException until it is assigned.
         */
        lateinit var response: LoginResponse

        /**
         * Equality uses only the two retry values and the response; the auth type is always null
         * and is not compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FakeLoginParams) return false
            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false
            return response == other.response
        }

        /**
         * Mixes the same three fields that equals compares, with a multiplier of 31 at each step,
         * so equal instances get equal hashes.
         */
        override fun hashCode(): Int =
                (maxRetries.hashCode() * 31 + retryDelayStartMilliseconds.hashCode()) * 31 + response.hashCode()

        override fun toString(): String =
                "FakeLoginParams(maxRetries=$maxRetries, retryDelayStartMilliseconds=$retryDelayStartMilliseconds, response=$response)"

        companion object {

            const val DEFAULT_MAX_RETRIES = 8
        }
    }
}
