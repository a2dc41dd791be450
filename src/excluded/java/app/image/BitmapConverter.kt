package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.createBitmap
import app.image.BitmapConfigs.resolveDimension
import app.speedtest2.FeatureStateResolver
import app.image.a_2
import coil.size.Scale
import com.google.android.gms.internal.measurement.v_2
import kotlin.math.roundToInt
import app.drawable.d_2
import app.network4.u0_2
import app.network4.w0_2
import size.e_2

internal class BitmapConverter : FeatureStateResolver, u0_2 {

    override fun x(): Any {
        w0_2.b
        return v_2.c.x().a()
    }

    companion object {

        val instance = BitmapConverter()
        val fallbackInstance = BitmapConverter()

        /**
         * Draw the [drawable] into a bitmap that satisfies the [size] and [scale].
         */
        fun drawToBitmap(
            drawable: Drawable,
            config: Bitmap.Config,
            size: e_2,
            scale: Scale,
            allowInvalidSize: Boolean,
        ): Bitmap {
            // Fast path: if the input is a bitmap with the requested config and either an inexact size is allowed
            // or it already has the requested dimensions, return it.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The existing bitmap is reused only when its config matches and no scaling is
                // needed.
                if (bitmap.config == a_2.d(config)) {
                    if (allowInvalidSize) return bitmap
                    val dstWidth = if (y2.a_2.a(size)) bitmap.width else size.a.resolveDimension(scale)
                    val dstHeight = if (y2.a_2.a(size)) bitmap.height else size.b.resolveDimension(scale)
                    val multiplier = d_2.a(
                        bitmap.width,
                        bitmap.height,
                        dstWidth,
                        dstHeight,
                        scale,
                    )
                    if (multiplier == 1.0) return bitmap
                }
            }

            // Slow path: draw the drawable into a bitmap.
            val safeConfig = drawable.mutate()

            // Get the image's width and height.
            val initialBitmapWidth = ((safeConfig as? BitmapDrawable)?.bitmap?.width
                ?: safeConfig.intrinsicWidth)
                .takeIf { it > 0 }
                ?: 512
            // Width above and height here fall back to 512 when the size is zero or negative,
            // since intrinsicWidth and intrinsicHeight return -1 when absent.
            val initialBitmapHeight = ((safeConfig as? BitmapDrawable)?.bitmap?.height
                ?: safeConfig.intrinsicHeight)
                .takeIf { it > 0 }
                ?: 512
            val dstWidth = if (y2.a_2.a(size)) initialBitmapWidth else size.a.resolveDimension(scale)
            val dstHeight = if (y2.a_2.a(size)) initialBitmapHeight else size.b.resolveDimension(scale)

            // Calculate the multiplier for rendering the image to fill the size at the requested scale.
            val multiplier = d_2.a(initialBitmapWidth, initialBitmapHeight, dstWidth, dstHeight, scale)
            // For example, 200x100 with a multiplier of 1.5 gives a 300x150 bitmap.
            val outWidth = (initialBitmapWidth * multiplier).roundToInt()
            val outHeight = (initialBitmapHeight * multiplier).roundToInt()

            // Create a bitmap with the correct dimensions and draw the drawable on it.
            val outBitmap = createBitmap(outWidth, outHeight, a_2.d(config))
            // getBounds may return the drawable's own Rect, which setBounds overwrites, so the
            // edges are copied into locals first.
            val oldBounds = safeConfig.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            safeConfig.setBounds(0, 0, outWidth, outHeight)
            safeConfig.draw(Canvas(outBitmap))
            // Restoring the bounds leaves the drawable as callers had it after it has been drawn
            // into the new bitmap.
            safeConfig.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            return outBitmap
        }
    }
}
