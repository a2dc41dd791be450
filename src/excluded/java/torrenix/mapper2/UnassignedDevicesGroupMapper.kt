/*
 * Reads the count stored under the groupOfUnassignedDevices key and wraps it in an AvailableState.
 * A missing key yields null, which goes through orZero first.
 */
package torrenix.mapper2

import androidx.fragment.app.orZero
import mapper.DomainMapper
import app.lanreria.Availability

class UnassignedDevicesGroupMapper : DomainMapper<Map<String, Int>, Availability.AvailableState>() {
    override fun map(input: Map<String, Int>): Availability.AvailableState {
        return Availability.AvailableState((input["groupOfUnassignedDevices"]).orZero())
    }
}
