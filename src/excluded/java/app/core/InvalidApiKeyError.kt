/*
 * ResponseError with the same fields as BasicResponseError: a nullable message plus the original
 * request.
 */
package app.core

public data class InvalidApiKeyError(
    override val errorMessage: String?,
    val originalRequest: BrazeRequest
) : ResponseError
