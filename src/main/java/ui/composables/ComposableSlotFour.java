/*
 * Singleton body for lambda4 in ComposableSingletons. It emits no UI; it only tells the composer
 * to skip its group when nothing has changed.
 */
package ui.composables;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSlotFour implements Function2 {
    public static final ComposableSlotFour INSTANCE = new ComposableSlotFour();

    public ComposableSlotFour() {
    }

    // Empty content: only skips the group when the inputs are unchanged.
    @Composable
    public final void Content(Composer $composer, int $changed) {
        // Skipping needs both the masked change bits to equal 2 and the composer to be skipping;
        // otherwise the empty branch runs and emits nothing.
        if ((($changed & 11) != 2) || !$composer.getSkipping()) {
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the change flags through Number and returns Unit, matching the Function2 shape
        // that the Compose runtime calls.
        Content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
