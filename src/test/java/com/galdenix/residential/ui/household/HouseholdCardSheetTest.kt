/*
 * Drives the People tab to the household's overflow sheet by two routes: the first list row's
 * menu, and the app bar action of the household's details. Both routes end in assertSheetCounts,
 * which polls the top dialog's visible texts for a line such as "3 devices assigned". The second
 * test then taps the sheet's "Assigned devices" row. It checks that the household devices list
 * holds the unassigned TV and not a person's phone. householdMenu also tells when the list is
 * ready, because it returns null until the first row's menu is shown.
 */
package com.galdenix.residential.ui.household

import android.view.View
import android.view.ViewGroup
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.tapTab
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The household card's overflow sheet: the People tab's household menu shows how many devices no person owns,
 * read from the cloud stand-in, and its row opens the household's devices; the household's details open it from their app bar.
 */
@RunWith(RobolectricTestRunner::class)
class HouseholdCardSheetTest {

    /** The household's row (devices without an owner): listed first. */
    private fun MainActivity.householdMenu(): View? =
        (findViewById<ViewGroup>(R.id.people_list_view)?.getChildAt(0))?.findViewById<View>(R.id.person_menu)?.takeIf { it.isShown }

    /**
     * The regex must match the whole text, so "1 device assigned" and "12 devices assigned" pass,
     * but "Devices assigned: 3" does not.
     */
    private fun MainActivity.assertSheetCounts() {
        val count = SignedInStart.waitFor {
            dialogRoot()?.let { SignedInStart.texts(it) }?.firstOrNull { Regex("\\d+ devices? assigned").matches(it) }
        }
        println("Household sheet: ${dialogRoot()?.let { SignedInStart.texts(it) }}")
        assertNotNull("the sheet counts the household's devices", count)
    }

    /** The household's card opens its details, whose app bar menu opens the same sheet. */
    @Test
    fun theHouseholdDetailsMenuOpensTheSheet() {
        val activity = SignedInStart.signInToHome()
        activity.tapTab(R.id.peopleFragment)
        SignedInStart.waitFor { activity.householdMenu() }
        // Clicks the row itself, not its menu, which opens the household's details.
        activity.findViewById<ViewGroup>(R.id.people_list_view).getChildAt(0).performClick()
        SignedInStart.waitFor { activity.shown(R.id.person_details_overflow_action) }!!.performClick()
        activity.assertSheetCounts()
        // With the sheet on top, the entry below it is the details screen, and its
        // deviceOwnerContext argument tells whose details they are.
        assertEquals("the details are the household's", DataContextNavigationArgument.DeviceOwner.Location,
            activity.navHostFragment.navController.previousBackStackEntry?.arguments?.getSerializable("deviceOwnerContext"))
    }

    @Test
    fun theHouseholdMenuCountsItsDevicesAndOpensThem() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        // Waits for a seeded person's name, so the list has loaded before its first row is used.
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        SignedInStart.waitFor { activity.householdMenu() }!!.performClick()
        activity.assertSheetCounts()
        val row = SignedInStart.find(activity.dialogRoot()!!, "Assigned devices")!!
        // The label itself may have no click listener, so the walk goes up the parents and clicks
        // the first view that has one; first throws if no ancestor has one.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val shown = SignedInStart.waitFor {
            activity.shown(R.id.household_devices_assigned_list_view)
                ?.let { SignedInStart.texts(it) }?.takeIf { texts -> "Living room TV" in texts }
        }
        println("Household devices: $shown")
        assertNotNull("the unassigned TV is listed", shown)
        assertFalse("a person's phone is not listed", shown!!.contains("Alex's phone"))
    }
}
