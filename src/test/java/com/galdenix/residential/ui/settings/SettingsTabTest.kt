/*
 * Three tests of the Settings tab. The first signs in and waits until the account, the location
 * and the pod names appear. The second signs out through the logout card's confirmation dialog and
 * then signs back in within the same process. The third maps node information with the buy
 * capability off and a store address set, and checks that buying pods stays off. The first two
 * drive the activity; the third calls the mappers directly, with no screen.
 */
package com.galdenix.residential.ui.settings

import android.widget.TextView
import app.domain.model.NodesInformationDomainModel
import app.node.domain.ModifyNodesCapabilities
import app.node.mapper.NodeModelTypeMapper2
import app.settings3.NodeSettingsMapper
import app.settings3.NodeSettingsNodeMapper
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.view.MoreSettingsFragment
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Settings tab: the signed-in account, its location and the location's pods, read from the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @Test
    fun theSettingsTabShowsTheAccountAndItsLocation() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        // Waits for the account's e-mail inside some text and for a text exactly equal to
        // "Bedroom".
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "alex.morgan@home.example" in it } && "Bedroom" in texts }
        }
        println("Settings tab: $shown")
        // The location and the other pod must be exact texts in the same snapshot that met the
        // wait.
        assertTrue("the signed-in account, its location and its pods show", shown != null && "Home" in shown && "Office" in shown)
    }

    @Test
    fun signingOutFromTheSettingsTabReturnsToTheLaunchScreen() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        SignedInStart.waitFor { activity.shown(R.id.logout_card) }!!.performClick()
        // single() fails unless exactly one settings fragment is present.
        val settings = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<MoreSettingsFragment>().single()
        val confirm = SignedInStart.waitFor {
            // The confirmation is the first MaterialStaticDialog under the settings fragment; its
            // right action is the confirm button, and its label is checked before the tap.
            settings.childFragmentManager.fragments.filterIsInstance<MaterialStaticDialog>().firstOrNull()
                ?.dialog?.findViewById<TextView>(R.id.material_dialog_right_action)
        }
        assertEquals("YES", confirm?.text.toString())
        confirm!!.performClick()
        assertNotNull("the launch screen shows once signed out", SignedInStart.waitFor { activity.shown(R.id.launch_sign_in_button) })
        // The same account signs in again in the same process.
        assertNotNull("signed in again", SignedInStart.signInToHome().shown(R.id.home_fragment_section_container))
    }

    @Test
    fun buyingPodsFollowsTheBuyPodCapabilityNotTheStoreAddress() {
        // Adding pods is allowed but buying is not; the other flags only fill in the constructor.
        val capabilities = ModifyNodesCapabilities(
            isLteNetworkEnabled = false, isLteBandEnabled = false, isLteSpeedEnabled = false, isLteCloudEnabled = false,
            isEthernetPortEnabled = true, isEthernetPortEnablementEnabled = false, hasAddNodeCapability = true, hasBuyNodeCapability = false,
        )
        // A non-empty store address is passed, so a false result shows the flag follows the
        // capability and not the address.
        val settings = NodeSettingsMapper(NodeSettingsNodeMapper(NodeModelTypeMapper2())).map(
            NodesInformationDomainModel(emptyList(), true, capabilities, "https://store.example/pods", false, false, false, false, "")
        )
        assertFalse("buying pods is off while the location may not buy pods", settings.isBuyNodeEnabled)
    }
}
