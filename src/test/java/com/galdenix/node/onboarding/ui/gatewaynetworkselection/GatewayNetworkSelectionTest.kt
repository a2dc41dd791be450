/*
 * Walks from the setup provider step through the modem and check-existing-modem choices to the
 * gateway network selection list, then switches between its two rows. Row clicks go through row,
 * which climbs from a matched text view up to the list's direct child. Which row is picked is
 * judged by its check icon's visibility and by whether the note is gone or shows text. The last
 * assertion reads the fragment view model's navigation command rather than a following screen.
 */
package com.galdenix.node.onboarding.ui.gatewaynetworkselection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView.PathSelectionState.SelectedState
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wanip.setup.WanIpWifiSetupPresentationDestination

/**
 * The gateway network selection, opened as users reach it: the modem choice's check-existing-modem path, whose
 * claim check finds the gateway's account in the cloud (the stand-in's `wanIp/gatewayAccount`) and goes on here. The
 * found gateway's Wi-Fi network is listed with its devices, beside the new-network entry; picking a row moves the
 * check and the note, and Next asks for the Wi-Fi setup with the picked network (WanIpWifiSetupTest goes on there).
 */
@RunWith(RobolectricTestRunner::class)
class GatewayNetworkSelectionTest {

    @Test
    fun theFoundGatewaysNetworkIsListedAndPickingItGoesOn() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.NODE_SETUP_PROVIDER) }
        )
        // The modem option is chosen, then Next is pressed at once with no wait.
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_modem_selection_view) }!!.performClick()
        activity.shown(R.id.select_node_set_up_provider_next_button)!!.performClick()
        val check = SignedInStart.waitFor {
            activity.shown(R.id.select_node_setup_options_check_existing_modem_selection_view)
        } as GatewayPathSelectionView
        check.performClick()
        // Waits until the view itself reports SelectedState, so Next is pressed only once the
        // choice has registered.
        SignedInStart.waitFor { check.takeIf { it.pathSelectionState is SelectedState } }
        activity.shown(R.id.select_node_setup_options_next_button)!!.performClick()

        // The as? cast gives null until the list is shown. The takeIf then holds out for exactly
        // two attached rows.
        val list = SignedInStart.waitFor {
            (activity.shown(R.id.gateway_network_selection_list) as? RecyclerView)?.takeIf { it.childCount == 2 }
        }
        assertNotNull("the claim check found the gateway and went on to the network selection with two rows", list)
        // texts reads the whole list in layout order, so the first row's device name, device count
        // and network name come before the second row's label.
        assertEquals("the found gateway's network with its device, then the new-network entry",
            listOf("Kitchen Speaker", "1 device", "Metrofiber-5G", "New Wi-Fi name"), SignedInStart.texts(list!!))
        val note = activity.findViewById<View>(R.id.gateway_network_selection_note)
        // On arrival the found network is the pick, and the note stays GONE.
        assertEquals("the found network is picked first: no device has to move", View.GONE, note.visibility)

        // row climbs from the label's view to the row itself, so the click lands on the list item.
        row(list, "New Wi-Fi name").performClick()
        assertEquals("picking the new network says the devices join it", listOf("Devices will need to join the new network."),
            SignedInStart.waitFor { SignedInStart.texts(note).takeIf { it.isNotEmpty() } })
        // Child 1 is the new-network row, and its visible check icon shows the pick moved there.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.gateway_network_check_icon).visibility)

        row(list, "Metrofiber-5G").performClick()
        // Going back to the found network is confirmed by the note hiding again before the check
        // icon is read.
        SignedInStart.waitFor { note.takeIf { it.visibility == View.GONE } }
        assertEquals("the found network picked again", View.VISIBLE,
            list.getChildAt(0).findViewById<View>(R.id.gateway_network_check_icon).visibility)
        activity.shown(R.id.gateway_network_selection_next_button)!!.performClick()
        // Matched by simple class name rather than by type, and single() throws unless exactly one
        // such fragment is attached.
        val screen = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<BaseFragment<*, *>>()
            .single { it.javaClass.simpleName == "GatewayNetworkSelectionFragment" }
        // The last value of navigationCommands is compared by equality with a newly built
        // destination for the picked name.
        assertEquals("Next goes on to the Wi-Fi setup of the picked network",
            WanIpWifiSetupPresentationDestination("Metrofiber-5G"), screen.viewModel.navigationCommands.value)
    }

    /**
     * The sequence starts at the view that find returns for the text and climbs through parents to
     * the one whose parent is the list. If find gives null, the sequence is empty. If no ancestor
     * sits directly in the list, first throws NoSuchElementException.
     */
    private fun row(list: RecyclerView, text: String): View =
        generateSequence(SignedInStart.find(list, text)) { it.parent as? View }.first { it.parent === list }
}
