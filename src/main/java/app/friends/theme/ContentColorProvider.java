/*
 * Wraps a color and a composable content lambda so that, when Compose invokes it, the content runs
 * with LocalContentColor set to that color.
 */
package app.friends.theme;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that provides the given content color to its content
final class ContentColorProvider implements Function2 {
    /**
     * The packed color value, boxed into a Color only when it is provided.
     */
    final long color;

    final Function2<Composer, Integer, Unit> content;

    public ContentColorProvider(long color, Function2<? super Composer, ? super Integer, Unit> content) {
        this.color = color;
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    @Composable
    public final void ProvideContentColor(Composer composer, int changed) {
        // The group is skipped only when the masked flags equal 2 and the composer allows
        // skipping: changed 2 gives 2 & 11 = 2 and may skip, while changed 3 gives 3 and
        // recomposes.
        if ((changed & 0b1011) != 0b0010 || !composer.getSkipping()) {
            // The content runs inside the provider, and 8 is passed as the provider's changed
            // flags.
            CompositionLocalKt.CompositionLocalProvider(
                new ProvidedValue[] {
                    ContentColorKt.getLocalContentColor()
                        .provides(Color.box_impl(this.color))
                },
                this.content, composer, 8
            );
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Adapts the untyped Function2 call: the second argument arrives boxed and is unboxed
        // through Number.
        ProvideContentColor((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
