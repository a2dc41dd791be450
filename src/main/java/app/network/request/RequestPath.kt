/*
 * Joins a subclass-supplied base path and a relative path with a slash.
 */
package app.network.request

abstract class RequestPath(val relativePath: String) {

    abstract val basePath: String

    val fullPath: String
        get() = when {
            // An empty base gives the relative path alone, with no leading slash.
            basePath.isNotEmpty() -> "$basePath/$relativePath"
            else -> relativePath
        }
}
