/*
 * Holds a response object's __typename together with its entity connection.
 */
package achievements3

internal data class Entities(
  val __typename: String,
  val pinotEntityConnection: PinotEntityConnection,
)
