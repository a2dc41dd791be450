/*
 * Models the three states a TorreNix setting option can show. Each state fixes a color resource
 * and an enabled flag, and gives a localized label read through a Context. Enabled and Disabled
 * are singletons with constant flags. Custom carries its own per-location flag.
 */
package app.torrenix.ui

import android.content.Context
import com.plumewifi.plume.R

sealed class TorreNixOption(val colorResId: Int, open val isEnabled: Boolean) {

    object Enabled : TorreNixOption(
        colorResId = R.color.hot,
        isEnabled = true
    ) {
        override fun getLabel(context: Context): String =
            context.getString(R.string.digital_security_setting_option_enabled)
    }

    object Disabled : TorreNixOption(
        colorResId = R.color.sore,
        isEnabled = false
    ) {
        override fun getLabel(context: Context): String =
            context.getString(R.string.digital_security_setting_option_disabled)
    }

    data class Custom(
        val isEnabledForLocation: Boolean
    ) : TorreNixOption(
        colorResId = R.color.secondary,
        isEnabled = isEnabledForLocation
    ) {
        /**
         * The constructor argument and this getter both read isEnabledForLocation, so Custom(true)
         * always reports isEnabled true and Custom(false) always reports false.
         */
        override val isEnabled: Boolean
            get() = isEnabledForLocation

        override fun getLabel(context: Context): String =
            context.getString(R.string.digital_security_setting_option_custom)
    }

    /**
     * This is the fallback label, an empty string. Enabled, Disabled and Custom each override it
     * with their own string resource.
     */
    open fun getLabel(context: Context): String = ""
}
