/*
 * A Compose content lambda that draws the fixed icon HawkinsIcon.p_2.h, tinted through
 * ButtonColors.colorStateFor. The tint uses the enabled flag, the hover flag read via
 * StateValues.boolValue, and the interaction source. Compose calls invoke, which delegates to
 * renderIcon. Unlike IconContent, it takes no icon, label or press state.
 */
package app.icons;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.friends.theme.ButtonColors;

import com.netflix.hawkins.consumer.icons.HawkinsIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class IconTintContent implements Function2<Composer, Integer, Unit> {
    final ButtonColors colorSource;
    final boolean enabled;
    final MutableInteractionSource interactionSource;
    final MutableState<Boolean> isHovered;

    public IconTintContent(ButtonColors buttonColors, boolean z, MutableInteractionSource mutableInteractionSource, MutableState<Boolean> mutableState) {
        this.colorSource = buttonColors;
        this.enabled = z;
        this.interactionSource = mutableInteractionSource;
        this.isHovered = mutableState;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderIcon(Composer composer, int i) {
        // Skips when the changed bits mark the inputs as unchanged and the composer permits
        // skipping; otherwise it reloads the painter and recomputes the tint.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // Reading the color State's value here subscribes this lambda, so a change in hover or
            // interaction state recomposes the icon.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(HawkinsIcon.p_2.h.d(), composer, 0), null, null, ((Color) this.colorSource.colorStateFor(this.enabled, StateValues.boolValue(this.isHovered), this.interactionSource, composer, 0).getValue()).unbox_impl(), composer, 56, 4);
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        renderIcon(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
