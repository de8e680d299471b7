/*
 * Holds a precompiled Apollo GraphQL selection set for the ngpLogout field, whose result is a
 * union type. The field requests __typename plus one inline fragment per union member: a success
 * branch that reads a non-null message and a failure branch that reads a non-null reason. The
 * field builder and these child selections are passed together to ConnectionState.withSelections,
 * whose result is the list stored here.
 */
package app.graphql.ngp;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.schema.StringType;
import app.graphql.schema.UnionTypeConstant4;
import app.graphql2.ConnectionState;

public abstract class LogoutSelections {
    /**
     * __typename at the union level lets a response be matched to one of the two fragments. By
     * GraphQL rules, a fragment whose type condition does not match the returned type contributes
     * no fields.
     */
    public static final List selections = ConnectionState.withSelections(new CompiledField.Builder("ngpLogout", UnionTypeConstant4.type.getType()), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", CompiledGraphQL._notNull(StringType.type.getType())).build(), new CompiledFragment.Builder("NGPLogoutSuccess", CollectionsKt.listOf("NGPLogoutSuccess")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", CompiledGraphQL._notNull(StringType.type.getType())).build(), new CompiledField.Builder("message", CompiledGraphQL._notNull(StringType.type.getType())).build()})).build(), new CompiledFragment.Builder("NGPLogoutFailure", CollectionsKt.listOf("NGPLogoutFailure")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", CompiledGraphQL._notNull(StringType.type.getType())).build(), new CompiledField.Builder("reason", CompiledGraphQL._notNull(StringType.type.getType())).build()})).build()}));
}
