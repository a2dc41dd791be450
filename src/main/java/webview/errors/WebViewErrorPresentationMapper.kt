/*
 * Chooses which presentation exception a WebView failure becomes, based on the code set by
 * WebViewErrorMapper.
 */
package webview.errors

import app.mapping4.PresentationMapper
import com.galdenix.common.presentation.internal.exception.model.NoInternetPresentationException
import com.galdenix.common.presentation.internal.exception.model.SilentPresentationException
import com.galdenix.common.presentation.internal.exception.model.UnknownPresentationException
import com.galdenix.common.ui.webview.model.WebViewException
import com.galdenix.common.presentation.internal.exception.PresentationException

class WebViewErrorPresentationMapper : PresentationMapper<WebViewException, PresentationException>() {
    // Codes as set by WebViewErrorMapper: 1 host lookup, 2 timeout, 9 SSL handshake.
    override fun map(input: WebViewException) = when (input.errorCode){
        // A failed host lookup is shown as having no internet connection.
        1 -> NoInternetPresentationException(input)
        // SSL handshake failures and timeouts both become silent exceptions. Every other code,
        // including the fallback 10, is reported as unknown.
        9 -> SilentPresentationException(input)
        2 -> SilentPresentationException(input)
        else -> UnknownPresentationException(input)
    }

}
