package app.common.navigation

/**
 * Written for the build (named by the device details screen's destination mapper, declared nowhere in the first
 * commit): the device screens' destinations to a device's owner and to a device's actions, with the members that
 * mapper reads.
 */
sealed class CommonPresentationDestination : PresentationDestination {
    data class PersonDetailsDestination(val personId: String) : CommonPresentationDestination()

    data class DeviceDetailsDestination(val deviceMacAddress: String) : CommonPresentationDestination()
}
