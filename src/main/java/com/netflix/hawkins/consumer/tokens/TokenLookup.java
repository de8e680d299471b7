/*
 * Holds the Compose composition locals for the current Theme and Palette, each falling back to
 * Dark when no provider supplies a value. Composables read them through the getters; a provider
 * higher in the tree overrides the default.
 */
package com.netflix.hawkins.consumer.tokens;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.netflix.hawkins.consumer.tokens.Palette;
import com.netflix.hawkins.consumer.tokens.Theme;

public final class TokenLookup {
    /**
     * staticCompositionLocalOf calls the factory only when no value is provided, and a change of a
     * provided value recomposes the whole subtree rather than only its readers.
     */
    private static final ProvidableCompositionLocal<Theme> themeLocal = CompositionLocalKt.staticCompositionLocalOf(TokenLookup::defaultTheme);
    private static final ProvidableCompositionLocal<Palette> tokenLocal = CompositionLocalKt.staticCompositionLocalOf(TokenLookup::defaultToken);
    public static final ProvidableCompositionLocal<Palette> getTokenLocal() {
        return tokenLocal;
    }
    public static final ProvidableCompositionLocal<Theme> getThemeLocal() {
        return themeLocal;
    }
    /**
     * Both fallbacks are Dark, so content outside any provider renders with the dark theme and
     * dark palette together.
     */
    private static final Theme defaultTheme() {
        return Theme.Dark;
    }
    private static final Palette defaultToken() {
        return Palette.Dark;
    }
}
