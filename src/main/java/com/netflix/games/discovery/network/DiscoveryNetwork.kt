/*
 * Defines the outcomes of a discovery page fetch and a section fetch as two sealed pairs. Success
 * carries the loaded page or section and fixes its status to OK. Failure carries a caller-given
 * status, an optional message and an optional page or section, so callers can match exhaustively.
 */
package com.netflix.games.discovery.network

import achievements3.PinotDefaultGamesSdkPageFragment
import achievements3.Section
import result.ResultStatus

interface DiscoveryNetwork {
    sealed interface DiscoveryPageResult {
        data class Success(val page: PinotDefaultGamesSdkPageFragment) : DiscoveryPageResult {
            /**
             * Declared in the body, so status is left out of the generated equals, hashCode,
             * toString and copy.
             */
            val status: ResultStatus = ResultStatus.OK
        }

        data class Failure(
            val status: ResultStatus,
            val errorMessage: String? = null,
            val page: PinotDefaultGamesSdkPageFragment? = null,
        ) : DiscoveryPageResult
    }

    sealed interface DiscoverySectionResult {
        data class Success(val section: Section) : DiscoverySectionResult {
            val status: ResultStatus = ResultStatus.OK
        }

        data class Failure(
            val status: ResultStatus,
            val errorMessage: String? = null,
            val section: Section? = null,
        ) : DiscoverySectionResult
    }
}
