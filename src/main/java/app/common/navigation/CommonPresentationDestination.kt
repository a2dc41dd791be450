package app.common.navigation

/**
 * The device screens' destinations to a device's owner and to a device's actions, with the members the device
 * details screen's destination mapper reads.
 */
sealed class CommonPresentationDestination : PresentationDestination {
    data class PersonDetailsDestination(val personId: String) : CommonPresentationDestination()

    data class DeviceDetailsDestination(val deviceMacAddress: String) : CommonPresentationDestination()
}
