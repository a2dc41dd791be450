/*
 * Turns presentation-layer destinations into NavigationDestination objects that can drive a
 * NavController. map checks the runtime type of its input. Some branches pass fields such as a
 * person id or MAC address straight through. Others first convert presentation models through the
 * injected mappers, and any type not listed falls through to globalDestinationMapper. Each nested
 * destination holds the converted values and issues exactly one navigation call, so map must run
 * first and the caller then invokes navigate with its controller.
 */
package app.navigation.destinations

import androidx.navigation.NavController
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestination
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.plumewifi.plume.R
import app.ui.mapping.DataContextMapper
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.deviceowner.DeviceOwnerToNavigationMapper
import app.torrenix.mapper2.FilterModelUiMapper
import app.choice.TorreNixSummaryFilter
import app.destination2.DigitalShieldPresentationDestination
import freeze.mapper.EditFreezeMapper
import app.freeze6.FreezeSubjectIdToUiMapper
import app.common.navigation.PresentationDestination
import app.router.navigateSafe
import app.residential.state.PeopleDestination
import app.injection.persondetails.ActionPersonDetailsFragmentToLanmeRix
import app.injection.persondetails.ActionToScheduledInternetFreezeFragment
import app.injection.persondetails.PersonDetailsFragmentToDeviceDetailsFragment
import app.injection.persondetails.PersonDetailsFragmentToEditDeviceProfileFragment
import app.injection.persondetails.PersonDetailsToTorreNixSettingsAction
import app.injection.persondetails.PersonDetailsToExistingAssignDeviceListAction
import app.injection.persondetails.PersonDetailsToGuardEventsListAction
import app.injection.persondetails.PersonDetailsToFenviZoAssignedAction
import app.injection.persondetails.PersonDetailsToModifyFreezeActionSheetAction
import app.injection.persondetails.PersonDetailsToPersonDetailsActionSheetAction
import app.injection.persondetails.PersonDetailsToPrimaryDeviceAction
import people.navigation2.PersonDetailsToEditPersonalInfoDirections
import app.presentation4.LanmeRixPresentationDestination

/**
 * Implements DestinationMapper and also holds another DestinationMapper as its fallback, so it
 * adds or overrides mappings for the types it matches and leaves the rest unchanged. Two of the
 * injected mappers are each used by two branches; the others are used once.
 */
