/*
 * The outcome of a push-messaging call (Firebase setup, token request): a status (code, optional
 * message and cause) and, on success, a value.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode

class NgpResult<T> private constructor(private val status: Status, private val value: T?) {
    fun getStatus(): Status = status

    fun getValue(): T? = value

    class Status(private val code: StatusCode, private val message: String?, private val throwable: Throwable?) {
        fun getStatusCode(): StatusCode = code

        fun getMessage(): String? = message

        fun getThrowable(): Throwable? = throwable

        fun isSucceeded(): Boolean = code.isSuccess()

        fun isError(): Boolean = code.isError()
    }

    companion object {
        fun <T> success(value: T): NgpResult<T> = NgpResult(Status(StatusCode.OK, null, null), value)

        fun <T> failure(statusCode: StatusCode, errorMessage: String? = null, errorThrowable: Throwable? = null): NgpResult<T> =
            NgpResult(Status(statusCode, errorMessage, errorThrowable), null)
    }
}
