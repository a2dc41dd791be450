package app.analytics3

import android.webkit.JavascriptInterface

/**
 * Android Interface bridging calls from the JavaScript network topology WebView.
 */
class JsTopologyBridge(val jsTopologyCallback: AnalyticsSink) {

    /**
     * Runs on a WebView binder thread, not the main thread; the MAC string from JavaScript is
     * passed to logEvent unchanged.
     */
    @JavascriptInterface
    fun onDeviceSelected(macId: String) {
        // Handle device tap logic
        jsTopologyCallback.onDeviceSelected(macId)
    }

    /**
     * The pod serial from JavaScript is passed unchanged to setUserId.
     */
    @JavascriptInterface
    fun onPodSelected(serial: String) {
        jsTopologyCallback.onPodSelected(serial)
    }
}
