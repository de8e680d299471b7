/*
 * Holds the precompiled Apollo selection set for one page of a leaderboard connection: a non-null
 * pageInfo object and a non-null list of non-null edges. Page metadata comes from
 * SyncConnectivity.selections inside a PageInfo fragment. Each edge's node uses
 * LeaderboardDetails2.selections inside an NGPLeaderboard_Entry fragment, so those shared lists
 * decide which fields reach the response.
 */
package app.graphql2;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.schema.StringType;
import app.graphql.schema.PageInfoType;
import app.graphql.schema.LeaderboardNodeType;
import app.graphql.schema.LeaderboardEdgeType;

public abstract class LeaderboardPageSelections {
    /**
     * _notNull wraps both the _list_2 list and its element type, so neither the edges list nor any
     * single edge may be null.
     */
    public static final List selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pageInfo", CompiledGraphQL._notNull(PageInfoType.type.getType())).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", CompiledGraphQL._notNull(StringType.type.getType())).build(), new CompiledFragment.Builder("PageInfo", CollectionsKt.listOf("PageInfo")).selections(SyncConnectivity.selections).build()})).build(), new CompiledField.Builder("edges", CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(LeaderboardEdgeType.type.getType())))).selections(ConnectionState.withSelections(new CompiledField.Builder("node", CompiledGraphQL._notNull(LeaderboardNodeType.type.getType())), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", CompiledGraphQL._notNull(StringType.type.getType())).build(), new CompiledFragment.Builder("NGPLeaderboard_Entry", CollectionsKt.listOf("NGPLeaderboard_Entry")).selections(LeaderboardDetails2.selections).build()}))).build()});
}
