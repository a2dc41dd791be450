// Stand-in for the Filestack Android SDK (no registry here serves it): only the members the app calls.
package util

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Small helpers the upload options use.
 */
object Util {
    /** A plain-text multipart body holding [value]. */
    @JvmStatic
    fun toBody(value: String): RequestBody = value.toRequestBody("text/plain".toMediaType())
}
