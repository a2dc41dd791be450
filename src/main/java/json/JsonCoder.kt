/*
 * One Json configuration is shared by both inline functions. Each call reifies T to pick its
 * serializer and rethrows the library's argument errors as one data exception.
 */
package json

import com.galdenix.source.local.persistence.json.JsonCoderDataException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Encodes and decodes JSON text with kotlinx.serialization; failures come out as JsonCoderDataException. */
class JsonCoder(
    @PublishedApi internal val json: Json = Json {
        /**
         * Keys the target type does not declare are skipped instead of failing the decode.
         */
        ignoreUnknownKeys = true
        explicitNulls = false
    },
) {
    inline fun <reified T> decode(text: String): T =
        try {
            json.decodeFromString<T>(text)
        } catch (exception: IllegalArgumentException) {
            // SerializationException extends IllegalArgumentException, so malformed text and type
            // mismatches both end up here.
            throw JsonCoderDataException(exception)
        }

    inline fun <reified T> toJson(data: T): String =
        try {
            json.encodeToString<T>(data)
        } catch (exception: IllegalArgumentException) {
            throw JsonCoderDataException(exception)
        }
}
