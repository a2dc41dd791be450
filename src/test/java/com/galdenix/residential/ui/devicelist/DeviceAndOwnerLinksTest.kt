/*
 * Drives the signed-in app through Robolectric to check two detail links. First, a device title
 * tapped on the People tab opens device details carrying that device's mac argument. Then a row's
 * person picture tapped on the Devices tab opens a person details screen. Each step polls with
 * SignedInStart.waitFor, because the views appear asynchronously.
 */
package com.galdenix.residential.ui.devicelist

import android.view.View
import android.widget.TextView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.tapTab
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The People and Devices tabs' links to details: a device in Sam's card on the People tab opens that device's details; on
 * the Devices tab, the person picture in Alex's phone's row opens Alex's details.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceAndOwnerLinksTest {

    /**
     * Clicks the first view, starting with this one and walking up through its parents, that has a
     * click listener, since the matched text often sits inside the clickable row; first throws if
     * no ancestor has a listener.
     */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    @Test
    fun devicesAndOwnersOpenTheirDetails() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        activity.tapTab(R.id.peopleFragment)
        tap(SignedInStart.waitFor {
            // A text match alone could hit other views showing the same name, so it is kept only
            // when it is the list item's title view; the !! fails the test if waitFor gives up
            // with null.
            SignedInStart.find(activity.window.decorView, "Sam's tablet")?.takeIf { it.id == R.id.device_list_item_title }
        }!!)
        assertEquals("a device in Sam's card opens its details", "Sam's tablet", SignedInStart.waitFor {
            activity.findViewById<TextView>(R.id.device_details_device_name)?.text?.toString()?.takeIf { it.isNotEmpty() }
        })
        // The back stack entry's mac argument shows which device the details were opened for, not
        // only that a details screen came up.
        assertEquals("f0:99:b6:11:22:03", navController.currentBackStackEntry?.arguments?.getString("mac"))

        activity.tapTab(R.id.deviceListFragment)
        val row = SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "Alex's phone")?.takeIf { it.id == R.id.device_list_item_name }
        }!!
        // Climbs from the name text to its enclosing DeviceItemView, so the person image clicked
        // belongs to that same row.
        generateSequence(row) { it.parent as? View }.first { it is DeviceItemView }
            .findViewById<View>(R.id.device_list_item_person_image).performClick()
        assertNotNull("the row's person picture opens Alex's details", SignedInStart.waitFor {
            // The toolbar counts only once some text inside it contains the person's name, so a
            // toolbar still filling keeps waitFor polling.
            activity.shown(R.id.person_details_toolbar)?.takeIf { bar -> SignedInStart.texts(bar).any { "Alex" in it } }
        })
    }
}
