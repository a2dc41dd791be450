/*
 * Pairs a nullable error message with the request it came from, as a ResponseError value.
 */
package app.core

@Suppress("RedundantVisibilityModifier")
public data class BasicResponseError(
    override val errorMessage: String?,
    public val originalRequest: BrazeRequest
) : ResponseError
