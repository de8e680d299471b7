/*
 * Error variant holding an optional description, plus a static helper that maps a string character
 * by character through a shared, lazily filled XOR table.
 */
package app.graphql

data class OnNgpVendPlayerAuthorizationCodeError(
  public val description: String?,
) {
  override fun toString(): String = "OnNGPVendPlayerAuthorizationCodeError(description=$description)"

  companion object {
    /**
     * Shared by every decode call and null until the first call fills it. Because it is public and
     * mutable, setting it back to null makes the next call rebuild it.
     */
    @JvmField
    var xorTable: CharArray? = null

    /**
     * Decodes a string by XOR-ing each character with a lazily built table.
     */
    @JvmStatic
    fun decode(s: String): String {
      var seed = 3
      if (xorTable == null) {
        // Each entry falls in 0..62, because the seed never goes negative and is reduced modulo
        // 63.
        xorTable = CharArray(32767)
        for (index in 0 until 32767) {
          seed = (seed + (seed xor index) + 68) % 63
          xorTable!![index] = seed.toChar()
        }
      }
      val result = CharArray(s.length)
      val source = s.toCharArray()
      // The input must be no longer than the 32767-entry table, or the table lookup throws.
      for (index in 0 until s.length) {
        result[index] = (result[index].code + (source[index].code xor xorTable!![index].code)).toChar()
      }
      return String(result)
    }
  }
}
