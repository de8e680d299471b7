/*
 * Maps shape keys to corner shapes; both entries get the same 4dp rounding on every corner.
 */
package com.netflix.hawkins.material.tokens.textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

enum class ShapeKey {
    CornerExtraSmall,
    CornerExtraSmallTop;

    fun getShape() = shape
    private val shape = RoundedCornerShape(4.dp)
}
