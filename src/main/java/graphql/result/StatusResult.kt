/*
 * A ResultInfo carrying only a status code and an optional message, with null name and value.
 * GraphQLFetcher returns it for every failure and unexpected response. Equality and hashing use
 * status and message. Its formatting strings are set at class load through
 * DataResult.decryptString.
 */
package graphql.result

import com.netflix.mediaclient.StatusCode

class StatusResult(private val status: StatusCode, private val message: String?) : ResultInfo {

    override fun getStatus(): StatusCode {
        return status
    }

    override fun getName(): String? {
        return null
    }

    override fun getValue(): String? {
        return null
    }

    override fun toString(): String {
        // The output is separator, status, prefix, message and ')', so the field order differs
        // from DataResult. A null message prints as "null".
        return StringBuilder(separator)
            .append(status)
            .append(prefix)
            .append(message)
            .append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusResult) return false

        if (status != other.status) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()

        // A null message contributes 0, so two results with the same status and no message hash
        // alike, as equals requires.
        result = result * 31 + (message?.hashCode() ?: 0)
        return result
    }

    companion object {
        private lateinit var prefix: String

        private lateinit var separator: String

        private lateinit var parameterName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinitialize: Boolean) {
            // With true, the assignments run once through the nested call and then once more
            // below.
            if (reinitialize) {
                initStrings(false)
            }
            StatusResult.prefix = DataResult.decryptString("")
            StatusResult.parameterName = DataResult.decryptString("")
            StatusResult.separator = DataResult.decryptString("")
        }
    }
}
