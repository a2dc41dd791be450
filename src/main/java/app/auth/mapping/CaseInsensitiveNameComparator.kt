/*
 * Orders device items by their names lowercased with the root locale, so names differing only in
 * letter case compare as equal.
 */
package app.auth.mapping

import app.devices.ui2.DeviceItemUiModel
import java.util.Locale

class CaseInsensitiveNameComparator<T>: Comparator<DeviceItemUiModel> {
    override fun compare(o1: DeviceItemUiModel, o2: DeviceItemUiModel): Int =
            compareValues(o1.deviceName.lowercase(Locale.ROOT), o2.deviceName.lowercase(Locale.ROOT))
}
