/*
 * Holds the precompiled Apollo selection for a non-null friendship object that reads only its
 * non-null status field, passed with the field builder to ConnectionState.withSelections.
 */
package app.graphql2;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.schema.ObjectTypeConstant2;
import app.graphql.schema.FriendshipStatus2;

public abstract class FriendshipSelections {
    public static final List selections = ConnectionState.withSelections(new CompiledField.Builder("friendship", CompiledGraphQL._notNull(ObjectTypeConstant2.type.getType())), CollectionsKt.listOf(new CompiledField.Builder("status", CompiledGraphQL._notNull(FriendshipStatus2.type.getType())).build()));
}
