/*
 * Pairs a status with an optional payload so one return value carries either a result or a
 * failure. success attaches an OK status, while every failure factory leaves data null and puts
 * the code, optional message and cause into the status.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus

/**
 * A wrapper class that provides a NetflixStatus along with an optional data to be used by return
 * values.
 */
internal data class StatusWithData<T>(val status: NetflixStatus, val data: T?) {

  override fun toString(): String = "NetflixStatusWithData(status=$status, data=$data)"

  companion object {
    /**
     * When T is nullable, data may be null here and the status is still OK.
     */
    fun <T> success(data: T): StatusWithData<T> {
      return StatusWithData(NetflixStatus(StatusCode.OK), data)
    }

    fun <T> failure(code: StatusCode, message: String? = null): StatusWithData<T> {
      return StatusWithData<T>(NetflixStatus(code).apply { setStatusMessage(message) }, null)
    }

    fun <T> failureWithCause(code: StatusCode, message: String?, cause: Throwable?): StatusWithData<T> {
      return StatusWithData<T>(
        NetflixStatus(code).apply {
          setStatusMessage(message)
          setCause(cause)
        }, null)
    }
  }
}
