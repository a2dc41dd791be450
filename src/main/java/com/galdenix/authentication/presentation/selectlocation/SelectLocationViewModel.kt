/*
 * Loads the locations the user is entitled to and either selects the only one automatically or
 * lists them for the user to choose. Choosing a location marks it pending in state and starts the
 * location-selection debug flow on the recorder. It then sends the mapped request to the
 * set-current-location use case, and success navigates to `SignInDestination.SuccessDestination`.
 * Load errors show dedicated dialogs for the profile-type and no-valid-location cases, use
 * `notifyError` otherwise, and always clear every pending flag. Errors from setting the location
 * go only to `notifyError`.
 */
package com.galdenix.authentication.presentation.selectlocation

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.logger.debugging.logrecorder.AppLaunchDebugLogRecorder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.location.model.IncorrectProfileLocationDomainException
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import com.galdenix.wifi.domain.location.usecase.GetLocationsUseCase
import com.galdenix.wifi.domain.location.usecase.SetCurrentLocationUseCase
import app.location.presentation.EntitledLocationPresentationModel
import app.location.presentation.SignInNoValidLocationDialogCommand as NoValidLocationDialogCommand
import app.location.presentation.SignInIncorrectProfileTypeDialogCommand
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.location.mapping.LocationDomainToPresentationMapper
import app.location.mapping.LocationPresentationToDomainMapper
import app.event.LocationDomainModel
import app.tracing.Logger2
import app.homedashboard.SelectLocationViewState
import app.valranor.contract.ViewState

class SelectLocationViewModel internal constructor(
    private val getLocationsUseCase: GetLocationsUseCase,
    private val setCurrentLocationUseCase: SetCurrentLocationUseCase,
    val signOutUseCase: SignOutUseCase,
    private val locationDomainToEntitledLocationPresentationMapper: LocationDomainToPresentationMapper,
    private val entitledLocationPresentationToSetLocationRequestDomainMapper: LocationPresentationToDomainMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    private val appLaunchDebugLogRecorder: AppLaunchDebugLogRecorder,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2
) : BaseViewModel<SelectLocationViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    /**
     * Starts with no entries and selection disabled; selection is enabled only after a load
     * returns a count other than one.
     */
    override fun initialState(): SelectLocationViewState {
        return SelectLocationViewState(
            entitledLocations = emptyList(),
            isLocationSelectable = false
        )
    }

    /**
     * The location load takes no input value; its result is routed to `processEntitledLocations`
     * and its failures to `handleUseCaseError`.
     */
    override fun onViewCreated() {
        useCaseExecutor.execute(
            useCase = getLocationsUseCase,
            onSuccess = ::processEntitledLocations,
            onError = ::handleUseCaseError
        )
    }

    /**
     * Marks as pending only the entry whose `locationId` equals the chosen one and clears all
     * others. For example, choosing B in [A, B, C] gives pending false, true, false. The state
     * update happens before `selectLocation` starts the request, so the pending mark is visible
     * while it runs.
     */
    fun onLocationSelected(location: EntitledLocationPresentationModel) {
        updateState { state ->
            state as SelectLocationViewState
            state.copy(
                entitledLocations = state.entitledLocations.map {
                    it.copy(
                        isSelectionPending = it.locationId == location.locationId
                    )
                }
            )
        }
        selectLocation(location)
    }

    /**
     * Every domain location is mapped before deciding. Exactly one result is selected directly, so
     * the list in state stays empty and `isLocationSelectable` stays false. Zero or two or more
     * results are published with selection enabled, so an empty collection produces an empty but
     * selectable list.
     */
    private fun processEntitledLocations(entitledLocations: Collection<LocationDomainModel>) {
        entitledLocations.map {
            locationDomainToEntitledLocationPresentationMapper.toPresentation(it)
        }.let { mappedLocations ->
            if (mappedLocations.size == 1) {
                selectLocation(mappedLocations.first())
            } else {
                updateState { state ->
                    (state as SelectLocationViewState).copy(
                        entitledLocations = mappedLocations,
                        isLocationSelectable = true
                    )
                }
            }
        }
    }

    private fun selectLocation(location: EntitledLocationPresentationModel) {
        // Starts the debug flow on every selection, including the automatic single-location case,
        // before the use case is invoked.
        with(appLaunchDebugLogRecorder) { locationSelectionFlowState.startFlow() }

        // The presentation model is mapped to a domain request before the call; navigation happens
        // only on success.
        useCaseExecutor.execute(
            useCase = setCurrentLocationUseCase,
            value = entitledLocationPresentationToSetLocationRequestDomainMapper.toDomain(location),
            onSuccess = {
                navigate(SignInDestination.SuccessDestination)
            },
            onError = ::notifyError
        )
    }

    /**
     * Wired only to the location load; the notification is sent first and the pending flags are
     * reset afterwards.
     */
    private fun handleUseCaseError(domainException: DomainException) {
        when (domainException) {
            is IncorrectProfileLocationDomainException -> {
                // Passes the `universalLink` taken from the exception into the dialog command.
                notify(SignInIncorrectProfileTypeDialogCommand(universalLink = domainException.universalLink))
            }

            is NoValidLocationDomainException -> {
                notify(NoValidLocationDialogCommand)
            }

            else -> {
                notifyError(domainException)
            }
        }
        // Sets `isSelectionPending` to false on every listed entry; with the initial empty list
        // this leaves the state's contents unchanged.
        updateState { state ->
            (state as SelectLocationViewState).copy(
                entitledLocations = state.entitledLocations.map {
                    it.copy(
                        isSelectionPending = false
                    )
                }
            )
        }
    }
}
