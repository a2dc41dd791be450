package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.view

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import app.device.identity.Identity
import app.domain.security.ConfigurationStateDomain
import app.domain.security.TorreNixSettingsDomainModel
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixPrivacyCardView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingOptionsCardView
import com.plumewifi.plume.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Guard settings: from the Settings tab's Security row, ad blocking of the home is turned
 * off in its sheet; reopened, the screen shows it off as the cloud keeps it, and it is turned back on.
 * Remote access protection set to "high-risk only" in its sheet is the home's mode in the cloud.
 * The Security row shows while the remote configuration turns Guard on for the home
 * (`ai_security_enabled`, as its seed gives). A tap on the online protection row opens that row's own
 * action, not the privacy card's "Delete security events?". A tap on the cards' container opens no dialog; the privacy
 * card's delete row asks "Delete security events?".
 */
@RunWith(RobolectricTestRunner::class)
class GuardSettingsAdBlockingTest {

    private var before: TorreNixSettingsDomainModel? = null

    /** Taps the settings card whose label is [label]: the card's own view takes the click. */
    private fun tapCard(label: View?) {
        var view = label
        while (view != null && view.id != R.id.settings_feature_view) view = view.parent as? View
        view!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
    }

    private fun openGuardSettings(activity: MainActivity) {
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tapCard(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Security") })
        SignedInStart.waitFor { activity.shown(R.id.digital_security_setting_ad_blocking) }
    }

    private fun value(activity: MainActivity, row: Int): String? = activity.shown(row)
        ?.findViewById<TextView>(R.id.digital_security_setting_value)?.text?.toString()

    private fun adBlockingValue(activity: MainActivity): String? = value(activity, R.id.digital_security_setting_ad_blocking)

    /** Whether a view model still waits on a cloud call: its executor's launches are children of one private job. */
    private fun busy(viewModel: BaseViewModel<*, *>): Boolean = UseCaseExecutor::class.java.getDeclaredField("job")
        .apply { isAccessible = true }.get(viewModel.useCaseExecutor).let { (it as Job).children.any() }

    /**
     * The options card draws its defaults (every protection off) until the cloud answers; online protection is on
     * for this home, so its "On" says the card shows the cloud's settings. The privacy card reads the settings as
     * well and, once loaded, has the options card read them again; a change made while that read is on its way is
     * drawn over by its late answer, so the test waits until both cards are done.
     */
    private fun waitForTheCloudsSettings(activity: MainActivity) {
        assertEquals("the card shows the cloud's settings (online protection on)", "On",
            SignedInStart.waitFor { value(activity, R.id.digital_security_setting_online_protection)?.takeIf { it == "On" } })
        val privacy = activity.findViewById<TorreNixPrivacyCardView>(R.id.digital_security_settings_privacy_section_card_view).viewModel
        val options = activity.findViewById<TorreNixSettingOptionsCardView>(R.id.digital_security_settings_card_view).viewModel
        SignedInStart.waitFor { true.takeIf { !privacy.currentViewState().isLoadingPrivacyMode && !busy(privacy) && !busy(options) } }
    }

    /** Taps the ad blocking value, then the switch of the sheet it opens. */
    private fun switchAdBlocking(activity: MainActivity) {
        activity.shown(R.id.digital_security_setting_ad_blocking)!!
            .findViewById<View>(R.id.digital_security_setting_value)!!.performClick()
        val settings = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<TorreNixSettingsFragment>().single()
        val switch = SignedInStart.waitFor {
            settings.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
                ?.findViewById<SwitchCompat>(R.id.person_profile_ad_blocking_switch)
        }
        switch!!.performClick()
    }

    private fun reopen(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        SignedInStart.waitFor { if (activity.shown(R.id.digital_security_setting_ad_blocking) == null) true else null }
        tapCard(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Security") })
        SignedInStart.waitFor { activity.shown(R.id.digital_security_setting_ad_blocking) }
    }

    private var remoteAccessChanged = false

    /** Puts the home's settings back as they were before the test, if they differ. */
    @After
    fun putSettingsBack() {
        if (remoteAccessChanged) {
            // The seeded mode, "auto", is no value the app sends: it is put back through the cloud's API.
            val login = Json.parseToJsonElement(
                call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
            val token = login["id"]!!.jsonPrimitive.content
            val customer = login["userId"]!!.jsonPrimitive.content
            val location = Json.parseToJsonElement(call("GET", "$customer/locations", token = token))
                .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
            call("PUT", "$customer/locations/$location/securityPolicy/remoteConnections", """{"mode":"auto"}""", token)
        }
        val settings = before ?: return
        val repository = component().torreNixSettingsRepositoryProvider.get()
        runBlocking {
            if (repository.getTorreNixSettings(Identity.Empty) != settings) repository.updateTorreNixSettings(
                UpdateTorreNixSettingsRequestDomainModel(settings.contentAccess, settings.isLanreRiaEnabled,
                    settings.isAdvancedIotProtectionEnabled, settings.isAdBlockingEnabled, Identity.Empty, settings.allDevicesSettings)
            )
        }
    }


    @Test
    fun adBlockingTurnsOffAndOnAgain() {
        val activity = SignedInStart.signInToHome()
        before = runBlocking { component().torreNixSettingsRepositoryProvider.get().getTorreNixSettings(Identity.Empty) }
        openGuardSettings(activity)
        waitForTheCloudsSettings(activity)
        assertEquals("ad blocking is on, as the cloud holds it", "On", adBlockingValue(activity))

        switchAdBlocking(activity)
        assertEquals("ad blocking turns off", "Off", SignedInStart.waitFor { adBlockingValue(activity)?.takeIf { it == "Off" } })

        reopen(activity)
        waitForTheCloudsSettings(activity)
        assertEquals("reopened, ad blocking is off as the cloud keeps it", "Off", adBlockingValue(activity))

        switchAdBlocking(activity)
        assertEquals("ad blocking turns on again", "On", SignedInStart.waitFor { adBlockingValue(activity)?.takeIf { it == "On" } })
        reopen(activity)
        waitForTheCloudsSettings(activity)
        assertEquals("reopened, ad blocking is on again", "On", adBlockingValue(activity))
    }

    @Test
    fun remoteAccessProtectionIsSetInTheCloud() {
        val activity = SignedInStart.signInToHome()
        openGuardSettings(activity)
        waitForTheCloudsSettings(activity)
        activity.shown(R.id.digital_security_setting_online_protection)!!.performClick()
        val rowAction = SignedInStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val rowTexts = rowAction?.window?.decorView?.let { SignedInStart.texts(it) }
        assertEquals("the online protection row opens its own action", false,
            rowTexts?.contains(activity.getString(R.string.digital_security_setting_delete_event_dialog_title)) ?: true)
        rowAction!!.dismiss()
        activity.shown(R.id.digital_security_setting_remote_access)!!
            .findViewById<View>(R.id.digital_security_setting_value)!!.performClick()
        SignedInStart.waitFor {
            ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.item_profile_remote_access_block_only_incoming_title)
        }!!.performClick()
        remoteAccessChanged = true
        SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val repository = component().torreNixSettingsRepositoryProvider.get()
        assertEquals("the cloud blocks high-risk remote connections", ConfigurationStateDomain.HighRiskOnly,
            SignedInStart.waitFor { runBlocking { repository.getRemoteAccessProtection() }.configuration.takeIf { it == ConfigurationStateDomain.HighRiskOnly } })
    }

    @Test
    fun aTapOnTheCardContainerOpensNoDeleteDialog() {
        val activity = SignedInStart.signInToHome()
        openGuardSettings(activity)
        waitForTheCloudsSettings(activity)
        fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { SignedInStart.texts(it) }
        activity.shown(R.id.digital_security_setting_card_container)!!.performClick()
        assertEquals("a tap on the cards' container opens no dialog", null, SignedInStart.frames(50) { dialogTexts() })
        activity.shown(R.id.privacy_section_delete_guard_events_view)!!
            .findViewById<View>(R.id.privacy_card_layout_view)!!.performClick()
        assertEquals("the delete row asks before deleting", true, SignedInStart.waitFor { dialogTexts() }
            ?.contains(activity.getString(R.string.digital_security_setting_delete_event_dialog_title)))
        ShadowDialog.getLatestDialog().dismiss()
    }
}
