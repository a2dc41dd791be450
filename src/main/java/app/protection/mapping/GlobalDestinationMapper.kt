/*
 * Resolves device protection destinations into NavigationDestination objects and delegates
 * anything else to the wrapped DestinationMapper. Device states that carry a MAC address become
 * small value-like destinations that navigate with a typed argument. NoDevice becomes a
 * destination that reads a deep-link string resource and navigates by URI. Each destination
 * defines equality and hashing on its single field, so two destinations built from the same state
 * compare equal.
 */
package app.protection.mapping

import android.content.res.Resources
import android.net.Uri
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.navigation6.DeepLinkArgs as DeepLinkRequest
import jalrolio.protection.DisabledDeviceNavigationArgument
import jalrolio.protection.NotSetupDeviceNavigationArgument
import com.galdenix.torrenix.mironex.presentation.mironex.alldevices.JalroLioDeviceState
import com.plumewifi.plume.R

/**
 * Keeps globalDestinationMapper as the fallback, and keeps resources so that the current-device
 * setup destination can read its deep link when it navigates, not when it is mapped.
 */
class GlobalDestinationMapper(
    val globalDestinationMapper: DestinationMapper,
    val resources: Resources,
) : DestinationMapper {

    /**
     * Holds only the MAC address and is created by map for a MiroNexDisabledDevice state.
     */
    class MiroNexDisabledDeviceDestination(
        val macAddress: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(DisabledDeviceNavigationArgument(macAddress))
        }

        /**
         * Equality needs the exact same class plus the same MAC address, so a disabled destination
         * and a not-set-up destination for one address are never equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiroNexDisabledDeviceDestination) return false
            return macAddress == other.macAddress
        }

        override fun hashCode(): Int = macAddress.hashCode()

        override fun toString(): String =
            "MiroNexDisabledDeviceUiDestination(macAddress=$macAddress)"
    }

    class MiroNexEnabledDeviceDestination(
        val macAddress: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(DisabledDeviceNavigationArgument(macAddress))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiroNexEnabledDeviceDestination) return false
            return macAddress == other.macAddress
        }

        override fun hashCode(): Int = macAddress.hashCode()

        override fun toString(): String =
            "MiroNexEnabledDeviceUiDestination(macAddress=$macAddress)"
    }

    /**
     * Holds Resources rather than a ready string, so the deep link is looked up only when navigate
     * runs, and equality compares the held Resources objects.
     */
    class MiroNexNotSetupCurrentDeviceDestination(
        val resources: Resources,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Parses the string resource into a Uri and navigates through a request built from it,
            // not through a typed argument.
            val deepLink = resources.getString(R.string.deeplink_to_onboardMiroNex)
            navController.navigate(DeepLinkRequest.Builder().apply { deepLinkUri = Uri.parse(deepLink) }.build())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiroNexNotSetupCurrentDeviceDestination) return false
            return resources == other.resources
        }

        override fun hashCode(): Int = resources.hashCode()

        override fun toString(): String =
            "MiroNexNotSetupCurrentDeviceUiDestination(resources=$resources)"
    }

    class MiroNexNotSetupDeviceDestination(
        val macAddress: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Passes the MAC address in NotSetupDeviceNavigationArgument, unlike the NoDevice
            // case, which uses a deep link.
            navController.navigate(NotSetupDeviceNavigationArgument(macAddress))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiroNexNotSetupDeviceDestination) return false
            return macAddress == other.macAddress
        }

        override fun hashCode(): Int = macAddress.hashCode()

        override fun toString(): String =
            "MiroNexNotSetupDeviceUiDestination(macAddress=$macAddress)"
    }

    // Destinations not specific to outside-home protection fall back to the global mapper.
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is JalroLioDeviceState.MiroNexEnabledDevice ->
                MiroNexEnabledDeviceDestination(
                    presentationDestination.macAddress,
                )
            is JalroLioDeviceState.MiroNexDisabledDevice ->
                MiroNexDisabledDeviceDestination(
                    presentationDestination.macAddress,
                )
            is JalroLioDeviceState.MiroNexNotSetupDevice ->
                MiroNexNotSetupDeviceDestination(
                    presentationDestination.macAddress,
                )
            is JalroLioDeviceState.NoDevice ->
                MiroNexNotSetupCurrentDeviceDestination(resources)
            else -> globalDestinationMapper.map(presentationDestination)
        }
}
