/*
 * Encodes a string once, at construction, into the bytes sent as an outgoing body, using the
 * charset named by the content type.
 */
package app.network.content

import charsets.CharsetEncoding
import app.util2.toCharset
import http.ContentType
import http.HttpStatusCode

class TextContent(private val text: String, private val contentType: ContentType) : OutgoingContent.BytesContent() {
    private val disposition: HttpStatusCode? = null
    /**
     * When the content type names no charset, UTF-8 is used; contentLength then counts encoded
     * bytes, so "é" gives 2, not 1.
     */
    private val bytes = (contentType.toCharset() ?: Charsets.UTF_8).let { charset ->
        when (charset) {
            Charsets.UTF_8 -> text.encodeToByteArray()
            else -> CharsetEncoding.encodeToBytes(charset.newEncoder(), text, text.length)
        }
    }

    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
    override fun contentType(): ContentType = contentType
    override fun contentLength(): Long = bytes.size.toLong()
    override fun status(): HttpStatusCode? = disposition
    override fun bytes(): ByteArray = bytes
}
