/*
 * map first calls collectDevices(true). collectDevices creates an ArrayList and then throws
 * NullPointerException, so neither method returns a value. MapperInput has no fields: every
 * instance equals every other, hashes to 0 and prints a fixed text.
 */
package app.meldaro.mapper

import mapper.DomainMapper
class MeldaRoMapperInputMapper : DomainMapper<MeldaRoMapperInputMapper.MapperInput, Any>() {
    // The input holds no values to map, so mapping always fails.
    override fun map(input: MapperInput): Any {
        collectDevices(true)
        throw NullPointerException()
    }

    fun collectDevices(includeThisDevice: Boolean): Collection<*> {
        ArrayList<Any>()
        throw NullPointerException()
    }

    class MapperInput {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MapperInput) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            return "MapperInput(detectionDevices=null, devices=null, thisDeviceMacAddress=null)"
        }
    }
}
