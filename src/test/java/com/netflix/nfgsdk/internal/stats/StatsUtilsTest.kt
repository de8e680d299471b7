package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatItem
import com.netflix.games.testing.SdkTestRunner
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class StatsUtilsTest {
    /** A stat is stamped with the clock time, which a reboot keeps, and seven hours on it is out of its window. */
    @Test
    fun statTimesAreClockTimes() {
        val stat = StatsUtils.toStat(StatItem("wins", 3), "profile")
        assertTrue(Math.abs(stat.timestamp - System.currentTimeMillis()) < TimeUnit.MINUTES.toMillis(1))
        val syncedSevenHoursAgo = stat.copy(firstSyncTimestamp = stat.timestamp - TimeUnit.HOURS.toMillis(7))
        assertFalse(StatsUtils.isWithinWindow(syncedSevenHoursAgo))
    }
}
