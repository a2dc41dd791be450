/*
 * Handles the string result of a WebView script evaluation by parsing it with the client's Gson
 * instance as a single sign-on response. When the validator accepts the response, it notifies the
 * client that sign-on succeeded.
 */
package signin.web

import android.webkit.ValueCallback
import com.galdenix.authentication.ui.signin.model.SsoWebSignInWebModel
import com.galdenix.authentication.ui.signin.sso.SignInWebViewClient
import signin.validation.SsoWebSignInResponseValidator

class SsoWebSignInResponseCallback(
    private val webViewClient: SignInWebViewClient
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // A null or blank result carries no response, so nothing is parsed.
        if (value.isNullOrBlank()) return
        // Any parse or validation exception is swallowed, so a malformed result is ignored and the
        // client is not notified.
        runCatching {
            // Strip surrounding quotes and escape characters from the evaluated script result
            val ssoWebSignInResponse = webViewClient.gson.fromJson(
                value.trim('"', ' ').replace("\\", ""),
                SsoWebSignInWebModel::class.java
            )
            if (SsoWebSignInResponseValidator.isValid(ssoWebSignInResponse)) {
                webViewClient.onSingleSignOnSuccessful()
            }
        }
    }
}
