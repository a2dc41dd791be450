package com.galdenix.residential.ui.settings.adapt

import androidx.core.os.bundleOf
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The devices using one Wi-Fi password (job G3) and the share-Wi-Fi and password sheets (job G4). Their callers (the Wi-Fi
 * settings screen and home's Wi-Fi card) are not in the build, so they are opened from home by the callers' actions.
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
        val activity = SignedInStart.signInToHome()
        val nav = activity.navHostFragment.navController
        nav.navigate(R.id.homeFragment_to_shareWiFiQrCodeActionSheet,
            bundleOf("ssid" to "HomeNet", "password" to "secret123", "isWpa3Enabled" to false, "invitationUrl" to "https://x/i"))
        val share = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { t -> t.any { "HomeNet" in it } } }
        println("Share sheet: $share")
        assertNotNull("the share sheet names the network", share)
        nav.popBackStack()
        nav.navigate(R.id.homeFragment_to_wifiPasswordActionSheet, bundleOf("password" to "secret123"))
        val options = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { "Copy password" in it } }
        println("Password sheet: $options")
        assertNotNull("the password sheet offers edit and copy", options?.takeIf { "Edit password" in it })
    }
}
