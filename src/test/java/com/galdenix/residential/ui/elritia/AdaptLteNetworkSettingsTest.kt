/*
 * Checks the network settings' LTE tab in two tests. One reads the backup's APN. The other deletes
 * the backup, confirms the cloud reports it disabled, and then follows the add-backup card into
 * the LTE set-up. Both tests reach the tab through openTheLteTab, which goes from the settings
 * graph through the Wi-Fi feature row. An LteService built on the app's network client reads the
 * LTE state and, after each test, turns the service back on.
 */
package com.galdenix.residential.ui.elritia

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.wifi.data.lte.remote.LteService
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel.ConfigState
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The network settings' LTE tab: with LTE backup on (the remote configuration's `lte_enabled`, on in its seed)
 * the Wi-Fi row of the Settings tab opens the network settings with a Cable and an LTE tab;
 * the LTE tab shows the seeded backup's APN and offers to delete the backup; once deleted, the tab offers to add a
 * backup, which opens the LTE set-up.
 */
@RunWith(RobolectricTestRunner::class)
class AdaptLteNetworkSettingsTest {

    /**
     * Declared as a getter, so each use builds a new LteService on the component's current network
     * client.
     */
    private val lte get() = LteService(SignedInStart.component().networkClientProvider.get())

    @After
    fun restore() {
        // Runs after both tests, including the one that deletes nothing; runCatching keeps a
        // failing call from failing the teardown.
        runCatching { runBlocking { lte.enableService() } }
    }

    @Test
    fun theLteTabShowsTheBackupsApn() {
        val activity = SignedInStart.signInToHome()
        openTheLteTab(activity)
        // Polled until the APN field has text, so an empty field read before loading is never
        // compared.
        val apn = SignedInStart.waitFor { (activity.shown(R.id.lte_settings_apn) as? TextView)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("the LTE tab shows the backup's APN", "internet.metrofiber.example", apn?.text.toString())
        assertNotNull("and offers to delete the backup", activity.shown(R.id.lte_network_settings_delete_backup_card))
    }

    @Test
    fun aDeletedBackupsAddCardOpensTheLteSetUp() {
        val activity = SignedInStart.signInToHome()
        openTheLteTab(activity)
        SignedInStart.waitFor { activity.shown(R.id.lte_network_settings_delete_backup_card) }!!.performClick()
        // The delete asks for confirmation in an AlertDialog: the latest dialog Robolectric
        // recorded is taken once it is showing, and its positive button confirms.
        SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val controller = activity.navHostFragment.navController
        // Any destination other than the network settings counts as having left them.
        assertNotNull("the delete leaves the network settings",
            SignedInStart.waitFor { controller.currentDestination?.takeIf { it.id != R.id.adaptSettingsFragment } })
        // Reads the state straight from the service, so the check does not depend on what the
        // screen shows.
        assertEquals("the cloud holds the backup turned off", ConfigState.DISABLED, runBlocking { lte.currentLteState().lteServiceConfig })

        // The tab is opened again from the settings graph so it reflects the deleted backup.
        openTheLteTab(activity)
        val add = SignedInStart.waitFor { activity.shown(R.id.lte_network_settings_add_cellular_backup_card) }
        assertNotNull("the LTE tab offers to add a backup", add)
        add!!.performClick()
        assertNotNull("which opens the LTE set-up", SignedInStart.waitFor {
            controller.currentDestination?.takeIf { it.id == R.id.cellularBackupFragment }
        })
    }

    private fun openTheLteTab(activity: MainActivity) {
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        var row: View? = SignedInStart.waitFor {
            // Waits until a known label has drawn on the settings screen before searching for the
            // Wi-Fi text.
            SignedInStart.texts(activity.window.decorView).takeIf { "Bedroom" in it }?.let { SignedInStart.find(activity.window.decorView, "Wi-Fi") }
        }
        // Climbs from the Wi-Fi text to its settings_feature_view container; if no such ancestor
        // exists, row ends up null and the !! below fails.
        while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
        row!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()

        // The tab layout is accepted only once it holds exactly two tabs.
        val tabs = SignedInStart.waitFor { (activity.shown(R.id.adapt_settings_sections_tab_layout) as? TabLayout)?.takeIf { it.tabCount == 2 } }
        assertNotNull("the network settings show their tabs", tabs)
        assertEquals("Cable, then LTE", listOf("Cable", "LTE"), (0 until tabs!!.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Index 1 is the LTE tab, as the order asserted above shows.
        tabs.getTabAt(1)!!.select()
    }
}
