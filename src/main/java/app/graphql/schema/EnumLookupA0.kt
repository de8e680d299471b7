/*
 * Maps a raw string to the first EnumTypeB0 constant with that rawValue, else UNKNOWN__.
 */
package app.graphql.schema

public object EnumLookupA0 {
  public fun fromRawValue(rawValue: String): EnumTypeB0 = EnumTypeB0.values().firstOrNull { it.rawValue ==
      rawValue } ?: EnumTypeB0.UNKNOWN__
}
