/*
 * Drives the nearby-devices onboarding screen by showing a loading state while a device search
 * runs, then showing the found devices as presentation models. Starting the fragment turns loading
 * on, launches the search use case through the base class's executor and keeps the Cancellable it
 * returns. Stopping the fragment cancels every kept Cancellable. Results come back through
 * updateDeviceDetails and errors through notifyError, while the two button handlers send a dialog
 * command or navigate back.
 */
package com.galdenix.personalwellbeing.onboarding.presentation.nearbydevices

import app.valranor.contract.ErrorState
import app.domain.repository.Cancellable
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase.SearchPersonalWellbeingNearbyDevicesUseCase
import app.domain.repository.Subscriptions as DisposableUtils
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.tracing.Logger2 as Logger
import f30.NearbyDevice
import nearbydevicesmapper.PersonalWellbeingNearbyDevicePresentationMapper
import nearbydevicestate.NearbyDevicesViewState
import nearbydevicescommands.ContactSupportDialogCommand
import app.valranor.contract.ViewState

class PersonalWellbeingNearbyDevicesViewModel(
    private val searchPersonalWellbeingNearbyDeviceUseCase: SearchPersonalWellbeingNearbyDevicesUseCase,
    private val personalWellbeingNearbyDevicePresentationMapper: PersonalWellbeingNearbyDevicePresentationMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds the Cancellable of each search started in onFragmentStart, so onFragmentStop can
     * cancel searches still running when the screen stops.
     */
    private val subscriptions = hashSetOf<Cancellable>()

    override fun initialState(): ViewState = NearbyDevicesViewState(
        isLoading = false
    )

    override fun onFragmentStart() {
        // Keeps the devices already shown while loading, so a restart does not empty the list
        // before new results arrive.
        updateState { lastState: NearbyDevicesViewState ->
            NearbyDevicesViewState(
                isLoading = true,
                nearbyDevices = lastState.nearbyDevices
            )
        }
        subscriptions.add(
            useCaseExecutor.execute(
                searchPersonalWellbeingNearbyDeviceUseCase,
                ::updateDeviceDetails,
                ::notifyError
            )
        )
    }

    private fun updateDeviceDetails(devices: List<NearbyDevice>) {
        // Replaces the list instead of merging it with lastState: three domain devices become
        // exactly three mapped items, and loading is turned off.
        updateState { lastState: NearbyDevicesViewState ->
            NearbyDevicesViewState(
                isLoading = false,
                nearbyDevices = devices.map(personalWellbeingNearbyDevicePresentationMapper::toPresentation)
            )
        }
    }

    override fun onFragmentStop() {
        DisposableUtils.cancelAll(subscriptions)
    }

    /** Opens the contact-support sheet. */
    fun onContactSupportClicked() {
        notify(ContactSupportDialogCommand.Open)
    }

    /** Leaves the nearby rings list. */
    fun onCancelClicked() {
        navigateBack()
    }
}
