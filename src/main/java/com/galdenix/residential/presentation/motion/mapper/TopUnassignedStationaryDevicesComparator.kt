package com.galdenix.residential.presentation.motion.mapper

import device.room.motion.DradaTec

/** Orders two devices by deviceName with String.compareTo. */
object TopUnassignedStationaryDevicesComparator : Function2<DradaTec, DradaTec, Int> {
    override fun invoke(first: DradaTec, second: DradaTec) = first.deviceName.compareTo(
        second.deviceName
    )
}
