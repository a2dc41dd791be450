package com.galdenix.residential.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.NavBackStackEntry
import app.settings.adapt.AdaptSettingsFragmentArgs
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's own links as a notification or a mail delivers them to the signed-in app: the share-Wi-Fi and
 * guest-password links open the Wi-Fi page on the arguments NewDeeplinkHandler gives it, a device-details link opens
 * that device, and the other links NewDeeplinkHandler passes on as they come open their screens.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationDeepLinksTest {

    private fun MainActivity.deliver(link: String) {
        // The system hands a new intent to the activity through its main looper, after the work already queued there.
        shadowOf(Looper.getMainLooper()).idle()
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(this, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    @Test
    fun eachLinkOpensItsScreen() {
        val activity = SignedInStart.signInToHome()
        val controller = activity.navHostFragment.navController
        // Every entry that becomes current, so a screen that moves on by itself (the super-pod wait with the seeded
        // pods online) still counts as opened.
        val opened = mutableListOf<NavBackStackEntry>()
        controller.addOnDestinationChangedListener { c, _, _ -> c.currentBackStackEntry?.let(opened::add) }
        listOf(
            "exampleapp://shareWifiPassword" to R.id.adaptSettingsFragment,
            "exampleapp://guestPassword" to R.id.adaptSettingsFragment,
            "exampleapp://deviceDetails?mac=a4:83:e7:11:22:01" to R.id.deviceDetailsFragment,
            "exampleapp://deviceList" to R.id.deviceListScreen,
            "exampleapp://setupLocationName" to R.id.setupLocationNameFragment,
            "exampleapp://elriTia" to R.id.elriTiaFragment,
            "exampleapp://switchToBradeVia?switchToBradeViaContext=FLEX" to R.id.switchToBradeViaFragment,
            "exampleapp://waitingForTelretia?onboardingContext=ONBOARDING" to R.id.waitingForTelreTiaFragment,
        ).forEach { (link, screen) ->
            val before = controller.currentBackStackEntry
            opened.clear()
            activity.deliver(link)
            val entry = SignedInStart.waitFor {
                opened.lastOrNull { it !== before && it.destination.id == screen }
            }
            assertNotNull("$link opens its screen", entry)
            SignedInStart.waitFor { activity.navHostFragment.childFragmentManager.primaryNavigationFragment?.view?.takeIf { it.isShown } }
            println("$link: ${entry!!.destination.label} ${SignedInStart.texts(activity.navHostFragment.requireView()).take(8)}")
            when (link) {
                "exampleapp://shareWifiPassword" -> assertEquals("the Wi-Fi page shares the home Wi-Fi's first password",
                    true, AdaptSettingsFragmentArgs.fromBundle(entry.arguments!!).autoShareHomeWifiFirstPassword)
                "exampleapp://guestPassword" -> assertEquals("the Wi-Fi page opens on its guests tab",
                    1, AdaptSettingsFragmentArgs.fromBundle(entry.arguments!!).selectedTabPosition)
                "exampleapp://deviceDetails?mac=a4:83:e7:11:22:01" -> assertNotNull("the device's details show", SignedInStart.waitFor {
                    SignedInStart.find(activity.navHostFragment.requireView(), "Alex's phone")
                })
            }
        }
    }
}
