/*
 * Turns presentation-layer destinations into NavigationDestination objects that can move a Jetpack
 * NavController to device-related screens and action sheets. map checks the concrete type of the
 * incoming destination and builds one of the nested destination classes. Along the way it converts
 * presentation models to UI models through the injected mappers, and it hands any other type to
 * globalDestinationMapper. Building a destination does not navigate. The caller must later call
 * navigate, which creates a generated directions object from the stored arguments and navigates
 * with it.
 */
package ui.navigation.destinations

import androidx.navigation.NavController
import app.choice.TorreNixSummaryFilter
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.CommonPresentationDestination
import app.common.navigation.PresentationDestination
import app.destination2.DigitalShieldPresentationDestination
import app.destination2.MacAddressDestination
import app.device.navigation.ActionToScheduledInternetFreezeFragment
import app.device.navigation.ActionToUpdateDeviceDetailsFragment
import moresettings.NavigateWithOptionsDirections as DefaultDirections
import app.device.navigation.DeviceDetailsFragmentToDeviceDetailsActionSheet
import app.device.navigation.DeviceDetailsFragmentToDeviceInternetSpeedFragment
import app.device.navigation.DeviceDetailsFragmentToDeviceSignalQualityFragment
import app.device.navigation.DeviceDetailsFragmentToTorreNixFragment
import app.device.navigation.DeviceDetailsFragmentToGuardEventsListFragment
import app.device.navigation.DeviceDetailsFragmentToIxtaTraAddDevicesFragment
import app.device.navigation.DeviceDetailsFragmentToIxtaTraFragment
import app.device.navigation.DeviceDetailsFragmentToModifyFreezeActionSheet
import app.device.navigation.DeviceToTorreNixDataContextDirections
import app.device.navigation.DeviceToPersonDetailsDirections
import app.device.navigation.DeviceToSuspiciousActivityDirections
import app.device.navigation.DeviceToLanmeRixDirections
import app.torrenix.mapper2.FilterModelUiMapper
import app.freeze6.FreezeSubjectIdToUiMapper
import directions.NavigationDirections as AppNavGraphDirections
import app.presentation.destination.DefaultPresentationDestination
import app.presentation.destination.DeviceInternetSpeedTestPresentationDestination as DeviceInternetSpeedTestDestination
import app.presentation.destination.DeviceSettingsDestination
import app.presentation.destination.TorreNixSettingsPresentationDestination
import app.presentation.destination.GuardEventsDestination
import app.presentation.destination.IxtaTraDisabled as IxtaTraDisabledDestination
import app.presentation.destination.IxtaTraEnabled as IxtaTraEnabledDestination
import app.presentation.destination.RandomizedMacPresentationDestination
import app.presentation4.LanmeRixPresentationDestination
import app.router.NavigationSafeUtils
import app.ui.mapping.DataContextMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestination
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModel
import com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModelMapper
import device.presentation2.SignalQualityInfoPresentationDestination
import freeze.mapper.EditFreezeMapper
import java.net.URL

/**
 * Implements DestinationMapper itself, so it can stand in wherever the wider mapper is expected,
 * while its globalDestinationMapper handles every destination type not listed in map.
 */
