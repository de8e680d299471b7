/*
 * Stores the arguments of one RelationshipSheet.Content call as fields, so the call can be made
 * later as a two-argument function.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.playerreport.RelationshipSheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import t1.ButtonVariant;

public final class ComposableContent implements Function2 {

    public final String label;
    public final ButtonVariant text;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final Function0 onClick;
    public final String placeholder;
    public final Modifier modifier;
    public final int minLines;
    public final int maxLines;

    /**
     * The first parameter is stored as label; all ten values are kept as given, with no checks or
     * defaults.
     */
    public ComposableContent(String str,
            ButtonVariant textValue,
            boolean enabled,
            boolean readOnly,
            boolean singleLine,
            Function0 onClick,
            String placeholder,
            Modifier modifier,
            int minLines,
            int maxLines) {
        this.label = str;
        this.text = textValue;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.onClick = onClick;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer: any other type throws
     * ClassCastException, and a null obj2 throws NullPointerException when unboxed. The ten stored
     * fields are passed in constructor order, followed by the composer and the int.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return RelationshipSheet.Content(
                this.label,
                this.text,
                this.enabled,
                this.readOnly,
                this.singleLine,
                this.onClick,
                this.placeholder,
                this.modifier,
                this.minLines,
                this.maxLines,
                (Composer) obj,
                ((Integer) obj2).intValue());
    }
}
