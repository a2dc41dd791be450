package app.partnerlogo.cache

import android.graphics.Bitmap
import java.io.File

/**
 * The partner logo's bitmap, cached as one file in the app's cache folder.
 */
interface LogoCacheStore {
    /** The logo's cache file; it may not exist yet. */
    fun getCachedLogoFile(): File

    fun deleteCachedLogo()

    /** The logo's cache file, created empty when it does not exist. */
    fun createCacheFile(): File

    /** Writes [bitmap] into [file]; false when it could not be written. */
    suspend fun saveBitmap(bitmap: Bitmap, file: File): Boolean
}
