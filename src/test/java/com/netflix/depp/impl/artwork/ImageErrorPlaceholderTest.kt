/*
 * Renders ImageErrorPlaceholder's error content for an IOException inside a 10 dp Compose box in a
 * Robolectric activity. It then draws the resulting view into a bitmap and checks one pixel
 * against the dark placeholder color. Native graphics mode is what makes the drawing produce real
 * pixels to read.
 */
package com.netflix.depp.impl.artwork

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.nfgsdk.R
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** What an image slot shows when its image fails to load. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageErrorPlaceholderTest {
    @Test
    fun aFailedImageShowsThePlaceholderColor() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(Modifier.size(10.dp)) { ImageErrorPlaceholder.errorContent(this, IOException("not found")) }
        }
        // Idling the main looper runs composition and layout, so the slot has a nonzero width and
        // height before a bitmap of that size is created.
        shadowOf(Looper.getMainLooper()).idle()
        val slot = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val bitmap = Bitmap.createBitmap(slot.width, slot.height, Bitmap.Config.ARGB_8888)
        slot.draw(Canvas(bitmap))
        // A point just inside the corner is read, so the check holds as long as the box is at
        // least 3 px on each side.
        assertEquals(activity.getColor(R.color.lolomo_row_dark_placeholder), bitmap.getPixel(2, 2))
    }
}
