/*
 * Writes a ByteBuffer to a file as an Encoder, supplies a value through ValueSupplier, and joins a
 * UrlBuilder's base URL with its query string. Encoding reports IO failure as false instead of
 * throwing.
 */
package app.module

import android.util.Log
import app.encoder.EncodeOptions
import app.encoder.Encoder
import app.flags.RegistryHolder
import app.flags.ValueSupplier
import app.network4.UrlBuilder
import app.util.ByteBufferUtil
import com.google.android.gms.internal.measurement.l_2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

object ByteBufferFileEncoder : ValueSupplier, Encoder<ByteBuffer> {

    private const val TAG = "ByteBufferEncoder"

    override fun get(): Any? {
        // The registry is read before the value is fetched.
        RegistryHolder.registry
        return l_2.c.x().C()
    }

    @JvmStatic
    fun formatUrl(url: UrlBuilder) = url.baseUrl().let { baseUrl ->
        url.queryString()?.let { "$baseUrl?$it" } ?: baseUrl
    }

    override fun encode(data: ByteBuffer, file: File, options: EncodeOptions): Boolean {
        return try {
            ByteBufferUtil.writeToFile(data, file)
            true
        } catch (e: IOException) {
            // Only IOException is caught, and it is logged only when debug logging is enabled;
            // other exceptions reach the caller.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to write data", e)
            }
            false
        }
    }
}
