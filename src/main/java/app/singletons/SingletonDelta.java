/*
 * Offers a single shared Lambda object with arity 0 through INSTANCE; the private constructor
 * stops outside code from creating more.
 */
package app.singletons;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SingletonDelta extends Lambda {

    @NotNull
    public static final SingletonDelta INSTANCE = new SingletonDelta();

    private SingletonDelta() {
        super(0);
    }
}
