package com.galdenix.authentication.ui.signin.sso

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class SignInEventListenerWebChromeClient : WebChromeClient() {

    var onLoginCredentialsReceived: (String) -> Unit = {}

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val consoleEventMessage = consoleMessage.message()

        // Only console messages that look like a JSON payload are forwarded as login credentials.
        if (consoleEventMessage.contains("{")) {
            onLoginCredentialsReceived(consoleEventMessage)
        }
        return true
    }
}
