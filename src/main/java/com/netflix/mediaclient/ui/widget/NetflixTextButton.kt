/*
 * Draws a button whose background, text color, icon tint and size, corner clipping and optional
 * icon centering all come from one attributes object. The constructor, applyFrom and
 * updateAttributes all hand a new attributes object to setAttributes. setAttributes rebuilds the
 * background and sends the current icons back through the overridden compound-drawable setters,
 * which style each icon with the current attributes before passing it on. When iconCentered is
 * set, onLayout moves the left and right icons toward the label. setText requests a new layout
 * whenever the label changes, so that placement is redone.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.netflix.mediaclient.util.NetflixResourcesCompat
import com.netflix.nfgsdk.R
import com.netflix.mediaclient.LogTag

@StabilityInferred(parameters = 0)
open class NetflixTextButton : AppCompatButton {
    /**
     * Captured after the super constructor has applied the XML text, so it holds the label as
     * inflated; later setText calls do not change it.
     */
    private val originalText: CharSequence = text
    /**
     * Replaced only through setAttributes; the icon setters, onLayout, the outline and
     * cornerRadius read it when they run, so a replacement takes effect on their next call.
     */
    private var buttonAttributes: NetflixButtonAttributes = NetflixButtonAttributes()
    /**
     * Reused scratch rects, so neither onLayout nor doesLabelFit allocates; their contents only
     * mean something within the call that filled them.
     */
    private val textBounds = Rect()
    private val iconBounds = Rect()

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = R.attr.netflixTextViewStyle
    ) : super(context, attributeSet, defStyleAttr) {
        // Runs after the field initializers, so the icons the super constructor set without
        // styling are restyled by the mirrorCompoundDrawables call inside setAttributes.
        setAttributes(NetflixButtonAttributes.fromAttributeSet(context, attributeSet))
    }

    /**
     * Same object as attributes(), exposed as a property inside the module.
     */
    internal val attributes: NetflixButtonAttributes
        get() = buttonAttributes

    /**
     * Folds absolute left/right icons into relative start/end and re-sets all four through
     * setCompoundDrawablesRelative, which styles them again. A relative icon wins over an absolute
     * one. Otherwise, in RTL the right icon becomes start and the left becomes end; in LTR left
     * becomes start and right becomes end. Top and bottom pass through unchanged.
     */
    private fun mirrorCompoundDrawables() {
        val start =
            if (this.compoundDrawablesRelative[0] != null) this.compoundDrawablesRelative[0]
            else if (layoutDirection == LAYOUT_DIRECTION_RTL) this.compoundDrawables[2]
            else this.compoundDrawables[0]
        val end =
            if (this.compoundDrawablesRelative[2] != null) this.compoundDrawablesRelative[2]
            else if (layoutDirection == LAYOUT_DIRECTION_RTL) this.compoundDrawables[0]
            else this.compoundDrawables[2]
        this.setCompoundDrawablesRelative(
            start, this.compoundDrawablesRelative[1], end, this.compoundDrawablesRelative[3]
        )
    }

    /**
     * Runs the normal layout first, then, only when iconCentered is set, shifts the left and right
     * icons horizontally from the measured label width; offsetTo also resets each moved icon's top
     * to 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (buttonAttributes.iconCentered) {
            // Measure the label text
            val textValue = text
            // An empty label gives width 0, so the test below only needs the icon to fit.
            if (TextUtils.isEmpty(textValue)) {
                textBounds.setEmpty()
            } else {
                paint.getTextBounds(text.toString(), 0, textValue.length, textBounds)
            }

            // Content width between the paddings, e.g. 300 wide with 20 padding each side gives
            // 260.
            val availableWidth = width - (paddingLeft + paddingRight)
            val textWidth = textBounds.width()

            // Move the icons next to the label when icon and label fit into the available width
            val drawables = compoundDrawables
            val start = drawables[0]
            if (start != null) {
                start.copyBounds(iconBounds)
                // Strictly greater: if icon plus text equals or exceeds the space, the icon keeps
                // its bounds. E.g. icon 24 and text 100 give 124 < 260, so it moves.
                if (availableWidth > iconBounds.width() + textWidth) {
                    val paddingOffset = rightPaddingOffset + availableWidth
                    // With a right padding offset of 0 and compoundDrawablePadding 8 in the
                    // example: (0 + 260 - 124) / 2 - 8 = 60.
                    val newLeft = (paddingOffset - (iconBounds.width() + textWidth)) / 2 - compoundDrawablePadding
                    iconBounds.offsetTo(newLeft, 0)
                    // Only the position changes; the copied width and height are written back as
                    // they were.
                    start.bounds = iconBounds
                }
            }

            // Same fit test for the right icon, with the offset built from the left padding offset
            // and the signs reversed.
            val end = drawables[2]
            if (end != null) {
                end.copyBounds(iconBounds)
                if (availableWidth > iconBounds.width() + textWidth) {
                    val paddingOffset = leftPaddingOffset - availableWidth
                    // With a left padding offset of 0 and compoundDrawablePadding 8 in the same
                    // example: paddingOffset is -260, so (124 - 260) / 2 + 8 = -60.
                    val newLeft = (iconBounds.width() + textWidth + paddingOffset) / 2 + compoundDrawablePadding
                    iconBounds.offsetTo(newLeft, 0)
                    end.bounds = iconBounds
                }
            }
        }
    }

    override fun onFinishInflate() {
        // Runs before super, so icons declared in XML are restyled with the attributes set in the
        // constructor.
        mirrorCompoundDrawables()
        super.onFinishInflate()
    }

    fun applyFrom(@StyleRes style: Int) {
        // The style is applied as a theme on a wrapper context that fromStyle reads along with the
        // style id; the resulting object replaces the current attributes as a whole.
        val contextThemeWrapper = ContextThemeWrapper(context, style)
        val newAttributes = NetflixButtonAttributes.fromStyle(contextThemeWrapper, style)
        setAttributes(newAttributes)
    }

    fun attributes(): NetflixButtonAttributes {
        return buttonAttributes
    }

    /**
     * Measures the current label with the view's paint and compares its pixel width to maxWidth.
     * An empty label counts as width 0, so it fits any non-negative maxWidth. It overwrites
     * textBounds, which onLayout refills on its next pass.
     */
    fun doesLabelFit(maxWidth: Int): Boolean {
        val textValue = text
        if (TextUtils.isEmpty(textValue)) {
            textBounds.setEmpty()
        } else {
            paint.getTextBounds(text.toString(), 0, textValue.length, textBounds)
        }
        return textBounds.width() <= maxWidth
    }

    /**
     * Stores the attributes first, because mirrorCompoundDrawables and the icon setters read
     * buttonAttributes. It then installs a new background built from them, the text color,
     * auto-size presets, restyled icons and a rounded outline.
     */
    internal fun setAttributes(attributes: NetflixButtonAttributes) {
        this.buttonAttributes = attributes
        this.background = NetflixButtonDrawable(attributes)
        this.setTextColor(attributes.textColor)
        // Uniform auto-size is replaced by two preset sizes: the current minimum and the current
        // text size in px. E.g. min 12 px and textSize 16.4 px give presets 12 and 16.
        if (TextViewCompat.getAutoSizeTextType(this) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
            val minSize = TextViewCompat.getAutoSizeMinTextSize(this)
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                this, intArrayOf(minSize, Math.round(textSize)), TypedValue.COMPLEX_UNIT_PX
            )
        }
        mirrorCompoundDrawables()

        // Set the outline so the drawable respects the corner radius
        outlineProvider =
            object : ViewOutlineProvider() {
                val rect = Rect()

                // Builds the outline from the measured size anchored at 0,0 and the cornerRadius
                // read at this moment, so a changed radius is used on the next outline update. It
                // also turns on clipping to that outline.
                override fun getOutline(view: View, outline: Outline?) {
                    rect.right = measuredWidth
                    rect.bottom = measuredHeight
                    outline?.setRoundRect(rect, cornerRadius.toFloat())
                    clipToOutline = true
                }
            }
    }

    /**
     * Each of the four icons goes through applyIconStyle with the current icon color and size
     * before TextView stores it.
     */
    override fun setCompoundDrawables(
        left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?
    ) {
        val styledLeft: Drawable?
        val styledTop: Drawable?
        val styledRight: Drawable?
        val styledBottom: Drawable?
        // The attributes are not assigned yet while the super constructor runs
        if (this.buttonAttributes != null) {
            styledLeft = NetflixResourcesCompat.applyIconStyle(
                left,
                this.buttonAttributes.iconColor,
                this.buttonAttributes.iconSize
            )
            styledTop = NetflixResourcesCompat.applyIconStyle(
                top,
                this.buttonAttributes.iconColor,
                this.buttonAttributes.iconSize
            )
            styledRight = NetflixResourcesCompat.applyIconStyle(
                right,
                this.buttonAttributes.iconColor,
                this.buttonAttributes.iconSize
            )
            styledBottom = NetflixResourcesCompat.applyIconStyle(
                bottom,
                this.buttonAttributes.iconColor,
                this.buttonAttributes.iconSize
            )
        } else {
            styledLeft = left
            styledTop = top
            styledRight = right
            styledBottom = bottom
        }
        super.setCompoundDrawables(styledLeft, styledTop, styledRight, styledBottom)
    }

    /**
     * Relative counterpart of setCompoundDrawables. mirrorCompoundDrawables goes through here, so
     * every restyle after an attributes change takes this path.
     */
    override fun setCompoundDrawablesRelative(
        start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?
    ) {
        val styledStart: Drawable?
        val styledTop: Drawable?
        val styledEnd: Drawable?
        val styledBottom: Drawable?
        // The attributes are not assigned yet while the super constructor runs
        if (this.buttonAttributes != null) {
            styledStart = NetflixResourcesCompat.applyIconStyle(
                start,
                this.buttonAttributes.iconColor,
                this.buttonAttributes.iconSize
            )
            styledTop = NetflixResourcesCompat.applyIconStyle(
                top,
                this.buttonAttributes.iconColor,
                this.buttonAttributes.iconSize
            )
            styledEnd = NetflixResourcesCompat.applyIconStyle(
                end,
                this.buttonAttributes.iconColor,
                this.buttonAttributes.iconSize
            )
            styledBottom = NetflixResourcesCompat.applyIconStyle(
                bottom,
                this.buttonAttributes.iconColor,
                this.buttonAttributes.iconSize
            )
        } else {
            styledStart = start
            styledTop = top
            styledEnd = end
            styledBottom = bottom
        }
        super.setCompoundDrawablesRelative(styledStart, styledTop, styledEnd, styledBottom)
    }

    /**
     * Resolves each resource id to a drawable, with Resources.ID_NULL meaning no icon. It then
     * calls TextView's Drawable overload, which ends in setCompoundDrawablesRelative and so
     * applies the icon style.
     */
    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        @DrawableRes start: Int, @DrawableRes top: Int, @DrawableRes end: Int, @DrawableRes bottom: Int,
    ) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (start != Resources.ID_NULL) ContextCompat.getDrawable(
                context, start
            )
            else null,
            if (top != Resources.ID_NULL) ContextCompat.getDrawable(context, top) else null,
            if (end != Resources.ID_NULL) ContextCompat.getDrawable(
                context, end
            ) else null,
            if (bottom != Resources.ID_NULL) ContextCompat.getDrawable(
                context, bottom
            )
            else null
        )
    }

    /**
     * Same resolution for absolute positions; the Drawable overload ends in setCompoundDrawables,
     * which applies the icon style.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes left: Int, @DrawableRes top: Int, @DrawableRes right: Int, @DrawableRes bottom: Int
    ) {
        setCompoundDrawablesWithIntrinsicBounds(
            if (left != Resources.ID_NULL) ContextCompat.getDrawable(context, left) else null,
            if (top != Resources.ID_NULL) ContextCompat.getDrawable(context, top) else null,
            if (right != Resources.ID_NULL) ContextCompat.getDrawable(
                context, right
            ) else null,
            if (bottom != Resources.ID_NULL) ContextCompat.getDrawable(
                context, bottom
            )
            else null
        )
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Read before super replaces it, so the comparison below sees the old label.
        val previousText = getText()
        super.setText(text, type)

        // A changed label needs a new layout because onLayout places centered icons from the text
        // width. The request is skipped while a layout pass is running. The comparison uses
        // equals, so a new object that compares equal does not trigger it.
        if (previousText != text && !isInLayout) {
            requestLayout()
        }
    }

    /**
     * Hiding sets an empty label, which onLayout treats as zero width. Showing restores the text
     * captured at construction, not the most recent text set.
     */
    fun setLabelVisibility(visible: Boolean) {
        setText(if (visible) originalText else "")
    }

    /**
     * Each parameter defaults to the current value. A call such as updateAttributes(textColor = c)
     * passes the rest through unchanged, then reapplies everything through setAttributes.
     */
    fun updateAttributes(
        strokeColor: ColorStateList = this.buttonAttributes.strokeColor,
        buttonColor: ColorStateList = this.buttonAttributes.buttonColor,
        textColor: ColorStateList = this.buttonAttributes.textColor,
        iconColor: ColorStateList = this.buttonAttributes.iconColor,
        iconCentered: Boolean = this.buttonAttributes.iconCentered,
        rippleColor: Int = this.buttonAttributes.rippleColor,
        cornerRadius: Int = this.buttonAttributes.cornerRadius,
        strokeWidth: Int = this.buttonAttributes.strokeWidth,
        iconSize: Int = this.buttonAttributes.iconSize,
        borderlessRipple: Boolean = this.buttonAttributes.borderlessRipple,
    ) {
        // Arguments go by position up to iconCentered, in an order that differs from this method's
        // parameter order; borderlessRipple is passed by name.
        val newAttributes = NetflixButtonAttributes(
            strokeColor,
            buttonColor,
            textColor,
            iconColor,
            rippleColor,
            cornerRadius,
            strokeWidth,
            iconSize,
            iconCentered,
            borderlessRipple = borderlessRipple
        )
        setAttributes(newAttributes)
    }

    /**
     * Read from the current attributes each time; the outline provider uses it on every outline
     * build.
     */
    val cornerRadius: Int
        get() = this.buttonAttributes.cornerRadius

    companion object : LogTag(AspectRatioMeasure.decode(""))
}
