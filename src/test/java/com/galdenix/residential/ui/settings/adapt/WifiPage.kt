package com.galdenix.residential.ui.settings.adapt

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.openSettingsTab
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R

/** The Wi-Fi page of the network settings and its access zones' key rows, as a user reaches them. */
object WifiPage {

    /** Taps the Settings tab, then its "Wi-Fi" row, which opens the Wi-Fi page. */
    fun open(activity: MainActivity) {
        activity.openSettingsTab()
        SignedInStart.waitFor {
            var row = SignedInStart.find(activity.window.decorView, "Wi-Fi")
            while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
            row?.findViewById<View>(R.id.setting_feature_card_view)
        }!!.performClick()
    }

    /** Opens advanced settings from the Wi-Fi page's "Advanced settings" entry. */
    fun openAdvancedSettings(activity: MainActivity) {
        open(activity)
        SignedInStart.waitFor { activity.shown(R.id.adapt_settings_advanced_settings) }!!.performClick()
        SignedInStart.waitClock(16) { activity.shown(R.id.advanced_settings_container) }
    }

    /** Selects the access zones' [tab] (0 home, 1 guests, 2 internet only) and answers its key row showing [text], or its first. */
    fun keyRow(activity: MainActivity, tab: Int, text: String? = null): View {
        SignedInStart.waitFor { activity.findViewById<TabLayout>(R.id.adapt_access_zone_settings_tab_layout)?.takeIf { it.isShown } }!!
            .getTabAt(tab)!!.select()
        val list = if (tab == 1) R.id.adapt_access_zone_settings_guest_wifi_passwords_list else R.id.adapt_access_zone_settings_wifi_passwords_list
        return SignedInStart.waitFor {
            activity.findViewById<RecyclerView>(list)?.takeIf { it.isShown }?.let { rows ->
                (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text == null || text in SignedInStart.texts(it) }
            }
        }!!
    }

    /** Taps the more button of [tab]'s key row showing [text] (or its first), which opens that key's sheet. */
    fun openKeySheet(activity: MainActivity, tab: Int, text: String? = null) {
        val row = keyRow(activity, tab, text)
        row.findViewById<View>(if (tab == 1) R.id.wifi_password_item_three_dot_icon else R.id.more_options_image_button).performClick()
    }
}
