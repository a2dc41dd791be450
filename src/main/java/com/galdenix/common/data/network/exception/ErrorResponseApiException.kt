/*
 * An exception carrying an API error's message and numeric code, with value-style equality, so two
 * instances built from the same message and code compare and hash alike.
 */
package com.galdenix.common.data.network.exception

class ErrorResponseApiException(
    override val message: String,
    val code: Int
): Exception(message) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponseApiException) return false

        // Only the message and code are compared, not the cause or the stack trace.
        if (message != other.message) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + code
        return result
    }

    override fun toString(): String {
        return "ErrorResponseApiException(message=$message, code=$code)"
    }
}
