/*
 * Sealed set of request paths. Each subclass pairs the relative path its caller passes in with a
 * fixed base path. Several base paths contain {customerId} or {locationId} placeholders, which
 * nothing here fills in.
 */
package app.network

import app.network.request.RequestPath

sealed class HttpEndpoints(relativePath: String) : RequestPath(relativePath) {

    class RootRoute(path: String) : HttpEndpoints(path) {
        /**
         * RootRoute is the only subclass whose base path is empty.
         */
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
     * A path under the current location; the callers pass the path below the location.
     */
    class FallbackPath(path: String) : HttpEndpoints(path) {
        override val basePath: String = "api/Customers/{customerId}/locations/{locationId}"
    }

    override fun toString(): String {
        // Prints the subclass name and the relative path on separate lines, for example
        // "LiteralPath \n  relativePath: devices \n". The base path is left out.
        return "${this::class.simpleName} \n  relativePath: $relativePath \n"
    }
}
