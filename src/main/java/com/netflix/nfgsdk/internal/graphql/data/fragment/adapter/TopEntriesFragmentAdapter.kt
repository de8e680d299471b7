/*
 * Reads and writes the leaderboardEntries fragment of a topEntries object, through the fragment
 * reader that the built leaderboard queries share (LeaderboardFragments).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.adapter

import com.netflix.nfgsdk.internal.graphql.data.adapter.FieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardFragments
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

object TopEntriesFragmentAdapter : FieldsAdapter<LeaderboardEntries>(LeaderboardFragments::entries, LeaderboardFragments::write)
