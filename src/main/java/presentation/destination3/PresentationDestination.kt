package presentation.destination3

import com.galdenix.common.model.DataContextPresentationModel

/**
 * Navigation targets for device screens; being sealed, a `when` over these can be exhaustive.
 */
sealed class DevicePresentationDestination : app.common.navigation.PresentationDestination {
    /**
     * Opens device details for one device, identified by its MAC address.
     */
    data class DeviceDetailsPresentationDestination(
        val macAddress: String
    ) : DevicePresentationDestination()

    /**
     * Opens person details for the device owner given as a data context.
     */
    data class PersonDetailsPresentationDestination(
        val deviceOwnerContext: DataContextPresentationModel.DeviceOwner
    ) : DevicePresentationDestination()

    /**
     * Equality ignores the mac address, so every instance is equal to every other one.
     */
    class UpdateDeviceDetailsPresentationDestination(val macAddress: String) : DevicePresentationDestination() {
        /**
         * Any two instances compare equal, matching the fixed string that toString returns.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is UpdateDeviceDetailsPresentationDestination

        // Hash is the same for every instance, consistent with equals.
        override fun hashCode(): Int = javaClass.hashCode()

        /**
         * The text is fixed and reports no live field values.
         */
        override fun toString(): String =
            "UpdateDeviceDetailsPresentationDestination(macAddress=null, keyboardVisibility=false)"
    }
}
