package app.lte.model

/**
 * A sealed class holding the state of Cellular Network Usage View.
 *
 * @param isCellularEnabled true for the enabled state, false for the disabled one.
 */
sealed class CellularUsageState(val isCellularEnabled: Boolean) {
    /**
     * A flag indicating if the LTE usage state is in use, and the LTE network is enabled.
     * Cellular interface is opened depends On this flag.
     */
    abstract val isEnabled: Boolean

    /**
     * Cellular Network is disabled.
     */
    object Disabled : CellularUsageState(false) {
        /**
         * Disabled is never in use, so the cellular interface stays closed whenever the network is
         * off.
         */
        override val isEnabled: Boolean = false
    }

    /**
     * Cellular Network is enabled
     */
    data class Enabled(
        val cellularDevicesUsages: List<CellularDeviceNetworkConsumptionUiModel>,
        val cellularMostActiveDevicesCount: Int,
        val isActive: Boolean,
        val signalStrength: SignalStrength,
        val monthOfYear: String,
        val monthlyUsageTime: String,
        val numberOfEvents: String,
        val lteConnectionStatus: LteConnectionStatus,
    ) : CellularUsageState(true) {
        /**
         * Being enabled is not enough: the interface opens only while isActive is true, so an
         * enabled but inactive state reports false here.
         */
        override val isEnabled: Boolean
            get() = isActive
    }
}
