/*
 * Turns a value into a UTF-8 JSON request body for Retrofit. The given Gson TypeAdapter writes
 * through this Gson's JsonWriter into an in-memory Okio buffer.
 */
package app.network.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.nio.charset.Charset

internal class JsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
) : Converter<T, RequestBody> {

    companion object {
        private val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        private val UTF8_CHARSET = Charset.forName("UTF-8")
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = buffer
            .outputStream()
            .writer(UTF8_CHARSET)

        // newJsonWriter applies this Gson instance's settings, such as null serialization and HTML
        // escaping.
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the writer flushes characters held in the OutputStreamWriter into the buffer, so
        // it must come before reading.
        jsonWriter.close()

        // readByteString drains the whole buffer, so the body holds exactly the bytes written.
        return buffer
            .readByteString()
            .toRequestBody(JSON_MEDIA_TYPE)
    }
}
