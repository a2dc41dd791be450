/*
 * Backs a screen that lists the account's locations and lets the user switch, rename or delete
 * them, with all state held in one LocationsState. Each action runs a use case through
 * BaseViewModel's executor. It sets dataLoading before the call and clears it on error. A
 * successful rename or delete reloads the list through fetchLocations, so the list always comes
 * from a new fetch and is never patched locally. Switching calls setCurrentLocationUseCase, and
 * handleLocationState then turns the returned startup state into exactly one navigation target.
 * onViewCreated starts the first load, and onFragmentViewCreated separately fills the enabled
 * flag.
 */
package com.galdenix.residential.presentation.location

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.navigation.OnboardingPresentationSubdestination
import app.location.domain.SessionState
import com.galdenix.residential.domain.account.usecase.GetAccountLocationsSettingsUseCase
import com.galdenix.residential.domain.location.DeleteLocationUseCase
import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel
import com.galdenix.wifi.domain.location.exception.LocationNotFoundDomainException
import com.galdenix.wifi.domain.location.usecase.SetCurrentLocationUseCase
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import com.galdenix.wifi.domain.settings.location.usecase.RenameLocationUseCase
import app.subscription2.PurchaseAction
import com.galdenix.wifi.domain.subscription.usecase.GetIsSubscriptionEnabledUseCase
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipRenewalStateUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.common.navigation.GlobalPresentationDestination.HomeDestination
import gatewaymapper.GatewayUnclaimedToPresentationDestinationMapper as GatewayUnclaimedPresentationDestinationMapper
import locationmapping.LocationsDomainToPresentationMapper
import wifi.network.RenameLocationRequestDomainModel
import app.onboarding.navigation4.MenuAction.BackMenuAction
import app.onboarding.navigation4.MenuAction.CloseMenuAction
import app.onboarding.navigation4.MenuAction.Onboarding as OnboardingMenuAction
import locationsstate.LocationsState
import app.event.Result2
import app.event.SetCurrentLocationRequest
import app.logging.legacy.LegacyLogger
import app.common.navigation.GlobalPresentationDestination.ScanDestination
import app.common.navigation.GlobalPresentationDestination.WebDestination
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver.LocationStartupState

/**
 * The last three constructor parameters are not stored. They go straight to BaseViewModel, which
 * supplies the use case executor, state updates, navigation and error reporting used below.
 */
