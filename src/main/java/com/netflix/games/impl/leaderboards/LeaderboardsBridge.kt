/*
 * Describes the asynchronous lower layer that answers leaderboard requests. Each request takes a
 * leaderboard id, an option and a single-method callback. It answers with a result object that
 * pairs a ResultCode with a nullable payload and a nullable string value. All page queries share
 * PageCallback. getMoreLeaderboardEntries continues from a cursor, such as the previous or next
 * cursor of an earlier page, in the given direction.
 */
package com.netflix.games.impl.leaderboards

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption

internal interface LeaderboardsBridge {


  fun interface PageCallback {
    fun onResult(leaderboardEntriesResult: PageResult)
  }

  fun interface EntryCallback {
    fun onResult(leaderboardEntryResult: EntryResult)
  }

  fun interface InfoCallback {
    fun onResult(leaderboardInfoResult: InfoResult)
  }

  /**
   * status is a JvmField, so Java callers read it as a plain field, while value is reached through
   * a getter.
   */
  abstract class BaseResult(@JvmField val status: ResultCode,
                            val value: String?)

  class PageResult(
                    @JvmField val page: LeaderboardPageData?,
                    status: ResultCode,

                    value: String?
  ) : BaseResult(
      status,
      value
  )

  class EntryResult(
                     @JvmField val entry: LeaderboardEntryData?,
                     status: ResultCode,

                     value: String?
  ) : BaseResult(
      status,
      value
  )

  class InfoResult(
                    @JvmField val info: LeaderboardInfoData?,
                    status: ResultCode,

                    value: String?
  ) : BaseResult(
      status,
      value
  )

  fun getLeaderboardInfo(
      id: String,

      option: LeaderboardOption,

      callback: InfoCallback
  )

  fun getTopLeaderboardEntries(
      id: String,
      count: Int,

      option: LeaderboardOption,

      callback: PageCallback
  )

  fun getPlayerCentricLeaderboardEntries(
      id: String,
      count: Int,

      option: LeaderboardOption,

      callback: PageCallback
  )

  fun getPlayerLeaderboardEntry(
      id: String,

      option: LeaderboardOption,

      callback: EntryCallback
  )

  fun getMoreLeaderboardEntries(
      id: String,
      cursor: String,
      count: Int,
      direction: FetchDirection,

      option: LeaderboardOption,

      callback: PageCallback
  )
}
