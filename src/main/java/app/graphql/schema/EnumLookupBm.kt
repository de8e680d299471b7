/*
 * Maps a raw string to the first EnumTypeCm constant with that rawValue, else UNKNOWN__.
 */
package app.graphql.schema

public object EnumLookupBm {
  public fun fromRawValue(rawValue: String): EnumTypeCm = EnumTypeCm.values().firstOrNull { it.rawValue ==
      rawValue } ?: EnumTypeCm.UNKNOWN__
}
