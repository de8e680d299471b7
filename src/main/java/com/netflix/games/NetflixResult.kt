/*
 * What every SDK call hands back to the game: the data on success, or an Error with the code and
 * message of the failure. A result counts as failed whenever its error is set.
 */
package com.netflix.games

import api.ApiDescriptor

@ApiDescriptor
data class NetflixResult<T>(val data: T?, val error: Error?) {
    companion object {
        @JvmStatic
        fun <T> withData(data: T?): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        fun <T> withError(error: Error): NetflixResult<T> = NetflixResult(null, error)

        @JvmStatic
        @JvmOverloads
        fun <T> withError(code: Int, message: String? = null): NetflixResult<T> =
            NetflixResult(null, Error(code, message))
    }
}
