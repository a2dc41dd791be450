/*
 * Streams a Ktor byte channel as an OkHttp request body, taking a fresh channel from the supplier
 * on each write and reporting an unknown length as -1.
 */
package ui.network

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ChannelRequestBody(
    private val contentLength: Long?,
    private val channelSupplier: () -> ByteReadChannel
) : RequestBody() {
    override fun writeTo(sink: BufferedSink) {
        channelSupplier().toInputStream().source().use { sink.writeAll(it) }
    }

    override fun contentLength(): Long = contentLength ?: -1L

    override fun contentType(): MediaType? = null
}
