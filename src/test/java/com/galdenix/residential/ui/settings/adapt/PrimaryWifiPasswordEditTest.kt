package com.galdenix.residential.ui.settings.adapt

import android.view.View
import androidx.core.os.bundleOf
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Changing the home Wi-Fi password: the password sheet's "Edit password" opens the primary network's password
 * screen, which saves the new key; opened again, it holds the new key. The test then saves the seeded key back. The
 * sheet is opened from home by the action of home's Wi-Fi card, which is not in the build (the Wi-Fi page's password
 * menu, its other opener, is ShareWifiSheetsTest's).
 */
@RunWith(RobolectricTestRunner::class)
class PrimaryWifiPasswordEditTest {

    @Test
    fun aSavedWifiPasswordIsReadBack() {
        val activity = SignedInStart.signInToHome()
        val first = openPasswordScreen(activity)
        val seeded = first.text
        save(activity, first, "Morgan-Wifi-2026")
        val saved = openPasswordScreen(activity).text
        println("Wi-Fi password screen after saving: ${SignedInStart.texts(activity.window.decorView)}")
        save(activity, activity.findViewById(R.id.edit_wifi_password_input), seeded)
        assertEquals("the seeded primary network key shows", "Morgan-Home-2024", seeded)
        assertEquals("the password screen, opened again, holds the saved key", "Morgan-Wifi-2026", saved)
        assertEquals("the seeded key is saved back", seeded, openPasswordScreen(activity).text)
    }

    /** Opens the Wi-Fi password sheet from home and its "Edit password" row; returns the screen's key field once it is filled. */
    private fun openPasswordScreen(activity: MainActivity): InputFieldView {
        val navController = activity.navHostFragment.navController
        SignedInStart.waitFor { navController.currentDestination?.getAction(R.id.homeFragment_to_wifiPasswordActionSheet) }!!
        navController.navigate(R.id.homeFragment_to_wifiPasswordActionSheet, bundleOf("password" to "shown-on-the-card"))
        var row: View = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Edit password") } }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return SignedInStart.waitFor {
            (activity.findViewById<View>(R.id.edit_wifi_password_input) as? InputFieldView)?.takeIf { it.isShown && it.text.isNotEmpty() }
        }!!
    }

    /** Types the key, taps save and waits until the screen has closed. */
    private fun save(activity: MainActivity, input: InputFieldView, key: String) {
        input.text = key
        val bar = activity.findViewById<View>(R.id.edit_wifi_password_action_bar)
        SignedInStart.waitFor { bar.findViewById<View>(R.id.action_app_bar_save_button)?.takeIf { it.isEnabled } }!!.performClick()
        SignedInStart.waitFor { if (activity.findViewById<View>(R.id.edit_wifi_password_input)?.isShown == true) null else true }!!
    }
}
