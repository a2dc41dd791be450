package com.galdenix.common.ui.cachestorage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class BitmapFileCreator(private val context: Context) {

    suspend fun saveToBitmap(uri: Uri?): Uri {
        val compressFormat = Bitmap.CompressFormat.PNG
        // Suffix is the enum name, so files end in ".PNG".
        val suffix = "." + compressFormat.toString()

        val outputDir = context.cacheDir
        val contentResolver = context.contentResolver
        // Each call creates a new uniquely named file in the cache directory; on success nothing
        // here deletes it, so callers own cleanup.
        val tempFile = File.createTempFile("bitmap_temp_file_", suffix, outputDir)
        val output = Uri.fromFile(tempFile)

        return withContext(Dispatchers.IO) {
            val inputStream = contentResolver.openInputStream(uri)
            val outputStream = contentResolver.openOutputStream(output)

            try {
                // Decode the source image and re-encode it into the temp file
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                // PNG is lossless, so the quality value 95 has no effect on the output.
                bitmap.compress(compressFormat, 95, outputStream)
                outputStream?.close()

                // The bitmap is only needed for re-encoding, so its pixel memory is released before
                // returning the file Uri.
                bitmap.recycle()

                output
            } catch (e: Throwable) {
                tempFile.delete()
                throw e
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        }
    }
}
