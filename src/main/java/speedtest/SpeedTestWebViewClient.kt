/*
 * Watches WebView navigations, and when either of the two speed-test page addresses is requested
 * it stops that load, runs the fragment's bundled script in the WebView, then shows the results
 * and reports the analytics event. It always returns false, so the WebView keeps handling every
 * URL itself.
 */
package speedtest

import android.webkit.WebView
import android.webkit.WebViewClient
import com.galdenix.residential.ui.device.DeviceInternetSpeedFragment

internal class SpeedTestWebViewClient(
    private val myContext: WebView,
    val fragment: DeviceInternetSpeedFragment
) : WebViewClient() {

    companion object {
        const val SPEED_TEST_URL_ACCELERATED_RELEASE = "https://speedtest.example/Product-Accel-Release/index.html"
        const val SPEED_TEST_URL_ACCELERATED_DEV = "https://speedtest.example/Product-Accel-Dev/index.html"
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, url: String
    ): Boolean {
        if (url.isNotEmpty() && url == SPEED_TEST_URL_ACCELERATED_RELEASE || url == SPEED_TEST_URL_ACCELERATED_DEV) {
            myContext.stopLoading()
            myContext.evaluateJavascript(
                fragment.speedTestJavaScript,
                null
            )
            fragment.showResults(true)
            fragment.reportSpeedTestEvent()
        }
        return false
    }
}
