/*
 * Takes the thermostat out of its room through its details sheet and checks the room's device list
 * in the cloud. RoomService is built on the app's own network client, and livingRoom reads every
 * room and keeps the one whose id is ROOM_ID. Teardown puts the thermostat back into that room if
 * it is missing.
 */
package com.galdenix.residential.ui.devicedetails.actionsheet

import android.view.View
import androidx.core.os.bundleOf
import app.di8.ResidentialComponent
import com.galdenix.motion.data.room.remote.RoomService
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import room.update.UpdateRoomRequestApiModel

/**
 * Taking a device out of its room from the Devices tab's more-options sheet (RemoveDeviceFromRoom): the seed's
 * thermostat is stationary and in the "Living room"; its sheet's room row takes it out of the cloud's room and closes
 * the sheet. The room's devices are put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceRemoveFromRoomTest {

    private val thermostat = "b8:27:eb:11:22:05"

    /**
     * A new service is built on each call, from the network client that the application's
     * generated component provides.
     */
    private fun roomService() = RoomService(((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get())

    /**
     * single throws if no room, or more than one room, has ROOM_ID.
     */
    private fun livingRoom() = runBlocking { roomService().rooms() }.single { it.id == ROOM_ID }

    @After
    fun putTheThermostatBack() {
        // Any failure here is swallowed, so a failed restore cannot hide the test's own result.
        runCatching {
            val room = livingRoom()
            if (thermostat !in room.devices) {
                // The room keeps its name, and the thermostat is appended to the end of its device
                // list.
                runBlocking { roomService().updateRoom(ROOM_ID, UpdateRoomRequestApiModel(room.roomName, room.devices + thermostat)) }
            }
        }
    }

    @Test
    fun theRoomRowTakesTheThermostatOutOfItsRoom() {
        val activity = SignedInStart.signIn()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.deviceListFragment)
        // Waits for a device row to be shown, so the list's destination is in place before the
        // sheet's action is navigated from it.
        SignedInStart.waitFor { activity.findViewById<View>(R.id.device_list_item_name)?.takeIf { it.isShown } }
        // What the thermostat row's overflow button does (DeviceListToDeviceDetailsActionSheet).
        navController.navigate(R.id.deviceListFragment_to_deviceDetailsActionSheet, bundleOf("macAddress" to thermostat))

        // The row is matched by the app's own string resource, so the match follows the app's
        // language.
        val removeFromRoom = activity.getString(R.string.assign_stationary_device_removing_assigned_room)
        val row = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, removeFromRoom) } }
        assertNotNull("the thermostat's sheet offers to take it out of its room", row)
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // none is true once no DeviceDetailsActionSheet fragment is left. takeIf passes that true
        // only while a device name is also shown, and otherwise gives null so waiting goes on.
        val closed = SignedInStart.waitFor {
            activity.navHostFragment.childFragmentManager.fragments.none { it is DeviceDetailsActionSheet }
                .takeIf { it && activity.findViewById<View>(R.id.device_list_item_name)?.isShown == true }
        }
        assertNotNull("the sheet closes back to the Devices tab: ${navController.currentDestination}, " +
            "${activity.navHostFragment.childFragmentManager.fragments}", closed)
        val devices = livingRoom().devices
        // Both checks sit in one list, so a failure reports the two results together with the
        // room's devices. The second address is expected to stay in the room.
        assertEquals("the cloud's room no longer holds the thermostat, the TV stays: $devices",
            listOf(false, true), listOf(thermostat in devices, "00:17:88:11:22:04" in devices))
    }

    private companion object {
        const val ROOM_ID = "6a10c2d4e5f6071829300001"
    }
}
