package com.galdenix.residential.ui.assignroom

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Assign a motion device to a room. Its caller, the motion screen, is not in the build, so the test takes the
 * destination that screen's action leads to, with the argument it passes: the seeded living-room TV. It files the TV into the
 * seed's "Living room", which already lists it (the device's `roomId`), so the cloud's rooms stay as they were.
 */
@RunWith(RobolectricTestRunner::class)
class AssignDevicesToRoomTest {

    @Test
    fun theDeviceIsAssignedToTheRoomTyped() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.assignDorviRenToRoomFragment, bundleOf("macAddress" to "00:17:88:11:22:04"))
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Living room TV" in it && "Save" in it }
        }
        println("Assign to room: $shown")
        assertNotNull("the screen names the device, already in a room, and offers to save its room", shown)
        (activity.shown(R.id.assign_to_room_name_input) as TextView).text = "Living room"
        val assign = SignedInStart.waitFor {
            (activity.shown(R.id.assign_to_room_action_bar) as ActionAppBar)
                .findViewById<View>(R.id.action_app_bar_save_button)?.takeIf { it.isShown && it.isEnabled }
        }
        assertNotNull("a typed room name enables the assign button", assign)
        assign!!.performClick()
        val back = SignedInStart.waitFor { navController.currentDestination?.takeIf { it.id == R.id.homeFragment } }
        assertNotNull("once the cloud has the device in the room, the screen closes", back)
    }
}
