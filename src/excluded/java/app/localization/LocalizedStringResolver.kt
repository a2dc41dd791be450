/*
 * Looks up a string resource by its name at runtime and falls back to the given name when the
 * lookup fails.
 */
package app.localization

import android.content.Context
import com.galdenix.common.analytics.globalAnalyticsReporter

class LocalizedStringResolver(private val context: Context) {

    fun localize(localizationKey: String, fallbackName: String): String {
        var localizedValue = fallbackName
        try {
            // An unknown name yields id 0, so getString throws; the catch reports the key and the
            // fallback is returned.
            val id = context.resources.getIdentifier(localizationKey, "string", context.packageName)
            localizedValue = context.resources.getString(id)
        } catch (e: Exception) {
            globalAnalyticsReporter().report(LocalizationErrorEvent(e.toString(), localizationKey))
        }

        return localizedValue
    }
}
