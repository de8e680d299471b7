/*
 * Adapts a game-tracking callback into a one-argument function that takes an index. When invoked,
 * it forwards the captured game's tracking info, not the index, to the callback.
 */
package games.ui;

import com.netflix.games.discovery.models.GameTrackingInfo;
import com.netflix.games.discovery.models.GraphQLGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class GameTrackingAction implements Function1 {

    final Function1<GameTrackingInfo, Unit> callback;
    final GraphQLGame game;

    public final void invokeCallback(int index) {
        // Only game.trackingInfo is handed on; the index argument plays no part in the result.
        callback.invoke(game.trackingInfo);
    }

    public GameTrackingAction(Function1<? super GameTrackingInfo, Unit> callback, GraphQLGame game) {
        this.callback = (Function1) callback;
        this.game = game;
    }

    @Override
    public Object invoke(Object value) {
        // Any argument that is not a Number throws ClassCastException here, before the callback
        // runs.
        this.invokeCallback(((Number) value).intValue());
        return Unit.INSTANCE;
    }

}
