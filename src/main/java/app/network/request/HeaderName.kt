package app.network.request

/**
 * The header name is a fixed set of subclasses.
 */
sealed class HeaderName(val name: String)
