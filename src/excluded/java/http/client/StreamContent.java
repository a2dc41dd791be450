/*
 * Outgoing request body that streams an InputStream. Its length comes from the builder's
 * Content-Length header and its type from the caller, with octet-stream as the fallback.
 */
package http.client;

import app.network.content.OutgoingContent;

import http.core.ContentType;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.ReadingKt;

import java.io.InputStream;

public final class StreamContent extends OutgoingContent.ReadChannelContent {
    public final Long contentLength;
    public final ContentType contentType;
    public final Object stream;

    public StreamContent(HttpRequestBuilder httpRequestBuilder, ContentType requestedType, Object obj) {
        this.stream = obj;
        String lengthHeader = httpRequestBuilder.c.g("Content-Length");
        // A header of "42" gives 42L, and no header gives null for an unknown length. A
        // non-numeric value throws NumberFormatException from the constructor.
        this.contentLength = lengthHeader != null ? Long.valueOf(Long.parseLong(lengthHeader)) : null;
        this.contentType = requestedType == null ? ContentType.Application.OctetStream : requestedType;
    }

    @Override
    public final Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final ByteReadChannel toReadChannel() {
        // Throws ClassCastException if the stored object is not an InputStream.
        return ReadingKt.b((InputStream) this.stream);
    }
}
