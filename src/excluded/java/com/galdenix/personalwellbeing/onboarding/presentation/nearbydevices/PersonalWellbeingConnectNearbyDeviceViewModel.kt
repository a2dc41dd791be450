/*
 * Drives the screen that finds and connects a nearby wellbeing device. fetchDeviceDetailsAction
 * runs the search use case, picks a device from the results, publishes its mapped details into
 * state and may then call onConnectDeviceAction. That method runs the connect use case and either
 * navigates to the connected destination or emits a failure event. The isLoading and isConnecting
 * flags in state follow each use case's progress. Handles from search runs are kept in
 * activeDisposables and cancelled when the fragment stops.
 */
package com.galdenix.personalwellbeing.onboarding.presentation.nearbydevices

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase.ConnectPersonalWellbeingDeviceUseCase
import com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase.SearchPersonalWellbeingNearbyDevicesUseCase
import cancellation.cancelAll
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import nearbydevicestate.ConnectNearbyDeviceEvent
import nearbydevicestate.ConnectNearbyDeviceState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import nearbydevicesmapper.PersonalWellbeingNearbyDevicePresentationMapper
import navigation.PersonalWellbeingNavigation
import app.domain.repository.Cancellable

class PersonalWellbeingConnectNearbyDeviceViewModel(
    private val searchPersonalWellbeingNearbyDevicesUseCase: SearchPersonalWellbeingNearbyDevicesUseCase,
    private val connectPersonalWellbeingDeviceUseCase: ConnectPersonalWellbeingDeviceUseCase,
    private val personalWellbeingNearbyDevicePresentationMapper: PersonalWellbeingNearbyDevicePresentationMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ConnectNearbyDeviceState, ConnectNearbyDeviceEvent>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * Holds the handles returned by search executions only; the connect execution's handle is not
     * stored here.
     */
    private val activeDisposables = HashSet<Cancellable>()

    override fun initialState() = ConnectNearbyDeviceState()

    fun fetchDeviceDetailsAction(selectedDeviceIdentifier: String, shouldConnect: Boolean) {
        // isConnecting is cleared too, so a new search starts with both flags in a known state.
        updateState { it.copy(isLoading = true, isConnecting = false) }
        activeDisposables += useCaseExecutor.execute(
            useCase = searchPersonalWellbeingNearbyDevicesUseCase,
            onSuccess = { nearbyDevices ->
                updateState { it.copy(isLoading = false, isConnecting = false) }
                // Fall back to the first nearby device when the selected one is not found
                val device = nearbyDevices.find { it.identifier == selectedDeviceIdentifier }
                    ?: nearbyDevices.firstOrNull()
                if (device == null) {
                    // Reached only when the search returns an empty list, because the fallback
                    // picks any first element.
                    notify(ConnectNearbyDeviceEvent.NearbyDeviceNotFound)
                } else {
                    updateState { it.copy(details = personalWellbeingNearbyDevicePresentationMapper.toPresentation(device)) }
                    // A fallback device still gets its details shown but is never auto-connected.
                    // For example, with selected "b" and results [a, c], the details of a are
                    // shown and no connect call is made.
                    if (shouldConnect && device.identifier == selectedDeviceIdentifier) {
                        onConnectDeviceAction(device.identifier)
                    }
                }
            },
            onError = ::notifyError,
        )
    }

    fun onConnectDeviceAction(selectedDeviceIdentifier: String) {
        // Blank identifiers such as "" or "  " emit the failure event without running the use case
        // or touching isConnecting.
        if (selectedDeviceIdentifier.isBlank()) {
            notify(ConnectNearbyDeviceEvent.DeviceConnectionFailed)
            return
        }
        updateState { it.copy(isConnecting = true) }
        useCaseExecutor.execute(
            useCase = connectPersonalWellbeingDeviceUseCase,
            value = selectedDeviceIdentifier,
            onSuccess = {
                updateState { it.copy(isConnecting = false) }
                navigate(PersonalWellbeingNavigation.ConnectedNavigation)
            },
            onError = {
                updateState { it.copy(isConnecting = false) }
                notify(ConnectNearbyDeviceEvent.DeviceConnectionFailed)
            },
        )
    }

    /**
     * Resets both progress flags when the view is destroyed; running use cases are not cancelled
     * here.
     */
    override fun onFragmentDestroyView() {
        updateState { it.copy(isLoading = false, isConnecting = false) }
    }

    /**
     * Cancels every tracked search.
     */
    override fun onFragmentStop() {
        activeDisposables.cancelAll()
    }
}
