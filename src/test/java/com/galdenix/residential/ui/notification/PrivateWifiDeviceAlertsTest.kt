/*
 * Drives the signed-in main activity through Robolectric to the notification settings screen,
 * flips the private-Wi-Fi switch twice, and checks the card's icon on screen and the random MAC
 * mode the cloud reports. Screen helpers find a label and climb to its card, or wait for a view to
 * show. The service helpers build a RandomMacAddressService on the application's own network
 * client, so reads and writes reach the same backend as the app. The restoreMode flag is shared
 * with the @After hook: it is set just before the first toggle and cleared only after the last
 * one, so a failure in between leaves the hook to set the mode back ON.
 */
package com.galdenix.residential.ui.notification

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.data.randommac.model.UpdateRandomMacAddressModeRequestApiModel
import com.galdenix.wifi.data.randommac.remote.RandomMacAddressService
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Private-Wi-Fi device alerts: with randomized MACs on in the remote configuration (its seed), the
 * Settings tab's Notifications row shows the private-Wi-Fi card; its switch turns the alerts off
 * (the location's random MAC mode in the cloud), the reopened screen reads them off, and they are
 * turned back on.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateWifiDeviceAlertsTest {

    private var restoreMode = false

    /** Taps the settings card whose label is [label]: the card's own view takes the click. */
    private fun tapCard(label: View?) {
        // Walks up the parents until the view with id settings_feature_view; if no ancestor has
        // it, view ends null and the !! below throws.
        var view = label
        while (view != null && view.id != R.id.settings_feature_view) view = view.parent as? View
        view!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
    }

    private fun openNotificationSettings(activity: MainActivity): SwitchCompat {
        // The settings graph must be open before the "Notifications" label can be found in the
        // window.
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tapCard(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Notifications") })
        // Waits until the switch is shown; the cast throws if that view is not a SwitchCompat.
        return SignedInStart.waitFor { activity.shown(R.id.privacy_wifi_switch) } as SwitchCompat
    }

    /** The alert icon the card shows, once set. */
    private fun icon(activity: MainActivity): Int? = activity.shown(R.id.private_wifi_image)
        ?.let { (it as ImageView).drawable }?.let { shadowOf(it).createdFromResId }

    private fun service(): RandomMacAddressService {
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent
        // A fresh service on each call, built on the component's network client provider.
        return RandomMacAddressService(component.networkClientProvider.get())
    }

    /**
     * Blocks the test thread on the fetch; after the first toggle this reads "disable".
     */
    private fun cloudMode(): String = runBlocking { service().fetchRandomMacAddressMode().mode }

    @After
    fun restore() {
        if (restoreMode) {
            runBlocking {
                service().updateRandomMacAddressMode(
                    UpdateRandomMacAddressModeRequestApiModel(UpdateRandomMacAddressModeRequestApiModel.Mode.ON)
                )
            }
        }
    }

    @Test
    fun privateWifiDeviceAlertsTurnOffAndOnAgain() {
        val activity = SignedInStart.signInToHome()

        var switch = openNotificationSettings(activity)
        // The takeIf yields null for any other icon, so the wait runs until the enabled icon
        // shows.
        assertEquals("the alerts are on, as the cloud's random MAC mode holds", R.drawable.ic_notifications_enabled,
            SignedInStart.waitFor { icon(activity)?.takeIf { it == R.drawable.ic_notifications_enabled } })
        assertTrue(switch.isChecked)

        // Set before the click, so a failure anywhere after it still restores the mode.
        restoreMode = true
        switch.performClick()
        assertEquals("the alerts turn off", R.drawable.ic_notifications_disabled,
            SignedInStart.waitFor { icon(activity)?.takeIf { it == R.drawable.ic_notifications_disabled } })

        assertEquals("the cloud keeps the random MAC mode off", "disable", cloudMode())

        activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the switch has left the screen, so reopening cannot find the old screen's
        // switch.
        SignedInStart.waitFor { if (activity.shown(R.id.privacy_wifi_switch) == null) true else null }
        switch = openNotificationSettings(activity)
        assertEquals("reopened, the screen reads the alerts off back from the cloud",
            R.drawable.ic_notifications_disabled, SignedInStart.waitFor { icon(activity) })
        assertEquals(false, switch.isChecked)

        switch.performClick()
        assertEquals("the alerts are on again", R.drawable.ic_notifications_enabled,
            SignedInStart.waitFor { icon(activity)?.takeIf { it == R.drawable.ic_notifications_enabled } })
        assertTrue(switch.isChecked)
        // Cleared only once the mode is back on, so the hook makes no further call.
        restoreMode = false
    }
}
