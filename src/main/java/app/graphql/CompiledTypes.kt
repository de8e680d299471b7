package app.graphql

import com.apollographql.apollo3.api.CompiledNamedType

/**
 * Some operations here write `root.type()` for a root type that is already a compiled type.
 */
internal fun <T : CompiledNamedType> T.type(): T = this
