/*
 * Reaches the household devices list through the People tab's first row and the "View all" action
 * on its details, then checks the list's texts. The wait on the list succeeds only once "Living
 * room TV" appears. A list that is still loading is therefore polled again rather than judged, and
 * the phone check runs only after that.
 */
package com.galdenix.residential.ui.household

import android.view.ViewGroup
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.tapTab
import com.plumewifi.plume.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The household's devices, opened by "View all" on the household's details: the devices no person owns, read from the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class HouseholdDevicesTest {

    @Test
    fun theHouseholdListShowsOnlyTheUnassignedDevices() {
        val activity = SignedInStart.signInToHome()
        activity.tapTab(R.id.peopleFragment)
        // The first row is treated as the household's, and isShown keeps a row that is laid out
        // but hidden from being clicked.
        SignedInStart.waitFor { (activity.findViewById<ViewGroup>(R.id.people_list_view)?.getChildAt(0))?.takeIf { it.isShown } }!!.performClick()
        SignedInStart.waitFor { activity.shown(R.id.person_details_device_list_view_all) }!!.performClick()
        val shown = SignedInStart.waitFor {
            activity.shown(R.id.household_devices_assigned_list_view)
                ?.let { SignedInStart.texts(it) }?.takeIf { texts -> "Living room TV" in texts }
        }
        println("Household devices: $shown")
        assertNotNull("the unassigned TV is listed", shown)
        assertFalse("a person's phone is not listed", shown!!.contains("Alex's phone"))
    }
}
