/*
 * Carries the identity, device, player and flag values that a crash reporter is set up with. Its
 * companion builds one shared key table on the first unscrambleString call and reuses it on every
 * later call.
 */
package com.netflix.games.performance.crashreporting

data class CrashReporterConfig(
  val projectId: String,
  val applicationId: String,
  val applicationVersion: String?,
  val applicationBuildVersion: String?,
  val deviceModel: String?,
  val deviceOSVersion: String,
  val playerId: String?,
  val applicationIsInForeground: Boolean,
  val isAttachmentEnabled: Boolean,
  val shouldScrubData: Boolean
) {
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
            // Each entry depends on the previous p, and the modulo keeps it in 0..62. For i=0,
            // (3+(3 xor 0)+80)%63 gives 23.
            p  = (p + (p xor i) + 80) % 63

            this[i] = p.toChar()
          }
        }
      }
      val table = xorKeyTable!!
      // enc starts as zeros, so each output char is just ch xor table[idx]. Running the result
      // through again restores the input.
      return CharArray(str.length).let { enc ->
        str.toCharArray().forEachIndexed { idx, ch -> enc[idx] = (enc[idx].code + (ch.code xor table[idx].code)).toChar() }

        String(enc)
      }
    }
  }
}
