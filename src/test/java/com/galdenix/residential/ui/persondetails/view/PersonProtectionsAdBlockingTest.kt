/*
 * Checks that turning ad blocking on from a person's protections screen writes that person's
 * security policy. The test signs in, reads the person's current settings from the repository held
 * by the application's generated component, and opens the advanced settings destination for that
 * person. It waits until the screen shows the settings read back, taps the ad-blocking value, and
 * flips the switch in the sheet that opens. The settings read at the start are kept in a field, so
 * the @After method can write them back after the test ends, whether it passed or failed.
 */
package com.galdenix.residential.ui.persondetails.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import app.device.identity.Identity
import app.di8.ResidentialComponent
import app.domain.security.TorreNixSettingsDomainModel
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.navigation.destinations.PresentationDestinationMapper
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A person's Guard protections: the protections screen of the seeded Sam opens through person details'
 * navigation destination (`PersonDetailsTest` opens person details itself), shows Sam's policy from the cloud,
 * and turning ad blocking on in its sheet writes Sam's security policy. The test puts the policy back.
 */
@RunWith(RobolectricTestRunner::class)
class PersonProtectionsAdBlockingTest {

    /**
     * The one person identity used by the test's reads and writes and by the cleanup.
     */
    private val sam = Identity.PersonIdentity.Person("65a1f0c2d4e5f60718293a62")

    /**
     * Settings read before the change; stays null if the test stops before reading them, and then
     * the cleanup writes nothing.
     */
    private var before: TorreNixSettingsDomainModel? = null

    /**
     * Looks the repository up through the application's generated component every time it is
     * called.
     */
    private fun repository() = ((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).torreNixSettingsRepositoryProvider.get()

    /**
     * The value text inside the setting row [row]; null while that row isn't shown.
     */
    private fun value(activity: MainActivity, row: Int): String? = activity.shown(row)
        ?.findViewById<TextView>(R.id.digital_security_setting_value)?.text?.toString()

    @After
    fun putPolicyBack() {
        // Nothing was read, so there is nothing to put back.
        val settings = before ?: return
        runBlocking {
            // Writes only when the current settings differ from the saved ones, rebuilding the
            // update request field by field from them for the same person.
            if (repository().getTorreNixSettings(sam) != settings) repository().updateTorreNixSettings(
                UpdateTorreNixSettingsRequestDomainModel(settings.contentAccess, settings.isLanreRiaEnabled,
                    settings.isAdvancedIotProtectionEnabled, settings.isAdBlockingEnabled, sam, settings.allDevicesSettings)
            )
        }
    }

    @Test
    fun turningAdBlockingOnWritesThePersonsPolicy() {
        val activity = SignedInStart.signInToHome()
        // Read after sign-in and before the screen opens, so this is the value the cleanup
        // restores.
        before = runBlocking { repository().getTorreNixSettings(sam) }
        assertFalse("the seeded policy has ad blocking off", before!!.isAdBlockingEnabled)

        // Opens the protections screen through its navigation destination, without tapping through
        // person details.
        PresentationDestinationMapper.OnAdvancedSettingsDestination(DataContextNavigationArgument.DeviceOwner.Person(sam.personId))
            .navigate(activity.navHostFragment.navController)
        // The card draws its defaults until the cloud answers: Sam's online protection is on.
        assertEquals("the screen shows Sam's policy", "On",
            SignedInStart.waitFor { value(activity, R.id.digital_security_setting_online_protection)?.takeIf { it == "On" } })
        // Read only after the online-protection row shows the read value, so this Off comes from
        // the read settings and not from the card's defaults.
        assertEquals("ad blocking is off", "Off", value(activity, R.id.digital_security_setting_ad_blocking))

        activity.shown(R.id.digital_security_setting_ad_blocking)!!
            .findViewById<View>(R.id.digital_security_setting_value)!!.performClick()
        // single() fails unless exactly one such screen is in the nav host.
        val screen = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<PersonDetailsTorreNixSettingsFragment>().single()
        SignedInStart.waitFor {
            // The sheet is the last dialog fragment under the screen's own child fragment manager;
            // the wait lasts until its switch exists.
            screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
                ?.findViewById<SwitchCompat>(R.id.person_profile_ad_blocking_switch)
        }!!.performClick()

        // The screen is checked first, then the repository, which is polled until it reports ad
        // blocking on.
        assertEquals("ad blocking shows on", "On",
            SignedInStart.waitFor { value(activity, R.id.digital_security_setting_ad_blocking)?.takeIf { it == "On" } })
        assertEquals("the cloud keeps Sam's ad blocking on", true,
            SignedInStart.waitFor { runBlocking { repository().getTorreNixSettings(sam) }.isAdBlockingEnabled.takeIf { it } })
    }
}
