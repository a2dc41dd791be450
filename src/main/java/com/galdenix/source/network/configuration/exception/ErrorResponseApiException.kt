package com.galdenix.source.network.configuration.exception

/**
 * An API exception carrying a backend error message, code and optional URL.
 *
 * @param message The error message string.
 * @param code The API error code.
 * @param url An optional URL related to the error.
 */
class ErrorResponseApiException(
    override val message: String,
    val code: Int,
    val url: String?
) : Exception(message) {
    /**
     * Defaults to code 422 with no URL when only a message is known.
     */
    constructor(message: String) : this(message, 422, null)

    /**
     * Equality compares message, code and url only; the cause and stack trace are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponseApiException) return false
        if (message != other.message) return false
        if (code != other.code) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Combines the same three fields as equals with the usual 31 multiplier, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + code
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ErrorResponseApiException(message=$message, code=$code, url=$url)"
    }
}
