/*
 * Pairs a status with optional credentials and an optional message, and renders them in toString
 * between three decoded text pieces ending in ')'. Those pieces are set once by the companion's
 * init.
 */
package auth.signin

import com.netflix.mediaclient.android.app.Status

data class LoginState(
    val status: Status,
    val credentials: Credentials?,
    val message: String? = null
) {

    /**
     * Nulls are appended as the text "null", since StringBuilder.append renders null that way.
     */
    override fun toString(): String =
        StringBuilder(prefix).append(status).append(firstSeparator).append(credentials).append(secondSeparator)
            .append(message).append(')').toString()

    companion object {
        private lateinit var prefix: String
        private lateinit var firstSeparator: String
        private lateinit var secondSeparator: String

        init {
            initStrings(false)
        }

        // Passing true repeats the assignments; the values do not change.
        fun initStrings(twice: Boolean) {
            if (twice) initStrings(false)
            prefix = Credentials.decode("")
            firstSeparator = Credentials.decode("")
            secondSeparator = Credentials.decode("")
        }
    }
}
