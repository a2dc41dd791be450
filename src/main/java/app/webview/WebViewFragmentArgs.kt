/*
 * Holds the web view screen's three navigation arguments and rebuilds them from a Bundle; a
 * missing key gets the same default as the constructor.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val url: String = " ",
    val webViewTitle: String = "",
    val showBottomNavigation: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            val __url: String
            // If the key is present but holds null, this throws instead of defaulting, so only a
            // missing key gives the single-space default.
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                __url = " "
            }
            val __webViewTitle: String
            // The bundle key is spelled with an underscore, unlike the property name; a null title
            // that is present throws, and a missing one becomes empty.
            if (bundle.containsKey("webView_title")) {
                __webViewTitle = bundle.getString("webView_title")
                    ?: throw IllegalArgumentException("Argument \"webView_title\" is marked as non-null but was passed a null value.")
            } else {
                __webViewTitle = ""
            }
            val __showBottomNavigation: Boolean
            // getBoolean returns a primitive, so there is no null case to reject here.
            if (bundle.containsKey("showBottomNavigation")) {
                __showBottomNavigation = bundle.getBoolean("showBottomNavigation")
            } else {
                __showBottomNavigation = false
            }
            return WebViewFragmentArgs(
                url = __url, webViewTitle = __webViewTitle, showBottomNavigation =
                __showBottomNavigation
            )
        }
    }
}
