package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.device.identity.Identity
import app.domain.security.TorreNixSettingsDomainModel
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.tapTab
import com.galdenix.residential.ui.persondetails.view.PersonDetailsTorreNixSettingsFragment
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Guard settings' protection sheets: from home's Guard section, the advanced IoT protection value opens its
 * sheet, whose switch turns the home's `iotProtect` off and on again in the cloud; with IoT protection off, the online
 * protection value opens its sheet, which turns `secureAndProtect` off. A person's Guard settings (People, Sam, his
 * Guard card's settings icon, shown while `ai_security_enabled` is on) show content access, whose sheet sets Sam's
 * content in the cloud. No other dialog opens on the way. The test puts the policies back.
 */
@RunWith(RobolectricTestRunner::class)
class GuardSettingsProtectionSheetsTest {

    private val sam = Identity.PersonIdentity.Person("65a1f0c2d4e5f60718293a62")
    private val before = mutableMapOf<Identity, TorreNixSettingsDomainModel>()

    private fun repository() = component().torreNixSettingsRepositoryProvider.get()

    /** The security policy the cloud keeps at [path] under the seeded location. */
    private fun policy(path: String = ""): JsonObject {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customer = login["userId"]!!.jsonPrimitive.content
        val location = Json.parseToJsonElement(call("GET", "$customer/locations", token = token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return Json.parseToJsonElement(call("GET", "$customer/locations/$location$path/securityPolicy", token = token)).jsonObject
    }

    @After
    fun putPoliciesBack() {
        SignedInStart.remoteSettings()
        before.forEach { (owner, settings) ->
            runBlocking {
                if (repository().getTorreNixSettings(owner) != settings) repository().updateTorreNixSettings(
                    UpdateTorreNixSettingsRequestDomainModel(settings.contentAccess, settings.isLanreRiaEnabled,
                        settings.isAdvancedIotProtectionEnabled, settings.isAdBlockingEnabled, owner, settings.allDevicesSettings))
            }
        }
    }

    private fun value(activity: MainActivity, row: Int): String? = activity.shown(row)
        ?.findViewById<TextView>(R.id.digital_security_setting_value)?.text?.toString()

    /**
     * Taps [row]'s value and answers the window of the sheet it opens on [screen]. The rows drop a tap within a second
     * of the last one they took, so the clock is first moved on a second, as between a user's taps.
     */
    private fun openSheet(activity: MainActivity, screen: Fragment, row: Int): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        SignedInStart.waitFor { activity.shown(row) }!!.findViewById<View>(R.id.digital_security_setting_value)!!.performClick()
        return SignedInStart.waitFor {
            screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.takeIf { it.isShowing }?.window?.decorView
        }!!
    }

    /** The cloud's [key] of the policy at [path], once it reads [expected]. */
    private fun cloud(key: String, expected: String, path: String = ""): String? =
        SignedInStart.waitFor { policy(path)[key]?.toString()?.takeIf { it == expected } }

    @Test
    fun theProtectionSheetsChangeTheirSettingsInTheCloud() {
        val activity = SignedInStart.signInToHome()
        before[Identity.Empty] = runBlocking { repository().getTorreNixSettings(Identity.Empty) }
        before[sam] = runBlocking { repository().getTorreNixSettings(sam) }
        SignedInStart.waitFor {
            activity.findViewById<View>(R.id.home_digital_security_section)?.findViewById<View>(R.id.home_section_settings_view)
        }!!.performClick()
        val settings = SignedInStart.waitFor {
            activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<TorreNixSettingsFragment>().singleOrNull()
        }!!
        assertEquals("the card shows the cloud's settings", "On",
            SignedInStart.waitFor { value(activity, R.id.digital_security_setting_iot_protection)?.takeIf { it == "On" } })

        for ((turnsTo, label) in listOf("false" to "Off", "true" to "On")) {
            openSheet(activity, settings, R.id.digital_security_setting_iot_protection)
                .findViewById<SwitchCompat>(R.id.person_profile_advanced_iot_protection_switch)!!.performClick()
            assertEquals("the IoT protection sheet turns the home's iotProtect to $turnsTo", turnsTo, cloud("iotProtect", turnsTo))
            assertEquals(label, SignedInStart.waitFor { value(activity, R.id.digital_security_setting_iot_protection)?.takeIf { it == label } })
        }
        openSheet(activity, settings, R.id.digital_security_setting_iot_protection)
            .findViewById<SwitchCompat>(R.id.person_profile_advanced_iot_protection_switch)!!.performClick()
        SignedInStart.waitFor { value(activity, R.id.digital_security_setting_iot_protection)?.takeIf { it == "Off" } }
        val online = openSheet(activity, settings, R.id.digital_security_setting_online_protection)
        println("Online protection sheet: ${SignedInStart.texts(online)}")
        online.findViewById<SwitchCompat>(R.id.person_profile_online_protection_switch)!!.performClick()
        assertEquals("the online protection sheet turns the home's secureAndProtect off", "false", cloud("secureAndProtect", "false"))

        activity.tapTab(R.id.peopleFragment)
        val name = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Sam") }!!
        (name.parent as View).findViewById<View>(R.id.person_item_header).performClick()
        SignedInStart.waitFor { activity.shown(R.id.security_events_graph_advanced_settings_icon) }!!.performClick()
        val personSettings = SignedInStart.waitFor {
            activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<PersonDetailsTorreNixSettingsFragment>().singleOrNull()
        }!!
        SignedInStart.waitFor { value(activity, R.id.digital_security_setting_content_access)?.takeIf { it == "No limits" } }
        val access = openSheet(activity, personSettings, R.id.digital_security_setting_content_access)
        println("Content access sheet: ${SignedInStart.texts(access)}")
        var row = SignedInStart.find(access, "Kid-appropriate")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertEquals("the content access sheet sets Sam's content", """["kids"]""", cloud("content", """["kids"]""", "/persons/${sam.personId}"))
        assertEquals("no other dialog opened", null, ShadowDialog.getShownDialogs().find { it.isShowing })
    }
}
