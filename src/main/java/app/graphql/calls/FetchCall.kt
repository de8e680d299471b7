package app.graphql.calls

import app.graphql.CurrentPlatformGame
import app.graphql.NgpCurrentPlatformGameQuery
import app.graphql3.GraphQlRepository

/**
 * Fetches the current platform game (its release status, sunset and game) through the Apollo 3
 * repository; a response with errors throws, as the callers catch.
 */
class FetchCall(private val repository: GraphQlRepository) {
  suspend fun fetch(): CurrentPlatformGame? =
      repository.query(NgpCurrentPlatformGameQuery(), null, null).dataAssertNoErrors.ngpCurrentPlatformGame
}
