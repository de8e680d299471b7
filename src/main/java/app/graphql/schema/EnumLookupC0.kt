/*
 * Maps a raw string to the first EnumTypeD0 constant with that rawValue, else UNKNOWN__.
 */
package app.graphql.schema

public object EnumLookupC0 {
  public fun fromRawValue(rawValue: String): EnumTypeD0 = EnumTypeD0.values().firstOrNull { it.rawValue ==
      rawValue } ?: EnumTypeD0.UNKNOWN__
}
