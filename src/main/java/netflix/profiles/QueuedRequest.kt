/*
 * Holds a language value paired with a profile GUID as one record.
 */
package netflix.profiles

data class QueuedRequest(
    val languageSetTo: String,
    val profileGuid: String
)
