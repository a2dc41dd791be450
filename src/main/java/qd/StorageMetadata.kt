package qd

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** What cloud storage reports about one stored file. */
class StorageMetadata(
    val name: String?,
    /** Last update time as the storage service writes it, e.g. "2020-01-02T03:04:05.678Z". */
    val updatedTime: String?,
    /** Tokens that give read access to the file's content; empty when none is issued. */
    val downloadTokens: List<String>
) {
    internal companion object {
        /** Reads the metadata of [reference]'s file; fails on any response other than 200. */
        fun fetch(reference: StorageReference): StorageMetadata {
            val connection = URL(reference.objectUrl()).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.connectTimeout = TIMEOUT_MILLIS
                connection.readTimeout = TIMEOUT_MILLIS
                val code = connection.responseCode
                if (code != HttpURLConnection.HTTP_OK) {
                    throw StorageException(code, "Reading $reference failed with HTTP $code")
                }
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(body)
                return StorageMetadata(
                    name = json.optString("name").ifEmpty { null },
                    updatedTime = json.optString("updated").ifEmpty { null },
                    downloadTokens = json.optString("downloadTokens")
                        .split(',')
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                )
            } finally {
                connection.disconnect()
            }
        }

        private const val TIMEOUT_MILLIS = 30_000
    }
}

/** A cloud storage request that the service answered with an error [httpCode]. */
class StorageException(val httpCode: Int, message: String) : Exception(message)
