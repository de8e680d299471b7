/*
 * Success result carrying the saved preferred game language as a string.
 */
package app.graphql

data class SavePreferredLanguageSuccess(val preferredLanguageForGame: String) {
  override fun toString(): String = "OnNGPPlayer_SavePreferredLanguageSuccess(" +
      "preferredLanguageForGame=$preferredLanguageForGame)"
}
