/*
 * Builds the request factory for authentication calls from an ActivityRoute. The shared Gson
 * instance is wrapped in a map adapter, that adapter feeds an AuthenticationErrorParser, and the
 * parser plus the networking client from auth0 go into RequestFactory.
 */
package app.auth.client

import auth.ActivityRoute
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.request.internal.GsonAdapter
import com.auth0.android.request.internal.GsonProvider
import com.auth0.android.request.internal.RequestFactory
import vd.i_2

/**
 * Builds the request factory used for authentication requests
 *
 * @property gson a Gson instance
 */
internal class AuthenticationApiFactory(val auth0: ActivityRoute) {
    val gson: i_2
    val requestFactory: RequestFactory<AuthenticationException>

    init {
        val providedGson = GsonProvider.gson
        val mapAdapter = GsonAdapter.forMap(providedGson)
        val errorParser = AuthenticationErrorParser(mapAdapter)
        requestFactory = RequestFactory(auth0.networkingClient, errorParser)
        gson = providedGson
        // Runs last because it writes the client info value into the already built requestFactory,
        // under the key Auth0-Client.
        requestFactory.c.put("Auth0-Client", auth0.clientInfo.value)
    }
}
