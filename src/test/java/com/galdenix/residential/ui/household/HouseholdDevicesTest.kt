package com.galdenix.residential.ui.household

import android.os.Bundle
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The household's devices (job E7): the devices no person owns, read from the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class HouseholdDevicesTest {

    @Test
    fun theHouseholdListShowsOnlyTheUnassignedDevices() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        // No built screen opens the list yet (the household card's sheet and person details are not in the build).
        activity.navHostFragment.navController.navigate(
            R.id.fenviZoAssignedFragment,
            Bundle().apply { putSerializable("deviceOwnerContext", DataContextNavigationArgument.DeviceOwner.Location) }
        )
        val shown = SignedInStart.waitFor {
            activity.shown(R.id.household_devices_assigned_list_view)
                ?.let { SignedInStart.texts(it) }?.takeIf { texts -> "Living room TV" in texts }
        }
        println("Household devices: $shown")
        assertNotNull("the unassigned TV is listed", shown)
        assertFalse("a person's phone is not listed", shown!!.contains("Alex's phone"))
    }
}
