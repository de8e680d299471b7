/*
 * Returns EnumTypeDe's schema type and maps a raw string to its matching constant, else UNKNOWN__.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.EnumType

public object EnumHolderCe {
  public fun getEnumType(): EnumType = EnumTypeDe.type

  public fun fromRawValue(rawValue: String): EnumTypeDe = EnumTypeDe.values().firstOrNull {
      it.rawValue == rawValue } ?: EnumTypeDe.UNKNOWN__
}
