/*
 * Draws the view into a bitmap, shrinks that bitmap to a tenth of each side, blurs the small copy
 * with RenderScript at radius 5 and returns it. A zero-size view throws before any work; any
 * exception during drawing or blurring is logged and the unblurred full-size bitmap is returned
 * instead.
 */
package app.listeners2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import app.logging2.ReportLogEntry
import com.galdenix.common.logger.globalLogger

fun View.blurView(): Bitmap {
    // This check sits outside the try, so the exception reaches the caller rather than the logger.
    if (width <= 0 || height <= 0) {
        throw RuntimeException("Taking a screenshot of a view $this with height: $height and width: $width")
    }

    var bitmap: Bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )
    try {
        val canvas = Canvas(bitmap)

        draw(canvas)
        // E.g. 1080 by 1920 becomes 108 by 192; a side under 10 pixels truncates to 0, which makes
        // this call throw and leads to the catch block.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (width * 0.1f).toInt(),
            (height * 0.1f).toInt(),
            true
        )
        val outBitmap: Bitmap =
            Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888)

        val rs = RenderScript.create(context)
        try {
            val allocIn = Allocation.createFromBitmap(rs, scaledBitmap)
            val allocOut = Allocation.createFromBitmap(rs, outBitmap)

            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                .apply {
                    setRadius(5f)
                    setInput(allocIn)
                    forEach(allocOut)
                }

            allocOut.copyTo(outBitmap)
        } finally {
            // The RenderScript context is released whether or not the blur succeeds.
            rs.destroy()
        }
        scaledBitmap.recycle()

        // The full-size bitmap is recycled once the blurred copy exists.
        bitmap.recycle()
        // The caller receives the reduced-size blurred bitmap, not a bitmap the size of the view.
        bitmap = outBitmap
    } catch (exception: Exception) {
        globalLogger.i(
            ReportLogEntry.Factory.create(
                reportTag = "blurBackground",
                message = "Could not set blur background"
            ),
            throwable = exception
        )
    }
    return bitmap
}
