/*
 * The outcome of a discovery network request (DiscoveryNetwork's page and section results): OK, or
 * why no data came back.
 */
package result

enum class ResultStatus {
    OK,
    ERROR_NO_DATA,
    ERROR_NETWORK,
    ERROR_INTERNAL,
}
