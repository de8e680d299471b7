/*
 * Holds a single zero-arity Lambda in INSTANCE; because the constructor is private, no further
 * instances can be created.
 */
package app.singletons;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SingletonBeta extends Lambda {

    @NotNull
    public static final SingletonBeta INSTANCE = new SingletonBeta();

    private SingletonBeta() {
        super(0);
    }
}
