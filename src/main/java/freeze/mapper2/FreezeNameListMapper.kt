/*
 * Returns the names of the freezeStateDevices, or null when that list is absent.
 */
package freeze.mapper2

import wifi.data.freeze.DeviceApiTimeoutInfo

class FreezeNameListMapper {

    fun toNames(input: DeviceApiTimeoutInfo): List<String>? {
        return input.freezeStateDevices?.map { it.name }
    }
}
