// Stand-in for the Android Image Cropper library (no registry here serves it): only the members the app calls.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.io.IOException

/**
 * Crops the source image to the requested aspect ratio around its centre, shrinks it inside the
 * requested size, clears the corners for an oval crop, and returns the written file's uri.
 */
class CropImageActivity : Activity() {

    /**
     * Crops at once and shows no screen, unlike the library's activity, where the user moves and
     * resizes the crop window before confirming.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE)
        val result = try {
            source?.let { crop(it) }
        } catch (exception: IOException) {
            null
        }
        if (result != null) {
            setResult(RESULT_OK, Intent().putExtra(CropImage.EXTRA_RESULT, result))
        } else {
            // A missing source or a failed read comes back here as a plain cancel, whereas the
            // library reports a failure with its own error result code and the exception.
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun crop(source: Uri): Uri? {
        val image = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, image.width).coerceAtLeast(1)
        val aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, image.height).coerceAtLeast(1)
        // The largest centred window with the requested aspect ratio.
        val cropWidth = minOf(image.width, image.height * aspectX / aspectY).coerceAtLeast(1)
        val cropHeight = minOf(image.height, image.width * aspectY / aspectX).coerceAtLeast(1)
        var cropped = Bitmap.createBitmap(image, (image.width - cropWidth) / 2, (image.height - cropHeight) / 2, cropWidth, cropHeight)
        val requestedWidth = intent.getIntExtra(CropImage.EXTRA_REQUESTED_WIDTH, 0)
        val requestedHeight = intent.getIntExtra(CropImage.EXTRA_REQUESTED_HEIGHT, 0)
        if (requestedWidth > 0 && requestedHeight > 0 && (cropWidth > requestedWidth || cropHeight > requestedHeight)) {
            val scale = minOf(requestedWidth.toFloat() / cropWidth, requestedHeight.toFloat() / cropHeight)
            cropped = Bitmap.createScaledBitmap(cropped, (cropWidth * scale).toInt().coerceAtLeast(1), (cropHeight * scale).toInt().coerceAtLeast(1), true)
        }
        if (intent.getBooleanExtra(CropImage.EXTRA_OVAL, false)) {
            cropped = toOval(cropped)
        }
        val output = File.createTempFile("cropped_", ".png", cacheDir)
        output.outputStream().use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(output)
    }

    private fun toOval(bitmap: Bitmap): Bitmap {
        val oval = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(oval)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawOval(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return oval
    }
}
