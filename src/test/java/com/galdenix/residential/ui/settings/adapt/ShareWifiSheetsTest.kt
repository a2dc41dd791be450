package com.galdenix.residential.ui.settings.adapt

import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The devices using one Wi-Fi password (job G3), opened from home by the Wi-Fi page's action, and the share-Wi-Fi and
 * password sheets (job G4), opened by the Wi-Fi page's share button and password menu (home's Wi-Fi card, their other
 * caller, is not in the build).
 */
@RunWith(RobolectricTestRunner::class)
class ShareWifiSheetsTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    @Test
    fun theHomePasswordListsTheDeviceUsingIt() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.adaptSettingsFragment_to_devicesInUsePasswordFragment, bundleOf("passwordId" to 1))
        val shown = SignedInStart.waitFor { texts(activity).takeIf { "1 device in use" in it && "Alex's phone" in it } }
        println("Devices in use: $shown")
        assertNotNull("the password's device shows", shown)
    }

    @Test
    fun theShareSheetShowsTheNetworkAndThePasswordSheetItsActions() {
        // Sharing the password is offered while the remote configuration's share_password_enabled, off by default, is on.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = SignedInStart.waitFor { remoteConfig.all.takeIf { it.isNotEmpty() } }!!.mapValues { it.value.asString() }
        remoteConfig.setDefaultsAsync(defaults + ("share_password_enabled" to "true"))
        try {
            val activity = SignedInStart.signInToHome()
            val nav = activity.navHostFragment.navController
            nav.navigate(R.id.settings_nav_graph)
            SignedInStart.waitFor {
                var row = SignedInStart.find(activity.window.decorView, "Wi-Fi")
                while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
                row?.findViewById<View>(R.id.setting_feature_card_view)
            }!!.performClick()
            SignedInStart.waitFor { activity.shown(R.id.adapt_primary_network_details_share_wifi_password) }!!.performClick()
            val share = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { t -> t.any { "Morgan Home" in it } } }
            println("Share sheet: $share")
            assertNotNull("the Wi-Fi page's share button opens the share sheet with the network", share)
            nav.popBackStack()
            SignedInStart.waitFor { activity.shown(R.id.adapt_primary_network_details_password_menu) }!!.performClick()
            val options = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { "Copy password" in it } }
            println("Password sheet: $options")
            assertNotNull("the password menu offers edit and copy", options?.takeIf { "Edit password" in it })
        } finally {
            remoteConfig.setDefaultsAsync(defaults)
        }
    }
}
