/*
 * Holds one shared composable lambda that draws error content for a Throwable inside a BoxScope,
 * exposed through a singleton instance and a getter.
 */
package games.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class ErrorContentHolder {

    @NotNull
    public static final ErrorContentHolder INSTANCE = new ErrorContentHolder();

    /**
     * Built once when the class loads, with ConnectionState.INSTANCE as its body. The field is
     * public and not final, so the getter returns whatever was last assigned here.
     */
    @NotNull
    public static Function4<BoxScope, Throwable, Composer, Integer, Unit> errorContent = (Function4<BoxScope, Throwable, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(-95562348,
            false, ConnectionState.INSTANCE);

    @NotNull
    public final Function4<BoxScope, Throwable, Composer, Integer, Unit> getErrorContent() {
        // Returns the current static value rather than a copy held by the instance.
        return errorContent;
    }

}
