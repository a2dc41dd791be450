/*
 * Pairs an untyped response value with the TypeInfo it should match.
 */
package app.network.response

import app.reflection.TypeInfo

data class HttpResponseContainer internal constructor(
    val expectedType: TypeInfo,
    val response: Any
)
