package network.domain

/**
 * Disabled holds no data; only Enabled carries usage, signal and event details.
 */
sealed class LteConnectionState {
    object Disabled : LteConnectionState()
    data class Enabled(
        val deviceUsages: Collection<EthernetLanSetting>,
        val isServiceActive: Boolean,
        val signalStrength: SignalStrength,
        val usageTimeInMilliseconds: Long,
        val numberOfEvents: Int,
        val lteConnectionStatus: DeviceBrabeTecApiToDataMapper
    ) : LteConnectionState()
}
