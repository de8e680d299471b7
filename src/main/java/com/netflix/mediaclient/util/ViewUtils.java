/*
 * Prepares drawables that are scaled to a height and tinted, and enlarges a view's touch area to a
 * minimum size through a TouchDelegate on an outer view.
 */
package com.netflix.mediaclient.util;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.netflix.mediaclient.Log;

public final class ViewUtils {
    public static Drawable scaledTintedDrawable(Drawable drawable, ColorStateList colorStateList, int i) {
        if (drawable == null) {
            return null;
        }
        // mutate() keeps the tint and bounds from reaching other drawables that share the same
        // constant state.
        drawable = DrawableCompat.wrap(drawable.mutate());
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        float f = (float) intrinsicWidth / intrinsicHeight;
        if (i > 0) {
            // The argument is the target height, and the width keeps the aspect ratio: a 24x12
            // drawable with 48 gets bounds 96x48. Zero or a negative value leaves the bounds
            // unchanged.
            drawable.setBounds(0, 0, (int) (i * f), i);
        }
        if (colorStateList != null) {
            DrawableCompat.setTintList(drawable, colorStateList);
        }
        return drawable;
    }

    public static void expandTouchArea(View view, View target, int minSize) {
        if (view == null) {
            view = (View) target.getParent();
            if (view == null) {
                Log.warn("UiUtils", "no outview or parent while expanding touch area");
                return;
            }
        }
        View delegateView = view;
        view.post(() -> {
            Rect rect = new Rect();
            target.getHitRect(rect);
            // Each side gets half the shortfall. For example, a 20x30 target with 48 adds 14 left
            // and right and 9 top and bottom; an odd shortfall loses one pixel to integer
            // division.
            int widthShortfall = Math.max(minSize - rect.width(), 0);
            int heightShortfall = Math.max(minSize - rect.height(), 0);
            if (heightShortfall > 0) {
                int halfHeight = heightShortfall / 2;
                rect.top -= halfHeight;
                rect.bottom += halfHeight;
            }
            if (widthShortfall > 0) {
                int halfWidth = widthShortfall / 2;
                rect.left -= halfWidth;
                rect.right += halfWidth;
            }
            delegateView.setTouchDelegate(new TouchDelegate(rect, target));
        });
    }
}
