/*
 * Checks that JsonCriteria equality depends on the keys of the JSON, not only on the values nested
 * under them.
 */
package app.events

import com.netflix.games.testing.SdkTestRunner
import org.json.JSONObject
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class JsonCriteriaTest {
    @Test
    fun sameNestedValueUnderAnotherKeyIsAnotherCriteria() {
        val scores = JsonCriteria(JSONObject("""{"scores":{"level":3}}"""))
        val badges = JsonCriteria(JSONObject("""{"badges":{"level":3}}"""))
        // Both hold {"level":3}, under different top-level keys.
        assertNotEquals(scores, badges)
    }
}
