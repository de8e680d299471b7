/*
 * Checks that two NameIndexKeys with a null name and the same index are equal.
 */
package msl.token

import org.junit.Assert.assertEquals
import org.junit.Test

class NameIndexKeyTest {
    @Test
    fun twoUnnamedKeysWithTheSameIndexAreEqual() {
        assertEquals(NameIndexKey(null, 1), NameIndexKey(null, 1))
    }
}
