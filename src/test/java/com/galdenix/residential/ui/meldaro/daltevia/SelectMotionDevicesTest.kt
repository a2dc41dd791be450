package com.galdenix.residential.ui.meldaro.daltevia

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Select motion devices. Its caller, assigning devices to a room (from the motion screen), is not in the build, so the
 * test takes that caller's action from the home screen with the arguments the caller passes.
 */
@RunWith(RobolectricTestRunner::class)
class SelectMotionDevicesTest {

    @Test
    fun theScreenListsTheHomesDevicesAndHandsBackTheSelection() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(
            R.id.assign_devices_fragment_to_select_motion_devices_fragment,
            bundleOf(
                "selectedDeviceMacAddresses" to arrayOf("a4:83:e7:11:22:01"),
                "selectedRoomName" to "Living room",
                "keyDeviceMacAddress" to "a4:83:e7:11:22:01"
            )
        )
        val shown = SignedInStart.waitFor {
            (activity.shown(R.id.select_motion_devices_recycler_view) as? RecyclerView)
                ?.let { SignedInStart.texts(it) }?.takeIf { "Alex's phone" in it && "Work laptop" in it }
        }
        println("Select motion devices: $shown")
        assertNotNull("the list shows the home's devices", shown)
        // The app bar's action button hands the ticked devices (the caller's selection) back to the screen before and goes back.
        val homeEntry = navController.previousBackStackEntry!!
        activity.shown(R.id.select_motion_devices_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        SignedInStart.waitFor { navController.currentDestination?.takeIf { it.id == R.id.homeFragment } }
        assertEquals("the caller gets the selected devices", listOf("a4:83:e7:11:22:01"),
            homeEntry.savedStateHandle.get<List<String>>("ASSIGN_DEVICE_SELECTED_DEVICES_KEY"))
    }
}
