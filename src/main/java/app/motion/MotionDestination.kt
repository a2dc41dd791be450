package app.motion

import app.common.navigation.PresentationDestination

/**
 * Where the motion screen (MotionFragment) goes: the event legend, the detection devices' details, a stationary
 * device's room assignment (by its MAC address) and Sense settings. The screen names it
 * `motiondestination.MotionDestination` (SenseSettings, DorviRen, AssignStationaryDevices(deviceMac)) and its
 * destination mapper, app.navigation8.PresentationDestinationMapper, `app.motion.MotionDestination` (Legend, Detail,
 * StationaryDeviceEvent(macAddress)); one type here, under the mapper's names (the screen's stationary-device card
 * event is the mapper's StationaryDeviceEvent, its devices summary the mapper's Detail).
 */
sealed class MotionDestination : PresentationDestination {
    object Legend : MotionDestination()
    object Detail : MotionDestination()
    data class StationaryDeviceEvent(val macAddress: String) : MotionDestination()
    object SenseSettings : MotionDestination()
}
