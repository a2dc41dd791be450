/*
 * Watches a single sign-on page inside a WebView and reports outcomes through callback properties
 * that the owner assigns before loading. Favicon requests get an empty local response. When
 * expectsJsonBody is set, each intercepted URL is fetched a second time off the main thread and
 * checked as a sign-in response, and the first pre element's text is also handed to
 * SsoWebSignInResponseCallback after each page load. Redirect detection relies on redirectPath, so
 * that field must be set before the first page loads.
 */
package com.galdenix.authentication.ui.signin.sso

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.galdenix.authentication.ui.signin.model.SsoWebSignInWebModel
import com.galdenix.common.ui.webview.model.WebViewException
import device.context.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import signin.web.SsoWebSignInResponseCallback
import signin.validation.SsoWebSignInResponseValidator
import net.oblafen.UriParser
import webview.errors.WebViewErrorMapper
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.Locale

class SignInWebViewClient(
    private val uriParser: UriParser,
    private val jsonParser: JsonParser,
    val gson: Gson,
    private val webResourceErrorToWebViewExceptionMapper: WebViewErrorMapper,
    private val customTabsHelper: ContextHolder
) : WebViewClient() {

    /**
     * Receives the HTTP status when a redirect-path request fails with 403, 404 or 422.
     */
    var onSignInError: (Int) -> Unit = {}
    var onWebViewError: (WebViewException) -> Unit = {}
    var onComplete: () -> Unit = {}
    var onSingleSignOnSuccessful: () -> Unit = {}
    var expectsJsonBody: Boolean = false
    var customTabsEnabled: Boolean = false
    var onCustomTabComplete: () -> Unit = {}

    /**
     * SupervisorJob keeps one failed fetch from cancelling the others, and Main.immediate makes
     * the success callback run on the main thread once hasJsonBody leaves its IO block.
     */
    val coroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    /**
     * Matched as a substring of the URI path, so "callback" matches both "/sso/callback" and
     * "/callback/done".
     */
    var redirectPath: String = ""

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Lowercasing lets "/FAVICON.ICO" match too, and a null request becomes an empty string
        // that never matches.
        val url = request?.url?.toString()?.lowercase(Locale.ROOT).orEmpty()
        if (url.endsWith(FAVICON_URL)) {
            // Serving an empty body locally keeps the WebView from fetching the icon over the
            // network.
            return WebResourceResponse(
                TEXT_MIME_TYPE,
                UTF_ENCODING,
                "".byteInputStream(Charset.defaultCharset())
            )
        }
        if (expectsJsonBody) {
            // Runs for every request while the flag is set, not only for the redirect. A null
            // request produces the text "null", which the URL constructor rejects inside the
            // catch.
            coroutineScope.launch { hasJsonBody(request?.url.toString()) }
        }

        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean = if (customTabsEnabled) {
        customTabsHelper.openUri(request.url)
        onCustomTabComplete()
        true
    } else {
        false
    }

    override fun onPageFinished(view: WebView, url: String) {
        // On the redirect page, the body text is written to the console through a javascript: URL.
        // Any other page counts as finished.
        if (uriParser.parseUri(url).isRedirectUri()) {
            view.loadUrl(JS_LOAD_BODY_RESULT)
        } else {
            onComplete()
        }

        if (expectsJsonBody) {
            view.evaluateJavascript(
                GET_JSON_BODY_SCRIPT,
                SsoWebSignInResponseCallback(this)
            )
        }

        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        onWebViewError(webResourceErrorToWebViewExceptionMapper.toWebViewException(error))
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        // 422 is added by number because HttpURLConnection has no constant for it.
        val expectedResponseCodes = listOf(
            HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_NOT_FOUND,
            // Unprocessable Entity
            422
        )

        // Statuses outside the list, and errors on paths without redirectPath, are ignored.
        if (response != null && expectedResponseCodes.contains(response.statusCode) && request?.url.isRedirectUri()) {
            onSignInError(response.statusCode)
        }
    }

    /**
     * Parsing, network and mapping failures are all swallowed, so only a response that passes the
     * validator has any effect.
     */
    private suspend fun hasJsonBody(url: String) {
        try {
            val connection = URL(url)
            val jsonElement = withContext(Dispatchers.IO) {
                val jsonInput = connection.openConnection()
                jsonInput.connect()
                InputStreamReader(jsonInput.inputStream).use { reader -> jsonParser.parse(reader) }
            }
            val ssoWebSignInResponse = gson.fromJson(jsonElement, SsoWebSignInWebModel::class.java)

            if (SsoWebSignInResponseValidator.isValid(ssoWebSignInResponse)) {
                onSingleSignOnSuccessful()
            }
        } catch (exception: Exception) {
            // Ignored: the body could not be read as a sign-in response
        }
    }

    private fun Uri?.isRedirectUri(): Boolean {
        // A null URI or path counts as not being the redirect.
        return this?.path?.contains(redirectPath) == true
    }

    private companion object {
        const val JS_LOAD_BODY_RESULT = "javascript:console.log(document.getElementsByTagName('body')[0].innerText)"
        const val GET_JSON_BODY_SCRIPT =
            "(function() { return (document.getElementsByTagName('pre')[0].innerText); })();"
        const val FAVICON_URL = "/favicon.ico"
        const val TEXT_MIME_TYPE = "text"
        const val UTF_ENCODING = "UTF-8"
    }
}
