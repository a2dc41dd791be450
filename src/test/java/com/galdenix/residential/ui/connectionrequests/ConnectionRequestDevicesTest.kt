/*
 * Approves one pending connection request from the Devices tab and checks that only that request
 * leaves the list, then checks that the network access mapper reads guest as the guest network.
 */
package com.galdenix.residential.ui.connectionrequests

import android.view.View
import app.networkaccess.mapping.NetworkAccessIdStringToDataModelMapper
import app.wifi.mapping2.PersonNetworkIdProvider
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Devices tab's new-connection banner opens the pending requests, where one is approved. */
@RunWith(RobolectricTestRunner::class)
class ConnectionRequestDevicesTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** The request row that shows this device name. */
    private fun row(activity: MainActivity, name: String): ConnectionRequestItemView? {
        // Starts at the view showing the name and climbs the parents until one is a
        // ConnectionRequestItemView; it gives null if the name is absent or no ancestor is a
        // request row.
        var view: View? = SignedInStart.find(activity.window.decorView, name)
        while (view != null && view !is ConnectionRequestItemView) view = view.parent as? View
        return view as? ConnectionRequestItemView
    }

    @Test
    fun anApprovedRequestLeavesTheList() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        SignedInStart.waitFor { activity.shown(R.id.device_list_new_connection_request_card) }!!.performClick()
        val speaker = SignedInStart.waitFor { row(activity, "Kitchen speaker") }
        assertNotNull("the pending requests show the speaker", speaker)
        // The approve button is looked up inside the speaker's row, so only that request is
        // approved.
        speaker!!.findViewById<View>(R.id.connection_request_approve_button)!!.performClick()
        // Both conditions are checked in one poll, so an emptied list does not pass.
        assertNotNull("the approved speaker leaves the list, the other request stays", SignedInStart.waitFor {
            texts(activity).takeIf { "Kitchen speaker" !in it && "Robot vacuum" in it }
        })
    }

    @Test
    fun theGuestNetworkOfTheNetworkAccessAnswerIsReadAsTheGuestNetwork() {
        val mapper = NetworkAccessIdStringToDataModelMapper(PersonNetworkIdProvider())
        assertEquals(NetworkAccessIdDataModel.Guest, mapper.map("guest"))
    }
}