class LocationsViewModel(
    private val getIsSubscriptionEnabledUseCase: GetIsSubscriptionEnabledUseCase,
    private val getAccountLocationsSettingsUseCase: GetAccountLocationsSettingsUseCase,
    private val getMembershipStateUseCase: GetMembershipRenewalStateUseCase,
    private val renameLocationUseCase: RenameLocationUseCase,
    private val deleteLocationUseCase: DeleteLocationUseCase,
    private val setCurrentLocationUseCase: SetCurrentLocationUseCase,
    private val locationsDomainToPresentationMapper: LocationsDomainToPresentationMapper,
    private val gatewayUnclaimedPresentationDestinationMapper: GatewayUnclaimedPresentationDestinationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<LocationsState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    fun onLocationSelected(locationId: String, locationStatus: MembershipStatusPresentationModel) {
        // Four statuses lead to a location switch. InGracePeriod never switches: it asks
        // getMembershipStateUseCase for a PurchaseAction and either opens its web store URL or
        // closes the menu.
        when (locationStatus) {
            is MembershipStatusPresentationModel.ExpiresSoon,
            MembershipStatusPresentationModel.Valid,
            MembershipStatusPresentationModel.Expired,
            MembershipStatusPresentationModel.OnboardingIncomplete -> {
                // Reading the current state first makes re-selecting the already selected location
                // a no-op. For example, tapping the location whose id matches selectedLocation.id
                // sets no loading flags and starts no use case.
                val currentState = currentViewState<LocationsState>()
                if (currentState.selectedLocation.id != locationId) {
                    updateState {
                        // Both flags are raised before the async call; switching marks this
                        // loading as caused by a location change. Only the error branch below
                        // resets them; the success branch hands off to navigation.
                        it.copy(dataLoading = true, switching = true)
                    }
                    // The request carries the chosen id and Result2.Failure.INSTANCE as its second
                    // argument. On success the use case yields a LocationStartupState, which
                    // decides where the user goes next.
                    getUseCaseExecutor().execute(
                        setCurrentLocationUseCase,
                        SetCurrentLocationRequest(locationId = locationId, Result2.Failure.INSTANCE),
                        onSuccess = { startupState ->
                            handleLocationState(startupState)
                        },
                        onError = { domainException ->
                            updateState {
                                // Both flags are cleared before the error is reported, so the list
                                // is usable again after a failed switch.
                                it.copy(dataLoading = false, switching = false)
                            }
                            notifyError(domainException)
                        }
                    )
                }
            }

            is MembershipStatusPresentationModel.InGracePeriod ->
                getUseCaseExecutor().execute(
                    useCase = getMembershipStateUseCase,
                    onSuccess = {
                        when (it) {
                            is PurchaseAction.WebStorePurchase ->
                                navigate(destination = WebDestination(url = it.url))

                            is PurchaseAction.PurchaseActionNone ->
                                navigate(destination = CloseMenuAction)
                        }
                    },
                    onError = { domainException ->
                        notifyError(domainException)
                    }
                )
        }
    }

    /**
     * Maps each startup state of the newly selected location to one destination. The when is
     * exhaustive, so adding a state to LocationStartupState forces a decision here.
     */
    private fun handleLocationState(startupState: LocationStartupState) {
        when (startupState) {
            // Both onboarding states send the user back to the scan screen rather than into an
            // onboarding step.
            LocationStartupState.OnboardingNotStarted,
            LocationStartupState.OnboardingC -> {
                navigate(ScanDestination)
            }
            // ShouldPromptLocationSelection only goes back one menu level and opens no new screen.
            LocationStartupState.ShouldPromptLocationSelection ->
                navigate(BackMenuAction)

            LocationStartupState.GatewayI ->
                navigate(
                    OnboardingMenuAction(
                        OnboardingPresentationSubdestination.SETUP_PERSON
                    )
                )
            is LocationStartupState.GatewayUnclaimedInput -> {
                // The onboarding step for an unclaimed gateway is not fixed here. The mapper
                // chooses it from the two feature flags carried by this state, which are renamed
                // into the mapper's Input field names.
                val subdestination = gatewayUnclaimedPresentationDestinationMapper.toPresentation(
                    GatewayUnclaimedPresentationDestinationMapper.Input(
                        isModemOnboardingEnabled = startupState.modemOnBoardingEnabled,
                        isNodeTypeSelectionEnabled = startupState.nodeTypeSelectionEnabled
                    )
                )
                navigate(
                    OnboardingMenuAction(subdestination)
                )
            }

            // Three gateway states share the PRIMARY_NETWORK step, so this is the only place to
            // split them if they should diverge.
            LocationStartupState.GatewayBPrimary,
            LocationStartupState.GatewayBSecondary,
            LocationStartupState.GatewayC ->
                navigate(
                    OnboardingMenuAction(OnboardingPresentationSubdestination.PRIMARY_NETWORK)
                )

            LocationStartupState.GatewayG,
            LocationStartupState.GatewayH ->
                navigate(OnboardingMenuAction(OnboardingPresentationSubdestination.CONNECT_PIECES))

            LocationStartupState.GatewayA ->
                navigate(OnboardingMenuAction(OnboardingPresentationSubdestination.GATEWAY_ONLINE))

            LocationStartupState.GatewayF ->
                navigate(OnboardingMenuAction(OnboardingPresentationSubdestination.ADD_NODES))

            LocationStartupState.GatewayJ ->
                navigate(
                    OnboardingMenuAction(
                        OnboardingPresentationSubdestination.WAITING_FOR_TELRETIA
                    )
                )

            LocationStartupState.GatewayE ->
                navigate(OnboardingMenuAction(OnboardingPresentationSubdestination.UPDATE_FIRMWARE))

            // These two states skip onboarding entirely and land on the home destination.
            LocationStartupState.GatewayK,
            LocationStartupState.SkipLocationSelection ->
                navigate(destination = HomeDestination)

            // These states count as impossible for this app. error() throws an
            // IllegalStateException with this message instead of navigating.
            LocationStartupState.ResidentialFlowA,
            LocationStartupState.ResidentialFlowB ->
                error("Residential app does not have location migration flow")

            // These states need no navigation from this screen
            LocationStartupState.SignedOutA,
            LocationStartupState.SignedOutB,
            LocationStartupState.OnboardingE,
            LocationStartupState.OnboardingF,
            is LocationStartupState.AccountBlocked -> Unit
        }
    }

    /**
     * The spinner is raised first. The current location and the other locations are then mapped
     * separately, because the state keeps them in separate fields.
     */
    fun fetchLocations() {
        updateDataLoadingState(true)
        getUseCaseExecutor().execute(
            useCase = getAccountLocationsSettingsUseCase,
            onSuccess = { locations ->
                val currentLocation = locationsDomainToPresentationMapper.toPresentation(
                    model = locations.currentLocationDetails
                )
                val otherLocations = locations.otherLocationsDetails.map {

                    // Each other location goes through the same mapper as the current one, so the
                    // order of the domain list is kept.
                    locationsDomainToPresentationMapper.toPresentation(
                        model = it
                    )
                }

                updateState {
                    // hasOtherLocations is derived here and not stored by callers: zero other
                    // locations gives an empty list and false. multipleLocationCapability is true
                    // only when the domain value equals SessionState.InactiveSession.INSTANCE; any
                    // other value gives false.
                    it.copy(
                        locations = otherLocations,
                        selectedLocation = currentLocation,
                        hasOtherLocations = otherLocations.isNotEmpty(),
                        dataLoading = false,
                        multipleLocationCapability =
                        (locations.multipleLocationCapability == SessionState.InactiveSession.INSTANCE),
                    )
                }
            },
            onError = { domainException ->
                updateState { it.copy(dataLoading = false, switching = false) }
                notifyError(domainException)
            }
        )
    }

    /**
     * dataLoading is cleared on any error here, as in onUpdateLocationName.
     */
    fun onDeleteLocation(locationId: String) {
        updateDataLoadingState(true)
        // The location id is passed as the use case value. On success the whole list is fetched
        // again, not just edited in memory.
        getUseCaseExecutor().execute(
            useCase = deleteLocationUseCase,
            value = locationId,
            onSuccess = { fetchLocations() },
            onError = { domainException ->
                updateDataLoadingState(false)
                if (domainException is LocationNotFoundDomainException) {
                    // A missing location is treated as already deleted. The user sees the keyed
                    // failure message, and the list is reloaded so the stale entry disappears.
                    notifyFailure("location.does.not.exist.key", domainException)
                    fetchLocations()
                } else {
                    // Any other error is reported through the generic path, and the list is left
                    // as it was, without a reload.
                    notifyError(domainException)
                }
            }
        )
    }

    fun onUpdateLocationName(locationId: String, newLocationName: String) {
        updateDataLoadingState(true)
        // The rename runs through BaseViewModel's start instead of getUseCaseExecutor().execute,
        // with the same callback shape as delete.
        start(
            useCase = renameLocationUseCase,
            value = RenameLocationRequestDomainModel(
                locationId = locationId,
                locationName = newLocationName
            ),
            onSuccess = { fetchLocations() },
            onError = { domainException ->
                updateDataLoadingState(false)
                if (domainException is LocationNotFoundDomainException) {
                    // Same handling as in delete: a location that no longer exists gets the keyed
                    // message and a reload instead of the generic error.
                    notifyFailure("location.does.not.exist.key", domainException)
                    fetchLocations()
                } else {
                    notifyError(domainException)
                }
            }
        )
    }

    /**
     * Only dataLoading changes; switching and every other field keep their values. The function is
     * public, so the view can also set the flag.
     */
    fun updateDataLoadingState(value: Boolean) {
        updateState {
            it.copy(dataLoading = value)
        }
    }

    /**
     * An empty LocationsState is the starting point until fetchLocations fills it.
     */
    override fun initialState() = LocationsState()

    override fun onFragmentViewCreated() {
        // This subscription check is independent of the location load. It does not touch
        // dataLoading, and its result only sets the enabled flag.
        getUseCaseExecutor().execute(
            useCase = getIsSubscriptionEnabledUseCase,
            onSuccess = { isSubscriptionEnabled ->
                updateState {
                    it.copy(enabled = isSubscriptionEnabled)
                }
            },
            onError = { domainException ->
                notifyError(domainException)
            }
        )
    }

    override fun onViewCreated() {
        // The base hook runs before the first fetch, and fetchLocations then raises dataLoading
        // for the initial load.
        super.onViewCreated()
        fetchLocations()
    }
}
