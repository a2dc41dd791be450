package com.galdenix.residential.presentation.motion.mapper

import device.room.motion.DradaTec
import kotlin.text.StringsKt

/**
 * Orders two devices by passing their deviceName values to StringsKt.g, so the result is whatever
 * ordering that call yields.
 */
object TopUnassignedStationaryDevicesComparator : Function2<DradaTec, DradaTec, Int> {
    override fun invoke(first: DradaTec, second: DradaTec) = StringsKt.g(
        first.deviceName,
        second.deviceName
    )
}
