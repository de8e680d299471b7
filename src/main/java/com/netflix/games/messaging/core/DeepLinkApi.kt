/*
 * Declares the public deep-link contract: creating a shareable link URL from a DeepLinkConfig and
 * fetching a link's DeepLinkContext, both as suspend calls returning NetflixResult, plus a
 * deprecated synchronous resolver that carries a replacement hint. DeepLinkError is a sealed set
 * of error kinds, so a when over it can be exhaustive.
 */
package com.netflix.games.messaging.core

import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext

import java.net.URL

/** Creates deep links and retrieves their context. */
interface DeepLinkApi {

    /**
     * Retrieves the context of a shareable deep link.
     *
     * @param linkId Identifies the deep link whose context the call is requesting.
     * @return [NetflixResult] indicating the result of the request.
     */
    suspend fun getDeepLinkContext(linkId: String): NetflixResult<DeepLinkContext>

    @Deprecated(
        message = "Replace with createDeepLink and getDeepLinkContext.",
        replaceWith = ReplaceWith("getDeepLinkContext")
    )
    /**
     * Returns an untyped Any; the Deprecated annotation points IDE replacement at
     * getDeepLinkContext.
     */
    fun resolveDeepLink(link: String, option: Boolean): Any

    suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>

    /** Recognizable deep link errors. */
    sealed interface DeepLinkError {

        /**
         * Indicates that the provided URL was not formatted correctly.
         *
         * @property url Malformed URL.
         */
        class MalformedUrl(@JvmField val url: String) : DeepLinkError {
            /**
             * Equality rests on the url string alone, matching hashCode below so equal instances
             * hash alike in sets and maps.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MalformedUrl) return false

                if (url != other.url) return false

                return true
            }

            override fun hashCode(): Int = url.hashCode()
            override fun toString(): String = "MalformedUrl(url=$url)"
        }

        /**
         * Indicates a system failure.
         *
         * @property throwable System error that caused the failure.
         */
        class SystemError(@JvmField val throwable: Throwable) : DeepLinkError {
            /**
             * Two SystemErrors are equal only when their throwables are equal, which for Throwable
             * means the same instance unless a subclass overrides equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SystemError) return false

                if (throwable != other.throwable) return false

                return true
            }

            override fun hashCode(): Int = throwable.hashCode()
            override fun toString(): String = "System(throwable=$throwable)"
        }
    }
}
