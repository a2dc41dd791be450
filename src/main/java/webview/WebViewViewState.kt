/*
 * Carries a single loadUrl string as this screen's ViewState; copy() yields updated states.
 */
package webview

import app.valranor.contract.ViewState

data class WebViewViewState(val loadUrl: String = "") : ViewState
