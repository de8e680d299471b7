/*
 * Maps shape keys to corner shapes; both entries get 4dp rounding, the top key on its top corners only.
 */
package com.netflix.hawkins.material.tokens.textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

enum class ShapeKey(private val shape: RoundedCornerShape) {
    CornerExtraSmall(RoundedCornerShape(4.dp)),
    CornerExtraSmallTop(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp));

    fun getShape() = shape
}
