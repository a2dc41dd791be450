/*
 * Turns failed authentication responses into AuthenticationException values under the ErrorBuilder
 * contract, on three paths: raw body text, non-JSON failures wrapped with their cause, and JSON
 * bodies read into a map through mapAdapter. For JSON, the code comes from "error" or else "code",
 * and the text from "description" or else "error_description".
 */
package app.auth.client

import android.util.Log
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.request.internal.GsonAdapter
import networking.ErrorBuilder
import java.io.Reader

internal class AuthenticationErrorParser(val mapAdapter: GsonAdapter<Map<String, Any>>): ErrorBuilder<AuthenticationException> {

    override fun premapResponseBody(bodyText: String, headers: Map<String, List<String>>): AuthenticationException {
        val exception = AuthenticationException()
        exception.b = if (bodyText != null) "a0.sdk.internal_error.plain" else "a0.sdk.internal_error.empty"
        exception.c = bodyText ?: "Empty response body"
        return exception
    }

    override fun premapNonJsonError(cause: Throwable): AuthenticationException {
        return AuthenticationException("Something went wrong", Auth0Exception("Something went wrong", cause))
    }

    override fun parseErrorResponse(reader: Reader): AuthenticationException {
        val values = mapAdapter.fromJson(reader)
        // A body holding both keys uses error. With {"code":"x"}, errorKey is code and b becomes
        // x. With neither key the lookup yields null, so b falls back to
        // a0.sdk.internal_error.unknown.
        val errorKey = if (values.containsKey("error")) "error" else "code"
        val exception = AuthenticationException()
        exception.d = values
        exception.b = values[errorKey] as String? ?: "a0.sdk.internal_error.unknown"
        // Without description, only error_description is copied and the method returns early,
        // after the conditional log warning.
        if (!values.containsKey("description")) {
            exception.c = values["error_description"] as String?
            // This specific cause of error is very likely due to the client not having the OIDC flag enabled
            if ("invalid_request" == exception.a() && ("OIDC conformant clients cannot use /oauth/access_token" == exception.b() || "OIDC conformant clients cannot use /oauth/ro" == exception.b())) {
                Log.w(
                    AuthenticationApiFactory::class.java.simpleName,
                    "Your Auth0 Application is configured as 'OIDC Conformant' but this instance it's not. To authenticate you will need to enable the flag by calling Auth0#setOIDCConformant(true) on the Auth0 instance you used in the setup."
                )
            }
            return exception
        }

        // description may be a plain string or a map. A map becomes text only for an
        // invalid_password error whose name is PasswordStrengthError, through
        // PasswordErrorDetails; any other shape returns with c left unset.
        val catcher = values["description"]
        exception.c = when (catcher) {
            is String -> catcher
            is Map<*, *> -> {
                val validPasswordError =
                    "invalid_password" == exception.b && "PasswordStrengthError" == values["name"]
                if (validPasswordError) {
                    PasswordErrorDetails(catcher).description as String
                } else {
                    return exception
                }
            }

            else -> return exception
        }
        return exception
    }

}
