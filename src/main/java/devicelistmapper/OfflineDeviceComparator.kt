package devicelistmapper

import devices.presentation.DeviceItemPresentationModel
import java.util.Locale

/**
 * Order of the offline section of the device list: the most recently connected device first, then
 * by device name ignoring case.
 */
class OfflineDeviceComparator : Comparator<DeviceItemPresentationModel> {
    override fun compare(o1: DeviceItemPresentationModel, o2: DeviceItemPresentationModel): Int =
        compareValues(o2.lastConnectedAtLocalizedTime.timestamp, o1.lastConnectedAtLocalizedTime.timestamp).takeIf { it != 0 }
            ?: compareValues(o1.name.lowercase(Locale.ROOT), o2.name.lowercase(Locale.ROOT))
}
