/*
 * Carries the web page screen's title and url through a Bundle. toBundle writes both under their
 * field names and fromBundle reads them back, so the key strings in both places must stay in step.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the terms/privacy web page screen: its title and the page's address (deep-link query parameters). */
data class TermsAndPrivacyWebViewArgs(
    val title: String,
    val url: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("url", url)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsAndPrivacyWebViewArgs {
            bundle.classLoader = TermsAndPrivacyWebViewArgs::class.java.classLoader
            // Runs the same two checks on each key: first whether the key is missing, then whether
            // its value is null. Both failures throw IllegalArgumentException.
            fun required(key: String): String {
                require(bundle.containsKey(key)) {
                    "Required argument \"$key\" is missing and does not have an android:defaultValue"
                }
                return bundle.getString(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            return TermsAndPrivacyWebViewArgs(required("title"), required("url"))
        }
    }
}
