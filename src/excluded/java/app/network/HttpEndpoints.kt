package app.network

import app.network.request.RequestPath

/**
 * Each subclass pairs a fixed basePath with the caller's relativePath. Braced segments such as
 * {customerId} stay literal in these strings.
 */
sealed class HttpEndpoints(val relativePath: String) : RequestPath(relativePath) {

    class RootRoute(path: String) : HttpEndpoints(path) {
        override val basePath: String = ""
    }

    class RequestPartNamed(path: String) : HttpEndpoints(path) {
        override val basePath: String = "api/Customers"
    }

    class NotificationRoute(path: String) : HttpEndpoints(path) {
        override val basePath: String = "notifications/Customers/{customerId}/locations/{locationId}"
    }

    class AuthorizePath(path: String) : HttpEndpoints(path) {
        override val basePath: String = "provisioning"
    }

    class LteLocationRoute(relativePath: String) : HttpEndpoints(relativePath) {
        override val basePath: String = "lteservice/locations/{locationId}"
    }

    class LiteralPath(path: String) : HttpEndpoints(path) {
        override val basePath: String = "api/Customers/{customerId}"
    }

    /**
     * relativePath is always "subscription". Only the location segment of basePath varies, and it
     * is recomputed on each read.
     */
    class FallbackPath(val locationId: String? = null) : HttpEndpoints("subscription") {
        // Falls back to the "{locationId}" placeholder when no location is given
        override val basePath: String
            get() = "api/Customers/{customerId}/locations/${locationId ?: "{locationId}"}"
    }

    /**
     * Shows the class name and relativePath only, not basePath.
     */
    override fun toString(): String {
        return "${this::class.simpleName} \n  relativePath: $relativePath \n"
    }
}