class NavigationDestinationMapper(
    private val editFreezePresentationToUiMapper: EditFreezeMapper,
    private val signalQualityEmitterPresentationToUiMapper: SignalQualityEmitterUiModelMapper,
    private val navigationArgumentPresentationToUiMapper: DataContextMapper,
    private val torreNixEventFilterPresentationToUiMapper: FilterModelUiMapper,
    private val freezeSubjectIdPresentationToUiMapper: FreezeSubjectIdToUiMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * The when branches are tried top to bottom and the first matching type wins, so a type that
     * matches two branches takes the earlier one; nothing here throws for an unknown type because
     * the else branch delegates.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is FreezeCardDestination.ScheduledFreezeDestination -> {
                // The presentation freeze subject is converted to FreezeSubjectIdUiModel before
                // wrapping, because the navigation action takes the UI model, not the presentation
                // one.
                FreezeSubjectDestination(
                    freezeSubjectIdPresentationToUiMapper.map(
                        presentationDestination.freezeSubject
                    )
                )
            }

            is DigitalShieldPresentationDestination -> {
                // A null id becomes an empty string through orEmpty, and that string is used as
                // the device MAC address inside a DataContextNavigationArgument.Device.
                UnknownDeviceDestination(
                    presentationDestination.id.orEmpty()
                )
            }

            is SignalQualityInfoPresentationDestination -> {
                SignalQualityDestination(
                    signalQualityEmitterPresentationToUiMapper.map(
                        presentationDestination.signalQualityEmitter
                    )
                )
            }

            is LanmeRixPresentationDestination -> {
                // The setTimeout value is passed unchanged as the Boolean enabled argument of
                // FlagDestination, which hands it to DeviceToLanmeRixDirections.
                FlagDestination(
                    presentationDestination.setTimeout
                )
            }

            is CommonPresentationDestination.PersonDetailsDestination -> {
                // The person id is passed through as is; DeviceOwnerDestination decides between a
                // person and a location context from whether it is empty.
                DeviceOwnerDestination(
                    presentationDestination.personId
                )
            }

            is CommonPresentationDestination.DeviceDetailsDestination -> {
                DeviceMacAddressDestination(
                    presentationDestination.deviceMacAddress
                )
            }

            is DefaultPresentationDestination -> {
                // Carries no data from the presentation destination; navigation uses fixed
                // arguments.
                DefaultDestination()
            }

            is FreezeCardDestination.EditFreezeDestination -> {
                EditFreezeDestination(
                    editFreezePresentationToUiMapper.map(
                        presentationDestination.editActiveFreeze
                    )
                )
            }

            is DeviceInternetSpeedTestDestination -> {
                // Only the node name crosses over; navigation to the speed screen happens through
                // a direct navigate call, not navigateSafe.
                DeviceNetworkSpeedTestDestination(
                    presentationDestination.nodeName
                )
            }

            is RandomizedMacPresentationDestination -> {
                // The link stays a plain string here and is only parsed as a URL when navigate
                // runs, so a malformed link fails at navigation time, not during mapping.
                RandomizedMacDevicesDestination(
                    presentationDestination.randomizedMacLink
                )
            }

            is MacAddressDestination -> {
                SuspiciousDestination(
                    presentationDestination.deviceMacAddress
                )
            }

            is TorreNixSettingsPresentationDestination -> {
                // The presentation data context is mapped to a DataContextNavigationArgument so it
                // can be passed as a navigation argument.
                TorreNixSettingsDestination(
                    navigationArgumentPresentationToUiMapper.map(
                        presentationDestination.dataContext
                    )
                )
            }

            is GuardEventsDestination -> {
                // Both arguments are converted: the data context through the data-context mapper,
                // and the time period is first wrapped in a TorreNixSummaryFilter, which the
                // filter mapper then turns into a TorreNixEventFilterModel.
                GuardEventsUiDestination(
                    navigationArgumentPresentationToUiMapper.map(
                        presentationDestination.dataContext
                    ),
                    torreNixEventFilterPresentationToUiMapper.map(
                        TorreNixSummaryFilter(
                            presentationDestination.timePeriod
                        )
                    )
                )
            }

            is DeviceSettingsDestination -> {
                // Only the MAC address is kept; the navigation action adds a fixed true flag.
                DeviceSettings(
                    presentationDestination.macAddress
                )
            }

            is IxtaTraEnabledDestination -> {
                // Both MAC address and device name are forwarded, whereas the disabled variant
                // below carries only the MAC address.
                IxtaTraEnabledUiDestination(
                    presentationDestination.macAddress,
                    presentationDestination.deviceName
                )
            }

            is IxtaTraDisabledDestination -> {
                IxtaTraDisabledUiDestination(
                    presentationDestination.macAddress
                )
            }

            else -> {
                // Any type not matched above is delegated, so the returned object comes from the
                // global mapper and may not be one of the classes below.
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * UI Destinations
     */
    class SignalQualityDestination(
        val signalQualityEmitter: SignalQualityEmitterUiModel
    ) : NavigationDestination {
        /**
         * Goes through NavigationSafeUtils.navigateSafe, unlike some sibling destinations that
         * call navController.navigate directly.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                DeviceDetailsFragmentToDeviceSignalQualityFragment(
                    signalQualityEmitter
                )
            )
        }
    }

    /**
     * Being a data class, two instances with equal data context and filter compare equal.
     */
    data class GuardEventsUiDestination(
        val dataContext: DataContextNavigationArgument,
        val torreNixEventFilter: TorreNixEventFilterModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The third argument is the literal true for every navigation from this destination;
            // only the data context and filter vary.
            navController.navigate(
                DeviceDetailsFragmentToGuardEventsListFragment(
                    dataContext,
                    torreNixEventFilter,
                    true
                )
            )
        }
    }

    data class TorreNixSettingsDestination(
        val dataContext: DataContextNavigationArgument
    ) : NavigationDestination {
        /**
         * Calls navController.navigate directly with the mapped data context.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(
                DeviceToTorreNixDataContextDirections(
                    dataContext
                )
            )
        }
    }

    data class DeviceSettings(
        val macAddress: String
    ) : NavigationDestination {
        /**
         * The second argument to ActionToUpdateDeviceDetailsFragment is always true here.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                ActionToUpdateDeviceDetailsFragment(
                    macAddress,
                    true
                )
            )
        }
    }

    data class IxtaTraEnabledUiDestination(
        val macAddress: String,
        val deviceName: String
    ) : NavigationDestination {
        /**
         * Passes MAC address and device name in that order, matching the action's constructor
         * parameters.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                DeviceDetailsFragmentToIxtaTraAddDevicesFragment(
                    macAddress,
                    deviceName
                )
            )
        }
    }

    data class IxtaTraDisabledUiDestination(
        val macAddress: String
    ) : NavigationDestination {
        /**
         * Needs only the MAC address; no device name is sent when the feature is disabled.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                DeviceDetailsFragmentToIxtaTraFragment(
                    macAddress
                )
            )
        }
    }

    data class DeviceNetworkSpeedTestDestination(
        val nodeName: String
    ) : NavigationDestination {
        /**
         * Direct navigate call carrying the node name as the only argument.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(DeviceDetailsFragmentToDeviceInternetSpeedFragment(nodeName))
        }
    }

    data class RandomizedMacDevicesDestination(
        val randomizedMacLink: String
    ) : NavigationDestination {
        /**
         * The web view title is the host part of the parsed link, so the scheme, path and query
         * are dropped from the title while the full string is still sent as url; a string that
         * java.net.URL cannot parse throws MalformedURLException here.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(
                AppNavGraphDirections.globalActionToWebView(
                    webViewTitle = URL(randomizedMacLink).host,
                    url = randomizedMacLink
                )
            )
        }
    }

    /**
     * Android Destinations
     */

    class DefaultDestination : NavigationDestination {
        /**
         * Navigates with the fixed arguments 0 and false on every call; no state is read.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                DefaultDirections(0, false)
            )
        }
    }

    /**
     * personId is not kept as a field; only the derived owner context below is stored.
     */
    class DeviceOwnerDestination(
        personId: String
    ) : NavigationDestination {
        // An empty person id means the device belongs to the location
        private val deviceOwnerNavigationContext =
            if (personId.isEmpty()) DataContextNavigationArgument.DeviceOwner.Location else {
                // A non-empty id, for example "p1", becomes DeviceOwner.Person("p1"), while ""
                // selects DeviceOwner.Location.
                DataContextNavigationArgument.DeviceOwner.Person(personId)
            }

        /**
         * Navigation reads only the context computed at construction, so a given instance always
         * opens the same owner screen.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                DeviceToPersonDetailsDirections(
                    deviceOwnerNavigationContext
                )
            )
        }
    }

    class DeviceMacAddressDestination(
        private val deviceMacAddress: String
    ) : NavigationDestination {
        /**
         * Opens the device details action sheet for the stored MAC address.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                DeviceDetailsFragmentToDeviceDetailsActionSheet(deviceMacAddress)
            )
        }
    }

    class UnknownDeviceDestination(
        private val deviceMacAddress: String
    ) : NavigationDestination {
        /**
         * The device context is built from the stored MAC address on each call, and the second
         * argument is always null.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                DeviceDetailsFragmentToTorreNixFragment(
                    DataContextNavigationArgument.Device(
                        deviceMacAddress
                    ),
                    null
                )
            )
        }
    }

    data class SuspiciousDestination(
        private val deviceMacAddress: String
    ) : NavigationDestination {
        /**
         * A direct navigate call passes the MAC address to the suspicious-activity directions.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(
                DeviceToSuspiciousActivityDirections(
                    deviceMacAddress
                )
            )
        }
    }

    class FreezeSubjectDestination(
        private val freezeSubject: FreezeSubjectIdUiModel
    ) : NavigationDestination {
        /**
         * Passes the already converted UI freeze subject straight to the scheduled freeze action.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                ActionToScheduledInternetFreezeFragment(
                    freezeSubject
                )
            )
        }
    }

    /**
     * ActionSheets
     */
    class FlagDestination(
        private val enabled: Boolean
    ) : NavigationDestination {
        /**
         * Forwards the stored Boolean unchanged through a direct navigate call.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(
                DeviceToLanmeRixDirections(enabled)
            )
        }
    }

    class EditFreezeDestination(
        private val editFreeze: ModifyFreezeUiModel,
    ) : NavigationDestination {
        /**
         * Opens the modify-freeze action sheet with the UI model produced by EditFreezeMapper in
         * map.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                DeviceDetailsFragmentToModifyFreezeActionSheet(editFreeze)
            )
        }
    }
}
