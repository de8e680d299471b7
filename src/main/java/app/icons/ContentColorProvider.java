/*
 * A Compose content lambda that resolves a content color from ButtonColors and provides it as
 * LocalContentColor around the wrapped content. The color depends on the enabled flag and the
 * interaction source. Compose calls invoke, which delegates to renderContent. The inner lambda
 * then runs the caller's content inside that provider, so anything in it that reads
 * LocalContentColor sees this color.
 */
package app.icons;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.friends.theme.ButtonColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ContentColorProvider implements Function2<Composer, Integer, Unit> {
    final ButtonColors colorSource;
    final Function2<Composer, Integer, Unit> content;
    final boolean enabled;
    final MutableInteractionSource interactionSource;

    public ContentColorProvider(ButtonColors colorSource, boolean enabled, MutableInteractionSource interactionSource, Function2<? super Composer, ? super Integer, Unit> content) {
        this.colorSource = colorSource;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    @Composable
    public final void renderContent(Composer composer, int i) {
        // Compose skip check: when the changed bits (i & 11) equal 2 and the composer allows
        // skipping, nothing changed and the group is skipped; otherwise the provider and content
        // are recomposed.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // The second colorState argument is fixed at false, so only enabled and the
            // interaction source vary the provided color; reading getValue here subscribes this
            // scope to color changes.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ContentColorKt.getLocalContentColor().provides(this.colorSource.colorState(this.enabled, false, (InteractionSource) this.interactionSource, composer, 48).getValue())}, (Function2) ComposableLambdaKt.composableLambda(composer, -118298114, true, new Function2<Composer, Integer, Unit>() {
                public final void renderContent(Composer composer2, int i2) {
                    if ((i2 & 11) != 2 || !composer2.getSkipping()) {
                        // The content receives changed flags of 0, so it gets no stability hints
                        // and makes its own skip decision.
                        content.invoke(composer2, 0);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    renderContent(composer2, num.intValue());
                    return Unit.INSTANCE;
                }
            }), composer, 56);
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        renderContent(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
