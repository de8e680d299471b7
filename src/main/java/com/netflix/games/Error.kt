/*
 * The failure that a NetflixResult carries: one of the ErrorCodes values and an optional message.
 */
package com.netflix.games

import api.ApiDescriptor

@ApiDescriptor
data class Error @JvmOverloads constructor(val code: Int, val message: String? = null)
