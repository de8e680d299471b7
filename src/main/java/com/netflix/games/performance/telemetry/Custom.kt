/*
 * Defines an in-game event with a caller-chosen name and a data string. Its companion keeps the
 * same lazily built XOR table helper, but uses offset 32 in the recurrence, so its table differs
 * from the other classes' tables.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.events.InGameEvent

class Custom(name: String, val data: String) : InGameEvent(name) {
  companion object {
    @JvmField
    var xorKeyTable: CharArray? = null

    // XORs each character with a lazily generated key table
    @JvmStatic
    fun unscrambleString(str: String): String {
      var p = 3
      if (xorKeyTable == null) {
        xorKeyTable = CharArray(32767).apply {
          for (i in indices) {
            // For i=0, (3+(3 xor 0)+32)%63 gives 38.
            p  = (p + (p xor i) + 32) % 63

            this[i] = p.toChar()
          }
        }
      }
      val table = xorKeyTable!!
      return CharArray(str.length).let { enc ->
        str.toCharArray().forEachIndexed { idx, ch -> enc[idx] = (enc[idx].code + (ch.code xor table[idx].code)).toChar() }

        String(enc)
      }
    }
  }
}
