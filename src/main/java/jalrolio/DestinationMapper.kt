/*
 * Translates presentation destinations into navigation destinations for the MiroNexDevice cases
 * and delegates any other destination to the wrapped common mapper. Each returned destination
 * keeps only the data it needs, a MAC address or Resources, and does nothing until navigate is
 * called with a NavController. Unknown leads to an action sheet by action id, Absent to a deep
 * link read from a string resource, and the remaining device states to generated navigation
 * actions.
 */
package jalrolio

import android.content.res.Resources
import android.net.Uri
import androidx.navigation.NavController
import app.common.destination.DestinationMapper as CommonDestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.galvaro.TorreNixSettingsFragmentToMiroNexDeviceDetailsFragment as ProtectionDeviceAction
import app.galvaro.TorreNixSettingsFragmentToMiroNexNotSetupDeviceFragment as ProtectionNotSetupDeviceAction
import app.navigation6.DeepLinkArgs
import com.plumewifi.plume.R
import protection.MiroNexDevice
import protection.MiroNexDevice.MiroNexDisabledDevice
import protection.MiroNexDevice.MiroNexEnabledDevice
import protection.MiroNexDevice.MiroNexNotSetupDevice

/**
 * Implements the same mapper interface it wraps, so it can stand in for globalDestinationMapper
 * while adding the MiroNexDevice cases.
 */
class DestinationMapper(
    private val globalDestinationMapper: CommonDestinationMapper,
    private val resources: Resources
) : CommonDestinationMapper {

    /**
     * Branches are checked top to bottom, and any type matched by none of them reaches the
     * delegate.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            // Matched by equality rather than by type, so only a destination equal to Unknown
            // selects the action sheet.
            MiroNexDevice.Unknown -> {
                PrivacyModeActionSheetDestination
            }

            is MiroNexEnabledDevice -> {
                // The enabled and disabled cases build different destination classes, but both
                // navigate with the same device-details action.
                MiroNexEnabledDeviceUiDestination(
                    presentationDestination.macAddress
                )
            }

            is MiroNexDisabledDevice -> {
                MiroNexDisabledDeviceUiDestination(
                    presentationDestination.macAddress
                )
            }

            is MiroNexNotSetupDevice -> {
                // The device MAC address is passed on so the not-set-up screen can identify the
                // device.
                MiroNexNotSetupDeviceUiDestination(
                    presentationDestination.macAddress
                )
            }

            is MiroNexDevice.Absent -> {
                // Absent carries no address, so this destination is built from Resources alone and
                // resolves its deep link later.
                MiroNexNotSetupCurrentDeviceUiDestination(resources)
            }

            else -> {
                // Everything outside the MiroNexDevice cases is mapped by the common mapper, whose
                // result is returned unchanged.
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * As a data class, two instances compare equal when they hold the same Resources.
     */
    private data class MiroNexNotSetupCurrentDeviceUiDestination(
        private val resources: Resources
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            // The deep link string is read from resources on each navigate call, not when the
            // destination is mapped.
            val uri = Uri.parse(
                resources.getString(
                    R.string.deeplink_to_onboardMiroNex
                )
            )
            // Only deepLinkUri is set on the builder before build is called.
            val args = DeepLinkArgs.Builder().apply {
                deepLinkUri = uri
            }.build()
            navController.navigate(args)
        }
    }

    /**
     * As a data class, two destinations for the same MAC address compare equal.
     */
    private data class MiroNexNotSetupDeviceUiDestination(
        private val macAddress: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            // Builds the generated not-set-up action with the MAC address as its argument.
            val action = ProtectionNotSetupDeviceAction(
                macAddress
            )
            navController.navigate(action)
        }
    }

    /**
     * Navigates to the device details screen for an enabled device, identified by its MAC address.
     */
    private data class MiroNexEnabledDeviceUiDestination(
        private val macAddress: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            val action = ProtectionDeviceAction(
                macAddress
            )
            navController.navigate(action)
        }
    }

    /**
     * Separate from the enabled destination, so the two never compare equal even for the same MAC
     * address, though navigation is the same.
     */
    private data class MiroNexDisabledDeviceUiDestination(
        private val macAddress: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            val action = ProtectionDeviceAction(
                macAddress
            )
            navController.navigate(action)
        }
    }

    /**
     * A single shared instance, since this destination carries no arguments.
     */
    private object PrivacyModeActionSheetDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Checks the controller and navigates by the action id.
            navController.navigate(R.id.torreNixSettingsFragment_to_PrivacyModeActionSheet)
        }
    }
}
