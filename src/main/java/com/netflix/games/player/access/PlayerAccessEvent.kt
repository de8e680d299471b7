/*
 * Pairs the current and previous player access info and classifies the transition between them.
 * The companion carries the same lazily built XOR table helper as the other classes.
 */
package com.netflix.games.player.access

data class PlayerAccessEvent(val current: PlayerAccessInfo?, val previous: PlayerAccessInfo?) {
  fun eventType(): PlayerAccessEventType {
    // This is checked first, so when both values are null the result is ACCESS_LOST.
    return if (current == null) {
      PlayerAccessEventType.ACCESS_LOST
    } else if (previous == null) {
      PlayerAccessEventType.ACCESS_GAINED
    } else {
      PlayerAccessEventType.PLAYER_SWITCHED
    }
  }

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
            // For i=0, (3+(3 xor 0)+40)%63 gives 46.
            p  = (p + (p xor i) + 40) % 63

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
