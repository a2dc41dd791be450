package com.galdenix.common.ui.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import com.galdenix.common.ui.webview.model.WebViewException
import webview.errors.WebViewErrorMapper

/**
 * The app's web view: reports page finished and main-frame load errors, hands links that are not
 * web pages to the system, and answers the page's file requests with what the screen picks.
 */
class PlumeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val webViewErrorMapper = WebViewErrorMapper()
    private var onPageFinished: () -> Unit = {}
    private var onPageError: (WebViewException) -> Unit = {}
    private var onShowFileChooser: (() -> Unit)? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var linkIntentLauncher: ActivityResultLauncher<Intent>? = null

    init {
        webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                onPageFinished()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Errors of sub-resources (images, scripts) leave the page usable.
                if (request?.isForMainFrame == true && error != null) {
                    onPageError(webViewErrorMapper.toWebViewException(error))
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url ?: return false
                val launcher = linkIntentLauncher
                if (uri.scheme == "http" || uri.scheme == "https" || launcher == null) return false
                launcher.launch(Intent(Intent.ACTION_VIEW, uri))
                return true
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val listener = onShowFileChooser ?: return false
                // A request still pending is answered empty before the new one is kept.
                this@PlumeWebView.filePathCallback?.onReceiveValue(null)
                this@PlumeWebView.filePathCallback = filePathCallback
                listener()
                return true
            }
        }
    }

    fun setOnPageFinished(listener: () -> Unit) {
        onPageFinished = listener
    }

    fun setOnPageError(listener: (WebViewException) -> Unit) {
        onPageError = listener
    }

    fun setOnShowFileChooser(listener: () -> Unit) {
        onShowFileChooser = listener
    }

    fun setLinkIntentLauncher(launcher: ActivityResultLauncher<Intent>) {
        linkIntentLauncher = launcher
    }

    /** Answers the page's pending file request with no file. */
    fun cancelFileChooser() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    /** Answers the page's pending file request with the picked file. */
    fun setChosenFile(uri: Uri) {
        filePathCallback?.onReceiveValue(arrayOf(uri))
        filePathCallback = null
    }
}
