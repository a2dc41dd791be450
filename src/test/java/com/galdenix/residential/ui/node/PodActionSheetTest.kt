package com.galdenix.residential.ui.node

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A pod's action sheet, opened from the menu of its details: it lists the pod's actions, its Ethernet ports are turned on and the pod is deleted, which closes its details. */
@RunWith(RobolectricTestRunner::class)
class PodActionSheetTest {

    private val spare = "PD2311C1D2E3"

    private fun tap(shown: View?) {
        var view = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Opens the sheet from the menu icon of the pod details' own app bar; the sheet's row texts. */
    private fun openSheet(activity: MainActivity): List<String>? {
        val icon = activity.findViewById<View>(R.id.node_details_collapsing_app_bar)!!
            .findViewById<View>(R.id.collapsing_app_bar_action_icon)!!
        var tapped = 0L
        return SignedInStart.waitFor {
            activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { "Delete pod" in it }
                ?: null.also {
                    // The app bar's menu drops a tap within a second of the last one (real clock): tap again after that.
                    if (System.currentTimeMillis() - tapped > 1_500) { icon.performClick(); tapped = System.currentTimeMillis() }
                }
        }
    }

    /** Taps the confirmation dialog's positive button once the dialog titled [title] shows. */
    private fun confirm(title: String) {
        val dialog = SignedInStart.waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && SignedInStart.find(it.window!!.decorView, title) != null }
        }!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun cloudNodes() = runBlocking {
        ((RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent)
            .nodeServiceProvider.get().nodes()
    }

    @Test
    fun aPodsEthernetPortsAreTurnedOnAndThePodIsDeleted() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tap(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Hallway") })
        SignedInStart.waitFor { activity.shown(R.id.node_details_card)?.let { SignedInStart.texts(activity.window.decorView) }?.takeIf { "Hallway" in it } }

        val rows = openSheet(activity)
        println("Pod action sheet: $rows")
        assertEquals("the sheet lists the pod's actions",
            listOf("Rename", "View hardware info", "Locate and name pods", "Ethernet ports", "Turn the Ethernet ports of this pod on or off.", "Delete pod"), rows)

        // Turning the switch on asks first; confirmed, the pod's LAN port mode is sent to the cloud.
        activity.dialogRoot()!!.let { root -> SignedInStart.waitFor { root.findViewById<SwitchCompat>(R.id.action_sheet_item_switch) } }!!.performClick()
        confirm("Turn on Ethernet ports?")
        val mode = SignedInStart.waitFor { cloudNodes().single { it.id == spare }.ethernetLan?.default?.mode?.name?.takeIf { it == "ENABLED" } }
        assertNotNull("the cloud holds the pod's Ethernet ports as enabled", mode)

        // Deleting asks first; confirmed, the pod leaves the cloud.
        SignedInStart.waitFor { activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.nodeDetailsFragment } }
        openSheet(activity)
        tap(SignedInStart.find(activity.dialogRoot()!!, "Delete pod"))
        confirm("Delete this pod?")
        val gone = SignedInStart.waitFor { cloudNodes().takeIf { nodes -> nodes.none { it.id == spare } } }
        println("Nodes left: ${gone?.map { it.nickname }}")
        assertNotNull("the pod is deleted from the cloud", gone)
        assertNotNull("its details close, back to Settings",
            SignedInStart.waitFor { activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.moreSettingsFragment } })
    }
}
