/*
 * A WebView hosts a single sign-on page and reports its outcome through callbacks tied to a
 * lifecycle. Callers store listeners with setup, then launchSignIn copies them onto the injected
 * web view and chrome clients and loads the sign-in URL. The ON_CREATE handler enables scripts and
 * DOM storage and installs both clients, so it should run before launchSignIn. On pause, the
 * client's coroutine scope is cancelled and its error and completion callbacks are replaced with
 * no-ops.
 */
package com.galdenix.authentication.ui.signin.sso

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galdenix.common.ui.webview.model.WebViewException
import kotlinx.coroutines.cancel
import javax.inject.Inject
import extensions.postObserver
import webview.BaseWebView
import signin.web.WebStorageCookieManagerHolder

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class SsoSignInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseWebView(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Injected lateinit fields must be set before onCreate or launchSignIn runs; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webViewCacheCleaner: WebStorageCookieManagerHolder

    @Inject
    lateinit var signInWebViewClient: SignInWebViewClient

    @Inject
    lateinit var signInEventListenerWebChromeClient: SignInEventListenerWebChromeClient

    @JvmField
    var onJsonResponse: () -> Unit = {}

    @JvmField
    var onCustomTabComplete: () -> Unit = {}

    @JvmField
    var onSignInError: (Int) -> Unit = {}

    @JvmField
    var onComplete: () -> Unit = {}

    @JvmField
    var onWebViewError: (WebViewException) -> Unit = {}

    init {
        postObserver(this)
    }

    /**
     * Clears web storage and cookies, hands the listeners to the web view clients and loads [ssoUrl].
     */
    fun launchSignIn(
        ssoUrl: String,
        apiUrlContext: String,
        onLoginCredentialsReceived: (String) -> Unit = {},
        onSingleSignOnSuccessful: () -> Unit = {},
        handleJsonResponse: Boolean = false,
        handleCustomTab: Boolean = false
    ) {
        // Clears web storage and all cookies so each sign-in starts with no earlier session; the
        // null argument means no completion callback, and flush writes the removal to disk.
        webViewCacheCleaner.webStorage.deleteAllData()
        webViewCacheCleaner.cookieManager.removeAllCookies(null)
        webViewCacheCleaner.cookieManager.flush()
        // The listener fields are copied by value at this moment, so a later setup call does not
        // reach the client until launchSignIn runs again.
        signInWebViewClient.redirectPath = apiUrlContext
        signInWebViewClient.onSignInError = onSignInError
        signInWebViewClient.onWebViewError = onWebViewError
        signInWebViewClient.onComplete = onComplete
        signInWebViewClient.onSingleSignOnSuccessful = onSingleSignOnSuccessful
        signInWebViewClient.customTabsEnabled = handleCustomTab
        signInEventListenerWebChromeClient.onLoginCredentialsReceived = onLoginCredentialsReceived
        signInWebViewClient.expectsJsonBody = handleJsonResponse
        loadUrl(ssoUrl)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseClearListeners() {
        signInWebViewClient.apply {
            // Cancelling the scope stops the client's pending coroutines, and the empty lambdas
            // keep results from reaching a paused screen.
            coroutineScope.cancel()
            onSignInError = {}
            onComplete = {}
        }
    }

    /**
     * Sets all event listeners.
     */
    fun setup(
        onSignInError: (Int) -> Unit = { _ -> },
        onWebViewError: (WebViewException) -> Unit = {},
        onComplete: () -> Unit = {},
        onJsonResponse: () -> Unit = {},
        onCustomTabComplete: () -> Unit = {}
    ) {
        this.onSignInError = onSignInError
        this.onWebViewError = onWebViewError
        this.onComplete = onComplete
        this.onJsonResponse = onJsonResponse
        this.onCustomTabComplete = onCustomTabComplete
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Until this handler runs, the default clients stay installed, so a page loaded earlier
        // would not reach the sign-in callbacks; LOAD_NO_CACHE makes every load go to the network.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        this.webViewClient = signInWebViewClient
        this.webChromeClient = signInEventListenerWebChromeClient
    }
}
