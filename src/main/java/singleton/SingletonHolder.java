/*
 * Provides one shared UiStateImpl, created on the first getLazyValue call through Kotlin's lazy.
 * Its default synchronized mode makes concurrent first calls receive the same instance. The holder
 * itself is a singleton with a private constructor.
 */
package singleton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SingletonHolder {
    static final SingletonHolder INSTANCE = new SingletonHolder();
    @NotNull
    private static final Lazy<UiStateImpl> lazyValue = LazyKt.lazy(new Function0<UiStateImpl>() {
        @Override
        public final UiStateImpl invoke() {
            return new UiStateImpl();
        }
    });

    private SingletonHolder() {
    }

    @NotNull
    public final UiState getLazyValue() {
        return lazyValue.getValue();
    }
}
