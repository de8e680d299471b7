/*
 * Adapts a one-argument game callback into a no-argument function that, when invoked, passes the
 * captured game to that callback.
 */
package games.ui;

import com.netflix.games.discovery.models.GraphQLGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class GameCallbackAction implements Function0 {

    final Function1<GraphQLGame, Unit> callback;
    final GraphQLGame game;

    public GameCallbackAction(Function1<? super GraphQLGame, Unit> callback, GraphQLGame game) {
        // The raw cast lets a callback declared for a supertype of GraphQLGame be stored in the
        // narrower field type.
        this.callback = (Function1) callback;
        this.game = game;
    }

    public final void invokeCallback() {
        callback.invoke(game);
    }

    @Override
    public Object invoke() {
        this.invokeCallback();
        // Unit is returned because Kotlin callers expect a Function0 to produce a value.
        return Unit.INSTANCE;
    }

}
