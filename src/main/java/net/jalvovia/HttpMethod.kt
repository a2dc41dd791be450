/*
 * Closed set of HTTP verbs whose toString yields the uppercase method name, for example Patch
 * giving PATCH.
 */
package net.jalvovia

sealed class HttpMethod {
    object Get: HttpMethod()
    object Post: HttpMethod()
    object Patch: HttpMethod()
    object Delete: HttpMethod()

    override fun toString(): String {
        return when (this) {
            is Get -> "GET"
            is Post -> "POST"
            is Patch -> "PATCH"
            is Delete -> "DELETE"
        }
    }
}
