package urlpath

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodedPath

/** The URL's path without the leading '/' and without the query. */
val Url.fullPath: String
    get() = encodedPath.removePrefix("/")

/** Sets the builder's path from a '/'-separated relative path. */
fun URLBuilder.setRequestPath(path: String) {
    encodedPath = "/" + path.removePrefix("/")
}
