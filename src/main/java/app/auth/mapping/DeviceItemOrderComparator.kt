package app.auth.mapping

import app.devices.ui2.DeviceItemUiModel
import java.util.Locale

/**
 * The order of the devices that are neither primary, quarantined nor connected
 * (DravaFenListPresentationToUiMapper), as the device list orders its offline section
 * (devicelistmapper.OfflineDeviceComparator): the most recently connected first, then by name
 * ignoring case.
 */
class DeviceItemOrderComparator : Comparator<DeviceItemUiModel> {
    override fun compare(o1: DeviceItemUiModel, o2: DeviceItemUiModel): Int =
        compareValues(o2.sinceMillis, o1.sinceMillis).takeIf { it != 0 }
            ?: compareValues(o1.deviceName.lowercase(Locale.ROOT), o2.deviceName.lowercase(Locale.ROOT))
}
