package com.galdenix.residential.ui.meldaro.detectiondevices

import androidx.lifecycle.ViewModelProvider
import app.di8.ResidentialComponent
import app.motiondetection.MotionDetectionDevicesViewState
import com.galdenix.motion.data.room.remote.RoomService
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.presentation.meldaro.detectiondevices.MotionDetectionDevicesViewModel
import com.galdenix.residential.ui.main.SignedInStart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presentation.devicemodel.DeviceList
import presentation.devicemodel.DeviceListHeader
import presentation.devicemodel.UpdateRoomNamePresentationModel
import room.update.UpdateRoomNameRequestApiModel

/**
 * Renaming a room, through the motion devices screen's view model as the signed-in app builds it. The screen
 * itself (MotionDetectionDevicesFragment) is not in the build: its list rows and adapter are built on a list library
 * that no registry here serves, so the test renames through the view model the screen's rename dialog drives.
 */
@RunWith(RobolectricTestRunner::class)
class RenameRoomTest {

    @Test
    fun aRenamedRoomIsKeptByTheCloudAndHeadsItsDevices() {
        val activity = SignedInStart.signInToHome()
        val viewModel = ViewModelProvider(activity)[MotionDetectionDevicesViewModel::class.java]
        viewModel.onViewCreated()
        val seeded = SignedInStart.waitFor { rooms(viewModel).takeIf { "Living room" in it } }
        assertNotNull("the seeded room heads its devices: ${viewModel.currentViewState()}", seeded)

        viewModel.onRoomNameUpdateAction(UpdateRoomNamePresentationModel(ROOM_ID, "Lounge"))
        val shown = SignedInStart.waitFor { rooms(viewModel).takeIf { "Lounge" in it } }
        println("Rooms after the rename: $shown")
        assertEquals("the list heads the room's devices with its new name", listOf("Lounge"), shown)
        assertEquals("the cloud keeps the new name", "Lounge",
            runBlocking { roomService().rooms() }.single { it.id == ROOM_ID }.roomName)
    }

    /** The shared cloud stand-in keeps the name: put the seeded one back. */
    @After
    fun putTheNameBack() {
        runCatching { runBlocking { roomService().updateRoomName(ROOM_ID, UpdateRoomNameRequestApiModel("Living room")) } }
    }

    private fun rooms(viewModel: MotionDetectionDevicesViewModel) =
        (viewModel.currentViewState() as MotionDetectionDevicesViewState).detectionDeviceGroups
            .filterIsInstance<DeviceList.WithHeader>().mapNotNull { (it.header as? DeviceListHeader.Room)?.roomName }

    private fun roomService() = RoomService(((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get())

    private companion object {
        const val ROOM_ID = "6a10c2d4e5f6071829300001"
    }
}
