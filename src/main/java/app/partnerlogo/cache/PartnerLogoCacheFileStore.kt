/*
 * Stores the partner logo as one fixed-name WebP file in the app cache directory. It offers
 * lookup, creation and deletion, plus a bitmap save that reports success as a Boolean.
 */
package app.partnerlogo.cache

import android.content.Context
import android.graphics.Bitmap
import app.logging2.ReportLogEntry
import com.galdenix.common.logger.getGlobalLogger
import java.io.File
import java.io.FileOutputStream

class PartnerLogoCacheFileStore(
    private val context: Context
) : LogoCacheStore {

    override fun getCachedLogoFile(): File = File(context.cacheDir, "partner_logo_tier3.webp")

    /**
     * The createNewFile result is ignored, so an existing file is returned as it is.
     */
    override fun createCacheFile(): File = getCachedLogoFile().also { it.createNewFile() }

    override fun deleteCachedLogo() {
        val file = File(context.cacheDir, "partner_logo_tier3.webp")
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Opening the stream truncates the file, and a failure there is outside runCatching, so it
     * propagates. Compression errors are logged at info level and yield false.
     */
    override suspend fun saveBitmap(bitmap: Bitmap, file: File): Boolean {
        val fos = FileOutputStream(file)
        // The quality argument 10 is on Android's 0 to 100 compression scale.
        val result = kotlin.runCatching { bitmap.compress(Bitmap.CompressFormat.WEBP, 10, fos) }
            .onFailure { throwable ->
                getGlobalLogger().i(
                    message = ReportLogEntry.Factory.create(
                        reportTag = "Unable to save image to cache",
                        message = "Error occurred while attempting to compress bitmap"
                    ),
                    throwable = throwable
                )
            }
            .getOrElse { false }

        fos.close()
        // The bitmap is recycled after any compression outcome, so callers must not draw or reuse
        // it afterwards.
        bitmap.recycle()

        return result
    }
}
