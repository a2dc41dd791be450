/*
 * Contract for reading bytes from a channel into an object of the requested type, and for turning
 * an object into outgoing content. Each method takes a Kotlin Continuation, which is how suspend
 * functions appear when seen from Java.
 */
package serialization;

import content.OutgoingContent;

import http.ContentType;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;

import app.reflection.TypeInfo;

public interface ContentConverter {
    Object deserialize(
            Charset charset,
            TypeInfo requestedType,
            ByteReadChannel content,
            Continuation<Object> continuation);

    Object serialize(
            ContentType contentType,
            Charset charset,
            TypeInfo typeInfo,
            Object obj,
            Continuation<? super OutgoingContent> continuation);
}
