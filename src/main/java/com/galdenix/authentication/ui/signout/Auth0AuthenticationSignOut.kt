/*
 * Signs the user out through the Auth0 browser logout flow: signOut builds a logout request for
 * the account from the route factory, requires an app-set callback scheme, and starts it with a
 * LogoutCallback that maps the library's results onto the caller's two lambdas.
 */
package com.galdenix.authentication.ui.signout

import android.app.Activity
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.plumewifi.plume.R
import app.activity.ActivityRouteFactory
import app.activity.GlobalAuthenticator

class Auth0AuthenticationSignOut(
    private val activity: Activity,
    private val auth0Provider: ActivityRouteFactory
) : GlobalAuthenticator {

    private val webAuthProviderBuilder: (account: Auth0) -> WebAuthProvider.LogoutBuilder =
        { account ->
            WebAuthProvider.logout(account)
        }

    override fun signOut(onSuccess: () -> Unit, onFailure: (Exception) -> Unit) {
        val logoutCallback =
            LogoutCallback(
                onFailure = onFailure,
                onSuccess = onSuccess
            )
        // A new builder is made on each call from whichever account createRoute returns.
        val builder = webAuthProviderBuilder(auth0Provider.createRoute())
        val scheme = activity.getString(R.string.com_auth0_scheme)
        // The placeholder value means the app did not override the string resource; the exception
        // is thrown at once, before any logout starts, instead of being passed to onFailure.
        if (scheme == "SCHEME_FROM_THE_APP") {
            throw IllegalStateException("@string/com_auth0_scheme should be set in the app.")
        }
        builder
            .withScheme(scheme)
            .withFederated()
            .start(activity, logoutCallback)
    }

    class LogoutCallback(
        private val onFailure: (Exception) -> Unit,
        private val onSuccess: () -> Unit
    ) : Callback<Void?, AuthenticationException> {
        /**
         * The Void? result carries no data, so it is dropped.
         */
        override fun onSuccess(result: Void?) {
            onSuccess.invoke()
        }

        override fun onFailure(error: AuthenticationException) {
            // A logout cancelled by the user is not reported as a failure.
            if ("a0.authentication_canceled" != error.getCode()) {
                onFailure.invoke(error)
            }
        }
    }
}
