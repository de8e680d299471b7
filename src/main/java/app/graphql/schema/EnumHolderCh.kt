/*
 * Returns EnumTypeDh's schema type and maps a raw string to its matching constant, else UNKNOWN__.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.EnumType

public object EnumHolderCh {
  public fun getEnumType(): EnumType = EnumTypeDh.type

  public fun fromRawValue(rawValue: String): EnumTypeDh = EnumTypeDh.values().firstOrNull {
      it.rawValue == rawValue } ?: EnumTypeDh.UNKNOWN__
}
