/*
 * What the API factories take from the SDK besides the user agent: the games logger that the
 * API implementations log through.
 */
package com.netflix.games.core

import com.netflix.games.logging.GamesLogger

class ServiceLocator(val logger: GamesLogger)
