package com.galdenix.residential.ui.devicedetails

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.device.identity.Identity
import app.domain.security.TorreNixSettingsDomainModel
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.persondetails.view.PersonDetailsTorreNixSettingsFragment
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A device's Guard settings: on the Devices tab, Work laptop's details, its Guard card's settings icon opens
 * the laptop's Guard settings, which show its policy from the cloud stand-in with no error dialog; ad blocking turned off
 * in its sheet is written to the policy of the laptop's owner, Alex, as the screen writes an assigned device's settings,
 * and the laptop's policy shows it off. The test puts the policy back.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceGuardSettingsTest {

    private val laptop = Identity.Device("3c:22:fb:11:22:02")
    private val alex = Identity.PersonIdentity.Person("65a1f0c2d4e5f60718293a61")

    private var before: TorreNixSettingsDomainModel? = null

    private fun repository() = component().torreNixSettingsRepositoryProvider.get()

    private fun value(activity: MainActivity, row: Int): String? = activity.shown(row)
        ?.findViewById<TextView>(R.id.digital_security_setting_value)?.text?.toString()

    @After
    fun putPolicyBack() {
        val settings = before ?: return
        runBlocking {
            if (repository().getTorreNixSettings(alex) != settings) repository().updateTorreNixSettings(
                UpdateTorreNixSettingsRequestDomainModel(settings.contentAccess, settings.isLanreRiaEnabled,
                    settings.isAdvancedIotProtectionEnabled, settings.isAdBlockingEnabled, alex, settings.allDevicesSettings)
            )
        }
    }

    @Test
    fun turningAdBlockingOffWritesTheOwnersPolicy() {
        val activity = SignedInStart.signIn()
        before = runBlocking { repository().getTorreNixSettings(alex) }
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        // The list shows a row at a time here: it is scrolled on until the laptop's row shows.
        val row = SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "Work laptop")?.takeIf { it.id == R.id.device_list_item_name }
                ?: null.also { activity.findViewById<RecyclerView>(R.id.devices_list_container)?.scrollBy(0, 200) }
        }!!
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        SignedInStart.waitFor { activity.shown(R.id.security_events_graph_advanced_settings_icon) }!!.performClick()

        // The card draws its defaults (every protection off) until the cloud answers: the laptop's online protection is on.
        assertEquals("the screen shows the laptop's policy", "On",
            SignedInStart.waitFor { value(activity, R.id.digital_security_setting_online_protection)?.takeIf { it == "On" } })
        assertEquals("ad blocking is on", "On", value(activity, R.id.digital_security_setting_ad_blocking))
        assertEquals("no error dialog", null, ShadowDialog.getShownDialogs().find { it.isShowing })

        activity.shown(R.id.digital_security_setting_ad_blocking)!!
            .findViewById<View>(R.id.digital_security_setting_value)!!.performClick()
        val screen = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<PersonDetailsTorreNixSettingsFragment>().single()
        SignedInStart.waitFor {
            screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
                ?.findViewById<SwitchCompat>(R.id.person_profile_ad_blocking_switch)
        }!!.performClick()
        assertEquals("ad blocking shows off", "Off",
            SignedInStart.waitFor { value(activity, R.id.digital_security_setting_ad_blocking)?.takeIf { it == "Off" } })
        assertEquals("the cloud keeps Alex's ad blocking off", false,
            SignedInStart.waitFor { runBlocking { repository().getTorreNixSettings(alex) }.isAdBlockingEnabled.takeIf { !it } })
        assertEquals("the laptop's policy shows it off", false, runBlocking { repository().getTorreNixSettings(laptop) }.isAdBlockingEnabled)
    }
}
