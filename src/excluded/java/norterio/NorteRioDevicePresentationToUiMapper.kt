/*
 * Converts one motion-detection device presentation model into a list item for the UI. Most fields
 * copy across unchanged, with stationary becoming hasWiredAdapter. The icon is resolved through
 * the icon provider as a small, light-theme resource. The room and person assignment states each
 * go through their own injected mapper.
 */
package norterio

import android.content.Context
import app.choice.callback.MotionDetectionDeviceItem
import app.common.mapper2.UiMapper
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import motion.mapper.MotionDetectionStateToUiMapper
import motion.mapper.MotionStatusToUiMapper
import dradatec.PersonAssignmentState
import dradatec.RoomAssignmentState
import presentation.devicemodel.MotionDetectionDevicePresentationModel

class NorteRioDevicePresentationToUiMapper(
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val context: Context,
    private val dradaTecRoomAssignmentStatePresentationToUiMapper: MotionDetectionStateToUiMapper,
    private val dradaTecPersonAssignmentStatePresentationToUiMapper: MotionStatusToUiMapper,
) : UiMapper<MotionDetectionDevicePresentationModel, MotionDetectionDeviceItem>() {

    /**
     * Both assignment-state results are cast with as, so a mapper that returns any other type
     * throws ClassCastException here. darkTheme is fixed to false whatever the system theme is.
     */
    override fun mapInput(input: MotionDetectionDevicePresentationModel) = MotionDetectionDeviceItem(
        macAddress = input.macAddress,
        iconId = deviceIconResourceIdProvider.getDeviceIconResourceId(
            deviceIconResourceSize = DeviceIconResourceSize.SMALL,
            deviceIconName = input.iconResourceName,
            darkTheme = false,
            context = context,
            isThisDevice = input.thisDevice,
        ),
        deviceName = input.deviceName,
        hasWiredAdapter = input.stationary,
        roomAssignmentState = dradaTecRoomAssignmentStatePresentationToUiMapper.map(input.roomAssignmentState) as RoomAssignmentState,
        personAssignmentState = dradaTecPersonAssignmentStatePresentationToUiMapper.map(input.personAssignmentState) as PersonAssignmentState,
        isMotionDetectionEnabled = input.motionDetectionEnabled,
    )
}
