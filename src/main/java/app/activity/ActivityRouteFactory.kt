package app.activity

import com.auth0.android.Auth0

/** Builds the web-login account (route) over the current activity; implemented by ActivityContextRouteFactory. */
interface ActivityRouteFactory {

    fun createRoute(): Auth0
}
