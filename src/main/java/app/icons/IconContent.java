/*
 * A Compose content lambda that draws a HawkinsIcon painter tinted with a color from ButtonColors.
 * The tint comes from the enabled flag, the hover flag read through StateValues.boolValue, and the
 * interaction source. Compose calls invoke, which delegates to renderIcon. A replaceable group
 * keyed by the pressed and label condition wraps the tint lookup, and it is closed before the Icon
 * is emitted.
 */
package app.icons;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.friends.theme.ButtonColors;

import com.netflix.hawkins.consumer.icons.HawkinsIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

final class IconContent implements Function2<Composer, Integer, Unit> {
    final ButtonColors colorSource;
    final boolean enabled;
    final MutableInteractionSource interactionSource;
    final HawkinsIcon icon;
    final State<Boolean> isPressed;
    final MutableState<Boolean> isHovered;
    final String label;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderIcon(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // The painter is loaded before the branch, so it sits outside either replaceable
            // group.
            Painter painterResource = PainterResources_androidKt.painterResource(this.icon.e(), composer, 0);
            State colorState;
            // Not pressed with a blank label selects the first group key; pressed, or any
            // non-blank label, selects the second.
            if (!this.isPressed.getValue().booleanValue() && StringsKt.isBlank(this.label)) {
                composer.startReplaceableGroup(-643869592);
                colorState = this.colorSource.colorState(this.enabled, StateValues.boolValue(this.isHovered), this.interactionSource, composer, 0);
            } else {
                composer.startReplaceableGroup(-643997591);
                colorState = this.colorSource.colorState(this.enabled, StateValues.boolValue(this.isHovered), this.interactionSource, composer, 0);
            }
            // unbox_impl gives the packed long form of Color that Icon takes as its tint.
            long tint = ((Color) colorState.getValue()).unbox_impl();
            // Closes whichever group was started above; it must come after the colorState read, so
            // the read is recorded inside that group.
            composer.endReplaceableGroup();
            // contentDescription is null, so accessibility services get no label for this icon.
            IconKt.Icon_ww6aTOc_3(painterResource, null, null, tint, composer, 56, 4);
            return;
        }
        composer.skipToGroupEnd();
    }

    public IconContent(HawkinsIcon hawkinsIcon, String str, ButtonColors buttonColors, boolean z, MutableInteractionSource mutableInteractionSource, State<Boolean> state, MutableState<Boolean> mutableState) {
        this.icon = hawkinsIcon;
        this.label = str;
        this.colorSource = buttonColors;
        this.enabled = z;
        this.interactionSource = mutableInteractionSource;
        this.isPressed = state;
        this.isHovered = mutableState;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        renderIcon(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
