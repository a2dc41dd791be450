/*
 * Models LTE usage as either Disabled, which carries no data, or Enabled, which carries device
 * usages, activity, signal strength, usage time, event count and connection status. Every Enabled
 * field has a default, so Enabled() yields an empty list, zeros, false and Idle. Enabled
 * implements equality and hashing by hand over all seven fields, so two separately built states
 * with the same data are equal.
 */
package lte.usage

/**
 * Indicates state of LTE usage
 */

sealed class LteUsageState {

    /**
     * Singleton, so every disabled state is the same instance and compares equal by identity.
     */
    object Disabled : LteUsageState()

    /**
     * Nothing here ties cellularMostActiveDevicesCount to the size of cellularDevicesUsages; the
     * two are set independently.
     */
    class Enabled(
        val cellularDevicesUsages: List<CellularDeviceConsumption> = emptyList(),
        val cellularMostActiveDevicesCount: Int = 0,
        val isActive: Boolean = false,
        val signalStrength: Int = 0,
        val usageTimeInMilliseconds: Long = 0L,
        val numberOfEvents: Int = 0,
        val lteConnectionStatus: LteConnectionStatus = LteConnectionStatus.Idle
    ) : LteUsageState() {

        override fun toString(): String {
            return "Enabled(" +
                    "cellularDevicesUsages=$cellularDevicesUsages, " +
                    "cellularMostActiveDevicesCount=$cellularMostActiveDevicesCount, " +
                    "isActive=$isActive, " +
                    "signalStrength=$signalStrength, " +
                    "usageTimeInMilliseconds=$usageTimeInMilliseconds, " +
                    "numberOfEvents=$numberOfEvents, " +
                    "lteConnectionStatus=$lteConnectionStatus)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Enabled) return false

            // List equality is element-wise and order-sensitive, and uses
            // CellularDeviceConsumption.equals, which compares its float usage with compareTo.
            if (cellularDevicesUsages != other.cellularDevicesUsages) return false
            if (cellularMostActiveDevicesCount != other.cellularMostActiveDevicesCount) return false
            if (isActive != other.isActive) return false
            if (signalStrength != other.signalStrength) return false
            if (usageTimeInMilliseconds != other.usageTimeInMilliseconds) return false
            if (numberOfEvents != other.numberOfEvents) return false
            if (lteConnectionStatus != other.lteConnectionStatus) return false

            return true
        }

        override fun hashCode(): Int {
            // Mixes each field in declaration order with multiplier 31. Booleans contribute 1 or
            // 0, and the Long goes through Long.hashCode, which folds its high and low 32 bits
            // together.
            var result = cellularDevicesUsages.hashCode()
            result = 31 * result + cellularMostActiveDevicesCount.hashCode()
            result = 31 * result + (if (isActive) 1 else 0)
            result = 31 * result + signalStrength.hashCode()
            result = 31 * result + usageTimeInMilliseconds.hashCode()
            result = 31 * result + numberOfEvents.hashCode()
            result = 31 * result + lteConnectionStatus.hashCode()
            return result
        }

    }

}
