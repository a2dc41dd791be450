package com.galdenix.residential.ui.debug

import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.data.repository.PrimitivePreferences
import app.persistence2.PrimaryEnabledKey
import app.persistence2.SecondaryStringOverwriteEnabledKey
import app.persistence2.SecondaryStringValueKey
import app.persistence2.TertiaryEnabledKey
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Developer debug configuration: kept in the device preferences, shown and changed on its screen. */
@RunWith(RobolectricTestRunner::class)
class DebugConfigurationsTest {

    private fun preferences(): PrimitivePreferences = component().primitivePreferencesProvider.get()

    /** The master switch off leaves every saved override unread. */
    @After
    fun masterSwitchOff() {
        preferences().putBoolean(PrimaryEnabledKey, false)
    }

    @Test
    fun theStoredConfigurationIsShownAndAChangeIsSaved() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        // The home toolbar's long press asks for the debug screen, but this build does not allow launching it.
        SignedInStart.waitFor { activity.findViewById<android.view.View>(R.id.collapsing_app_bar_toolbar) }!!.performLongClick()
        SignedInStart.waitFor { activity.shown(R.id.home_fragment_section_container) }
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)

        preferences().putBoolean(PrimaryEnabledKey, true)
        preferences().putBoolean(SecondaryStringOverwriteEnabledKey, true)
        preferences().putString(SecondaryStringValueKey, "stored-token")
        navController.navigate(R.id.debugConfigurationsFragment)

        val tokenField = SignedInStart.waitFor {
            (activity.shown(R.id.debug_override_access_token_edittext) as? EditText)?.takeIf { it.text.toString() == "stored-token" }
        }
        assertTrue("the stored access token is shown", tokenField != null)
        assertTrue((activity.shown(R.id.debug_master_setting_switch) as SwitchCompat).isChecked)
        assertTrue((activity.shown(R.id.debug_override_access_token_switch) as SwitchCompat).isChecked)

        tokenField!!.setText("changed-token")
        (activity.shown(R.id.debug_upsell_basic_service_level_enabled) as SwitchCompat).isChecked = true
        (activity.shown(R.id.debug_override_cloud_id_switch) as SwitchCompat).isChecked = true
        (activity.shown(R.id.debug_cloud_id_selection_spinner) as Spinner).run {
            setSelection((0 until adapter.count).first { adapter.getItem(it) == "beta" })
        }
        // The stand-in's request log (beside the hosts file the run resolves the cloud hosts by) names each call's host.
        val cloudLog = java.io.File(System.getProperty("jdk.net.hosts.file")).resolveSibling("cloud.log")
        val logStart = cloudLog.length().toInt()
        activity.shown(R.id.debug_save)!!.performClick()

        val saved = SignedInStart.waitFor {
            preferences().takeIf { it.getString(SecondaryStringValueKey) == "changed-token" && it.getBoolean(TertiaryEnabledKey) }
        }
        assertTrue("the change is stored", saved != null)
        val dump = SignedInStart.waitFor {
            (activity.shown(R.id.debug_saved_application_preferences_state_view) as? TextView)?.text?.toString()
                ?.takeIf { "debug_access_token=changed-token" in it }
        }
        assertTrue("the screen shows the stored preferences after saving", dump != null)

        // The saved overrides drive the app: the session's token source gives the overriding token, and back on home
        // the next cloud calls go to the chosen environment's host.
        assertEquals("changed-token", component().authenticationTokenRepositoryProvider.get().getAccessToken()?.value)
        navController.popBackStack()
        val toBeta = SignedInStart.waitFor {
            cloudLog.readBytes().let { String(it, logStart, it.size - logStart) }.lines()
                .firstOrNull { " api-beta.prod.example \"GET /api/Customers/" in it }
        }
        assertTrue("the next cloud call goes to the beta environment's host", toBeta != null)
    }
}
