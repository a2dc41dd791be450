/*
 * Starts a browser-based Auth0 login for a given email address and reports the outcome through
 * callbacks. loginWithEmail builds a WebAuthProvider from the Auth0 instance made by the route
 * factory. It sets the scheme, scope and audience from string resources, adds the login
 * parameters, and then starts the flow with an Auth0LoginCallback. That callback maps the returned
 * Credentials to a login model for the success function and forwards every failure except a user
 * cancellation.
 */
package app.auth.auth0

import android.app.Activity
import app.auth.auth0.AuthenticationFlowLauncher
import app.auth.model.LoginWithGlobalAuthRequestPresentationModel as LoginRequestPresentationModel
import app.activity.ActivityRouteFactory
import com.auth0.android.Auth0
import auth.mappers.CredentialsToUserMapper
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.plumewifi.plume.R
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import kotlin.reflect.KFunction

class Auth0WebLogin(
    private val activity: Activity,
    private val loginWithGlobalAuthToPresentationMapper: CredentialsToUserMapper,
    private val auth0Provider: ActivityRouteFactory,
    private val webAuthProviderBuilder: (Auth0) -> WebAuthProvider.Builder
) : AuthenticationFlowLauncher {
    override fun loginWithEmail(
        emailAddress: String,
        onSuccess: KFunction<Unit>,
        onFailure: (Exception) -> Unit
    ) {
        // Every builder setting is applied inside this block before start, because start launches
        // the flow with the configuration the builder holds at that moment.
        webAuthProviderBuilder.invoke(auth0Provider.createRoute()).run {
            val scheme = activity.getString(R.string.com_auth0_scheme)
            // Fails with IllegalStateException while the resource still holds its placeholder
            // value, so a missing app override stops the login before anything launches; the scope
            // and audience checks below work the same way.
            check(scheme != "SCHEME_FROM_THE_APP") { "@string/com_auth0_scheme should be set in the app." }
            withScheme(scheme)
            // prompt=login asks for the login screen even when a session already exists, and
            // login_hint prefills the email address.
            withParameters(mapOf("prompt" to "login", "login_hint" to emailAddress))
            val scope = activity.getString(R.string.com_auth0_scope)
            check(scope != "AUTH0_SCOPE_FROM_THE_APP") { "@string/com_auth0_scope should be set in the app." }
            withScope(scope)
            val audience = activity.getString(R.string.com_auth0_audience)
            check(audience != "AUTH0_AUDIENCE_FROM_THE_APP") { "@string/com_auth0_audience should be set in the app." }
            withAudience(audience)
            start(activity, Auth0LoginCallback(onFailure, onSuccess))
        }
    }

    /**
     * Inner so that it can reach the outer class's mapper when converting credentials.
     */
    inner class Auth0LoginCallback(
        private val onFailure: (Exception) -> Unit,
        private val onSuccessCallback: KFunction<Unit>,
    ) : Callback<Credentials, AuthenticationException> {
        /**
         * Maps the credentials to the presentation model and passes that model as the only
         * argument of the success function.
         */
        override fun onSuccess(result: Credentials) = with(loginWithGlobalAuthToPresentationMapper.map(result)) {
            (onSuccessCallback as (LoginRequestPresentationModel) -> Unit)(this)
        }

        override fun onFailure(error: AuthenticationException) =
            error.run {
                // A login cancelled by the user is not reported as a failure
                if ("a0.authentication_canceled" != getCode()) onFailure.invoke(error)
                // Yields Unit so the value of the run block matches the override's Unit return
                // type.
                Unit
            }
    }
}
