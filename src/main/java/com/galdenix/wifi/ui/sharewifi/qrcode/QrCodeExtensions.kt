/*
 * Draws text as a QR code into an ImageView. The encoding runs on the calling thread, so encoder
 * exceptions reach the caller. Filling the pixels and building the bitmap run in an IO coroutine,
 * and the bitmap is then set on the main thread.
 */
package com.galdenix.wifi.ui.sharewifi.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.zxing.qrcode.QRCodeWriter

fun ImageView.generateQRCode(text: String) {
    with(CoroutineScope(Dispatchers.IO)) {
        // Width and height of 0 let the writer size the matrix to the code itself.
        val bitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        launch {
            (0 until height).forEach { y ->
                val offset = y * width
                (0 until width).forEach { x -> pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE }
            }
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bmp.setPixels(pixels, 0, width, 0, 0, width, height)
            // Views may only be changed on the main thread, so the result is switched there before
            // it is shown.
            withContext(Dispatchers.Main) { setImageBitmap(bmp) }
        }
    }
}
