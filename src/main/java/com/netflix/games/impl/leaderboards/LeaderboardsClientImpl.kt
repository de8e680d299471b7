/*
 * Adapts LeaderboardsBridge to the public LeaderboardsApi. Each public call passes its arguments
 * to the matching bridge method along with a lambda. When the bridge answers, a private deliver
 * method turns the bridge result into a NetflixResult and hands it to the caller's Callback. A
 * result carries data only when the status is OK and the payload is present. Otherwise it carries
 * the status's integer code, so an OK status with no payload reports code 0 as an error.
 */
package com.netflix.games.impl.leaderboards

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.LogSink
import com.netflix.games.logging.Loggable
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class LeaderboardsClientImpl internal constructor(
    private val bridge: LeaderboardsBridge,
    override val logger: LogSink,
    override val tag: String = "LeaderboardsClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : LeaderboardsApi, Loggable, CoroutineScope {
    /**
     * It has no members of its own and only gives extension functions a receiver to target.
     */
    companion object;

    override fun getLeaderboardInfo(
        id: String,

        option: LeaderboardOption,

        callback: Callback<LeaderboardInfo>
    ) = bridge.getLeaderboardInfo(id, option) {
        deliverInfo(
            callback,

            it
        )
    }

    private fun deliverInfo(
        callback: Callback<LeaderboardInfo>,

        result: LeaderboardsBridge.InfoResult
    ) = callback.onResult(
        result.info?.takeIf {
            // Example: status ERROR_NETWORK with info present still yields withError(-7).
            result.status == ResultCode.OK
        }?.let {
            // name is asserted non-null here. If an OK result has a null name, a
            // NullPointerException is thrown inside the bridge's callback and the caller's
            // callback is never invoked.
            NetflixResult.withData(
                LeaderboardInfo(
                    it.name!!,
                    it.entryCount
                )
            )
        } ?: NetflixResult.withError(result.status.code)
    )

    override fun getTopLeaderboardEntries(
        id: String,
        count: Int,

        option: LeaderboardOption,

        callback: Callback<LeaderboardPage>
    ) = bridge.getTopLeaderboardEntries(id, count, option) {
        deliverPage(
            callback,

            it
        )
    }

    /**
     * The top, more and player-centric deliverers are identical, and all three convert through
     * toPage.
     */
    private fun deliverPage(
        callback: Callback<LeaderboardPage>,

        page: LeaderboardsBridge.PageResult
    ) = callback.onResult(page.toPage())

    override fun getMoreLeaderboardEntries(
        id: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,

        option: LeaderboardOption,

        callback: Callback<LeaderboardPage>
    ) = bridge.getMoreLeaderboardEntries(
        id,
        cursor,
        count,
        direction,
        option
    ) {
        deliverMorePage(
            callback,

            it
        )
    }

    private fun deliverMorePage(
        callback: Callback<LeaderboardPage>,

        page: LeaderboardsBridge.PageResult
    ) = callback.onResult(page.toPage())

    override fun getPlayerLeaderboardEntry(
        id: String,

        option: LeaderboardOption,

        callback: Callback<LeaderboardEntry>
    ) = bridge.getPlayerLeaderboardEntry(id, option) {
        deliverEntry(
            callback,

            it
        )
    }

    private fun deliverEntry(
        callback: Callback<LeaderboardEntry>,

        result: LeaderboardsBridge.EntryResult
    ) = callback.onResult(
        result.entry?.takeIf {
            // Example: status OK with a null entry gives withError(0), because the elvis branch
            // falls back to the status code.
            result.status == ResultCode.OK
        }?.let {
            with(it) {
                // Position, rank, score and profile are copied field by field from the bridge's
                // entry data.
                NetflixResult.withData(LeaderboardEntry(position, rank, score, profile))
            }
        } ?: NetflixResult.withError(result.status.code)
    )

    override fun getPlayerCentricLeaderboardEntries(
        id: String,
        count: Int,

        option: LeaderboardOption,

        callback: Callback<LeaderboardPage>
    ) = bridge.getPlayerCentricLeaderboardEntries(id, count, option) {
        deliverCenteredPage(
            callback,

            it
        )
    }

    private fun deliverCenteredPage(
        callback: Callback<LeaderboardPage>,

        page: LeaderboardsBridge.PageResult
    ) = callback.onResult(page.toPage())

    /**
     * Loggable output uses the tag given at construction, which defaults to
     * "LeaderboardsClientImpl".
     */
    fun logTag(): String = tag

    // An error result unless the status is OK and a page came back
    private fun LeaderboardsBridge.PageResult.toPage() = page?.takeIf {
        status == ResultCode.OK
    }?.let { page ->
        NetflixResult.withData(
            page.entries!!.map {
                LeaderboardEntry(
                    it.position,
                    it.rank,
                    it.score,
                    it.profile
                )
            }.let { entries ->
                LeaderboardPage(
                    entries,
                    page.previousCursor,
                    page.nextCursor,
                )
            }
        )
    } ?: NetflixResult.withError(status.code)
}
