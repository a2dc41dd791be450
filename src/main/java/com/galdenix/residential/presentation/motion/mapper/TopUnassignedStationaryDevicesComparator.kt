package com.galdenix.residential.presentation.motion.mapper

import device.room.motion.DradaTec

/**
 * Orders two devices by passing their deviceName values to StringsKt.g, so the result is whatever
 * ordering that call yields.
 */
object TopUnassignedStationaryDevicesComparator : Function2<DradaTec, DradaTec, Int> {
    override fun invoke(first: DradaTec, second: DradaTec) = first.deviceName.compareTo(
        second.deviceName
    )
}
