/*
 * Maps a raw string to the first ProfileIconSize constant with that rawValue, else UNKNOWN__.
 */
package app.graphql.schema

public object EnumLookupBt {
  public fun fromRawValue(rawValue: String): ProfileIconSize = ProfileIconSize.values().firstOrNull {
      it.rawValue == rawValue } ?: ProfileIconSize.UNKNOWN__
}
