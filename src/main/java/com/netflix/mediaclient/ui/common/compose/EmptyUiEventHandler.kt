package com.netflix.mediaclient.ui.common.compose

class EmptyUiEventHandler : UiEventHandler {
  override fun onUiEvent(uiEvent: UiEvent) {
    // no-op
  }

  companion object {
    /** Key table used by [decode], built on first use. */
    @JvmField
    var table: CharArray? = null

    /** Decodes an encoded string literal by xoring it with the key table. */
    @JvmStatic
    fun decode(encoded: String): String {
      var key = 3
      if (table == null) {
        val newTable = CharArray(32767)
        table = newTable
        for (index in 0 until 32767) {
          key = (key + (key xor index) + 60) % 63
          newTable[index] = key.toChar()
        }
      }
      val keys = table!!
      val decoded = CharArray(encoded.length)
      val chars = encoded.toCharArray()
      for (index in 0 until encoded.length) {
        decoded[index] = (chars[index].code xor keys[index].code).toChar()
      }
      return String(decoded)
    }

    @JvmStatic
    fun decryptString(encoded: String): String = decode(encoded)
  }
}
