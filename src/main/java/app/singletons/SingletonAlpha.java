/*
 * Exposes one shared zero-arity Kotlin Lambda instance as INSTANCE; the private constructor
 * prevents any other instances.
 */
package app.singletons;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SingletonAlpha extends Lambda {

    @NotNull
    public static final SingletonAlpha INSTANCE = new SingletonAlpha();

    private SingletonAlpha() {
        super(0);
    }
}
