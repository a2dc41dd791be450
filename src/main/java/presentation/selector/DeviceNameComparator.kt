/*
 * Orders device selector rows alphabetically by name, ignoring case.
 */
package presentation.selector

import presentation.DeviceSelectorPresentationModel
import java.util.Comparator

class DeviceNameComparator : Comparator<DeviceSelectorPresentationModel> {
    override fun compare(
        o1: DeviceSelectorPresentationModel,
        o2: DeviceSelectorPresentationModel
    ): Int {
        // After lowercasing, "alpha" precedes "Beta"; names equal apart from case compare as 0.
        return compareValues(o1.name.lowercase(), o2.name.lowercase())
    }
}
