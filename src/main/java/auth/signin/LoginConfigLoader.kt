/*
 * Runs one login-configuration GraphQL query through the poller's repository and passes the
 * response data to the poller. On any exception it picks a network or bad-response status code and
 * logs the failure as a SignedInFailedWithErrors event with password auth type. It then reports
 * that status to the poller's listener. Success reaches the listener only through the poller's
 * handleConfig, not from this class.
 */
package auth.signin

import app.graphql.LoginConfigurationQuery
import app.lifecycle.StatusMessageError
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

/**
 * Reads only repository, handleConfig and listener from the poller.
 */
internal class LoginConfigLoader(private val presenter: LoginConfigPoller) {
    suspend fun load() {
        try {
            val logQuery = LoginConfigurationQuery()
            val response = presenter.repository.query(logQuery)
            // Exceptions thrown inside handleConfig are also caught below and reported as a
            // failure.
            presenter.handleConfig(response.data)
        } catch (e: Exception) {
            Log.error(tag, errorPrefix + e.localizedMessage)
            // Only ApolloNetworkException maps to NETWORK_ERROR; parse errors, GraphQL errors and
            // any other exception all become NGP_LOGIN_CONFIG_BAD_RESPONSE.
            val code =
                if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE
                }
            val status: Status = StatusMessageError(code)
            Log.error(tag, statusPrefix + status)
            // ErrorDetails gets the numeric code first and its name second.
            Logger.INSTANCE.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        status.statusCode.value.toString(),
                        status.statusCode.name,
                        null,
                        null,
                        null
                    ),
                    AuthType.password
                )
            )
            // The listener hears only from the failure path here.
            presenter.listener.onResult(status)
        }
    }

    companion object {
        private lateinit var tag: String
        private lateinit var errorPrefix: String
        private lateinit var statusPrefix: String

        init {
            initStrings(false)
        }

        /**
         * The three log strings are decoded once when the companion loads, so the first use of
         * this class also builds Credentials' shared table.
         */
        fun initStrings(twice: Boolean) {
            if (twice) initStrings(false)
            tag = Credentials.decode("")
            errorPrefix = Credentials.decode("")
            statusPrefix = Credentials.decode("")
        }
    }
}
