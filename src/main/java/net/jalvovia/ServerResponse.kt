/*
 * Holds an HTTP status, a body stream and multi-valued headers, and detects JSON responses.
 */
package net.jalvovia

import java.io.InputStream
import java.util.Locale

data class ServerResponse(
    val statusCode: Int,
    val body: InputStream,
    val headers: Map<String, List<String>>
) {

    fun isJsonResponse(): Boolean {
        // Lowercasing names makes the Content-Type lookup case-insensitive; a missing header
        // yields false.
        val contentTypeHeaders = headers
            .mapKeys { it.key.lowercase(Locale.getDefault()) }
        return contentTypeHeaders["content-type"]
            ?.any { it.contains("application/json") } ?: false
    }
}
