/*
 * Wraps a header name string in an open class that can be subclassed.
 */
package app.network.request

open class HeaderName(val name: String)
