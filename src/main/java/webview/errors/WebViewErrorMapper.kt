/*
 * Converts a WebView resource error into a WebViewException. It replaces the platform error code
 * with the app's own code and keeps the description as text.
 */
package webview.errors

import android.webkit.WebResourceError
import android.webkit.WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebViewClient.ERROR_TIMEOUT
import com.galdenix.common.ui.webview.model.WebViewException

class WebViewErrorMapper {
    fun toWebViewException(input: WebResourceError): WebViewException {
        // Any platform code outside these three becomes 10.
        val errorCommonCode = when (input.errorCode) {
            ERROR_FAILED_SSL_HANDSHAKE -> 9
            ERROR_HOST_LOOKUP ->  1
            ERROR_TIMEOUT -> 2
            else -> 10
        }
        return WebViewException(
            errorCode = errorCommonCode,
            description = input.description.toString()
        )
    }
}