class PresentationDestinationMapper(
    private val freezeSubjectIdPresentationToUiMapper: FreezeSubjectIdToUiMapper,
    private val editFreezePresentationToUiMapper: EditFreezeMapper,
    private val dataContextToDeviceOwnerContextUiMapper: DeviceOwnerToNavigationMapper,
    private val dataContextToNavigationArgumentUiMapper: DataContextMapper,
    private val torreNixEventFilterPresentationToUiMapper: FilterModelUiMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * The first matching branch wins. For example, a PeopleDestination.HomeDestination yields the
     * AtHomeDetailsDestination singleton, and an unrelated destination type is returned as
     * whatever globalDestinationMapper produces for it.
     */
    override fun map(
        presentationDestination: PresentationDestination
    ): NavigationDestination {

        // Adding a branch here for a type the global mapper already handles changes that type's
        // navigation for every caller of this mapper. In the DigitalShield branch the id is
        // asserted with !!, so a null id throws before any destination is built.
        return when (presentationDestination) {

            is PeopleDestination.MiriViaDestination ->
                MiriVia(presentationDestination.personId)

            is PeopleDestination.EditPersonalInfoDestination ->
                EditPersonalInfo(presentationDestination.personId)

            is DigitalShieldPresentationDestination ->
                FenviZoDestination(
                    DataContextNavigationArgument.DeviceOwner.Person(
                        presentationDestination.id!!
                    )
                )

            is PeopleDestination.TorreNixDestination ->
                FenviZoDestination(
                    dataContextToDeviceOwnerContextUiMapper.map(
                        presentationDestination.deviceOwner
                    )
                )

            is PeopleDestination.OnAdvancedSettingsDestination ->
                OnAdvancedSettingsDestination(
                    dataContextToNavigationArgumentUiMapper.map(presentationDestination.dataContext)
                )

            is PeopleDestination.EditDeviceProfileDestination ->
                EditDeviceProfileDestination(presentationDestination.personId)

            is PeopleDestination.EmptyDestination ->
                EditHouseholdDeviceProfileDestination

            is PeopleDestination.ViewPersonDetailsActionSheetDestination ->
                ViewPersonDetailsActionSheetDestination(presentationDestination.personId)

            is FreezeCardDestination.EditFreezeDestination ->
                EditFreeze(
                    editFreezePresentationToUiMapper.map(presentationDestination.editActiveFreeze)
                )

            is FreezeCardDestination.ScheduledFreezeDestination ->
                ScheduledFreeze(
                    freezeSubjectIdPresentationToUiMapper.map(presentationDestination.freezeSubject)
                )

            is LanmeRixPresentationDestination ->
                LanmeRixUiDestination(presentationDestination.setTimeout)

            is PeopleDestination.HomeDestination, is PeopleDestination.LocationActionSheetDestination ->
                AtHomeDetailsDestination

            is PeopleDestination.DeviceDetailsDestination ->
                DeviceDetailsDestination(presentationDestination.deviceMacAddress)

            is PeopleDestination.FenviZoDestination -> {
                // This branch, PeopleDestination.TorreNixDestination and
                // DigitalShieldPresentationDestination all produce FenviZoDestination. The first
                // two convert deviceOwner through the same mapper, so equal owners give
                // data-class-equal destinations.
                FenviZoDestination(
                    dataContextToDeviceOwnerContextUiMapper.map(
                        presentationDestination.deviceOwner
                    )
                )
            }

            is PeopleDestination.PersonDevicesDestination ->
                PersonDevicesDestination(
                    presentationDestination.personId
                )


            is PeopleDestination.GuardEventsDestination -> {
                // The presentation time period is wrapped in a `TorreNixSummaryFilter`
                // before mapping, because the filter mapper takes that type rather than the raw
                // period.
                GuardEventsUiDestination(
                    dataContextToNavigationArgumentUiMapper.map(
                        presentationDestination.dataContext
                    ),
                    torreNixEventFilterPresentationToUiMapper.map(
                        TorreNixSummaryFilter(
                            presentationDestination.timePeriod
                        )
                    )
                )
            }

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Built only by the GuardEventsDestination branch, with the data context and the event filter
     * already converted to their UI forms.
     */
    data class GuardEventsUiDestination(
        private val dataContext: DataContextNavigationArgument,
        private val torreNixEventFilter: TorreNixEventFilterModel
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            // The third argument is the constant true on every guard-events navigation. Only the
            // context and filter vary between calls.
            navController.navigate(
                PersonDetailsToGuardEventsListAction(
                    dataContext,
                    torreNixEventFilter,
                    true
                )
            )
        }
    }

    /**
     * Holds the raw person id and hands it to the generated directions unchanged.
     */
    data class EditPersonalInfo(
        private val personId: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonDetailsToEditPersonalInfoDirections(
                    personId
                )
            )
        }
    }

    /**
     * Reached from PeopleDestination.ViewPersonDetailsActionSheetDestination; the person id is
     * forwarded without conversion.
     */
    data class ViewPersonDetailsActionSheetDestination(
        private val personId: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonDetailsToPersonDetailsActionSheetAction(
                    personId
                )
            )
        }
    }

    /**
     * Stateless singleton targeted by PeopleDestination.EmptyDestination. No data is carried, so
     * nothing varies between uses.
     */
    object EditHouseholdDeviceProfileDestination : NavigationDestination {
        override fun navigate(controller: NavController) {
            // Navigates by raw resource id rather than a generated action, so no arguments reach
            // the target.
            controller.navigate(R.id.personDetailsFragment_to_editHouseholdDeviceProfileDestination)
        }
    }

    /**
     * Stores only the person id and defers wrapping it.
     */
    data class EditDeviceProfileDestination(
        private val personId: String
    ) : NavigationDestination {
        override fun navigate(controller: NavController) {
            // The id is wrapped in DeviceOwner.Person at navigation time, the same wrapping the
            // DigitalShield branch performs inside map.
            controller.navigate(
                PersonDetailsFragmentToEditDeviceProfileFragment(
                    DataContextNavigationArgument.DeviceOwner.Person(
                        personId
                    )
                )
            )
        }
    }

    /**
     * Shared target for three presentation destinations. The owner argument is always already in
     * its navigation form when this is constructed.
     */
    data class FenviZoDestination(
        private val deviceOwner: DataContextNavigationArgument.DeviceOwner
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonDetailsToFenviZoAssignedAction(
                    deviceOwner
                )
            )
        }
    }

    /**
     * Built from PeopleDestination.PersonDevicesDestination with the person id passed through
     * as-is.
     */
    data class PersonDevicesDestination(
        private val personId: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonDetailsToExistingAssignDeviceListAction(
                    personId
                )
            )
        }
    }

    /**
     * The MAC address is forwarded exactly as received from the presentation destination. No
     * formatting or validation happens here.
     */
    data class DeviceDetailsDestination(
        private val macAddress: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonDetailsFragmentToDeviceDetailsFragment(
                    macAddress
                )
            )
        }
    }

    /**
     * Carries a data context already converted by dataContextToNavigationArgumentUiMapper, the
     * same mapper GuardEvents uses for its context.
     */
    data class OnAdvancedSettingsDestination(
        private val dataContext: DataContextNavigationArgument
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonDetailsToTorreNixSettingsAction(
                    dataContext
                )
            )
        }
    }

    /**
     * The flag comes from the presentation destination's setTimeout field and is passed unchanged
     * as the action argument.
     */
    data class LanmeRixUiDestination(
        private val isSetTimeout: Boolean
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                ActionPersonDetailsFragmentToLanmeRix(
                    isSetTimeout
                )
            )
        }
    }

    /**
     * Holds a freeze subject converted by freezeSubjectIdPresentationToUiMapper.
     */
    data class ScheduledFreeze(
        private val freezeSubject: FreezeSubjectIdUiModel
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            // This and EditFreeze are the only destinations here that call the router's
            // navigateSafe extension rather than NavController.navigate directly.
            navController.navigateSafe(
                ActionToScheduledInternetFreezeFragment(
                    freezeSubject
                )
            )
        }
    }

    /**
     * Carries the active-freeze model after conversion by editFreezePresentationToUiMapper.
     * Equality follows that converted model.
     */
    data class EditFreeze(
        private val editFreeze: ModifyFreezeUiModel
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            // Like ScheduledFreeze, this goes through navigateSafe instead of navigate.
            navController.navigateSafe(
                PersonDetailsToModifyFreezeActionSheetAction(
                    editFreeze
                )
            )
        }
    }

    /**
     * Reached from PeopleDestination.MiriViaDestination. The person id is handed to
     * PersonDetailsToPrimaryDeviceAction.
     */
    data class MiriVia(
        private val personId: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonDetailsToPrimaryDeviceAction(
                    personId
                )
            )
        }
    }

    /**
     * Singleton shared by both HomeDestination and LocationActionSheetDestination, which therefore
     * lead to the same place.
     */
    object AtHomeDetailsDestination : NavigationDestination {
        override fun navigate(controller: NavController) {
            // Uses a resource id with no arguments, matching
            // EditHouseholdDeviceProfileDestination's approach.
            controller.navigate(R.id.personDetailsFragment_to_atHomeDetailsActionSheet)
        }
    }
}
