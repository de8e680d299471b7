/*
 * Makes one Lambda of arity 0 available as the static INSTANCE; its constructor is private so no
 * other copy exists.
 */
package app.singletons;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SingletonGamma extends Lambda {

    @NotNull
    public static final SingletonGamma INSTANCE = new SingletonGamma();

    private SingletonGamma() {
        super(0);
    }
}
