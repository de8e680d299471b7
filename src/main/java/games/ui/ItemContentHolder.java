/*
 * Holds one shared composable lambda that draws a lazy-list item from its LazyItemScope and
 * integer position, exposed through a singleton instance and a getter.
 */
package games.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class ItemContentHolder {

    @NotNull
    public static final ItemContentHolder INSTANCE = new ItemContentHolder();

    /**
     * Built once when the class loads, with ItemContentLambda.INSTANCE as its body. The field is
     * public and not final, so it can be replaced at any time.
     */
    @NotNull
    public static Function4<LazyItemScope, Integer, Composer, Integer, Unit> itemContent = (Function4<LazyItemScope, Integer, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(275018432, false, ItemContentLambda.INSTANCE);

    @NotNull
    public final Function4<LazyItemScope, Integer, Composer, Integer, Unit> getItemContent() {
        // Returns the current static value, so any reassignment of the field is visible to every
        // caller.
        return itemContent;
    }

}
