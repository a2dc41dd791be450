/*
 * Wraps a fixed byte array as outgoing body content, reporting the array's size as the length and
 * passing on the given content type, which may be null.
 */
package app.network.content

import http.ContentType
import http.HttpStatusCode

class ByteArrayContent(private val bytes: ByteArray, private val contentType: ContentType?) : OutgoingContent.BytesContent() {
    private val disposition: HttpStatusCode? = null
    override fun contentType(): ContentType? = contentType
    override fun contentLength(): Long = bytes.size.toLong()
    override fun status(): HttpStatusCode? = disposition
    override fun bytes(): ByteArray = bytes
}
