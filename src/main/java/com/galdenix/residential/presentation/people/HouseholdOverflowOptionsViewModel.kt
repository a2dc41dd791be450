/*
 * Counts the household's devices and reads its AI security flag each time the screen resumes. The
 * owner list from the use case is searched for the entry whose owner is `OwnerLocation.Location`,
 * and that entry's devices and flag become the view state. Errors go to `notifyError`.
 */
package com.galdenix.residential.presentation.people

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetLocationDeviceOwnerDevicesUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.residential.state.PeopleHouseholdViewState
import person.domain.DeviceOwnerWithDevices
import person.domain.OwnerLocation

/**
 * View model for handling residential household overflow options
 */
class HouseholdOverflowOptionsViewModel(
    private val getLocationDeviceOwnerDevicesUseCase: GetLocationDeviceOwnerDevicesUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PeopleHouseholdViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): PeopleHouseholdViewState = PeopleHouseholdViewState()

    override fun onResume() {
        // Runs on every resume, so the count is refreshed when the user returns to the screen.
        getUseCaseExecutor().execute(
            useCase = getLocationDeviceOwnerDevicesUseCase,
            onSuccess = this::updatePeople,
            onError = this::notifyError
        )
    }

    private fun updatePeople(peopleList: Collection<DeviceOwnerWithDevices>) {
        val locationOwner =
            peopleList.find { it.deviceOwner is OwnerLocation.Location }
        // With no location entry, for example on an empty list, the count becomes 0 and AI
        // security defaults to true.
        val devices = locationOwner?.devices ?: emptyList()

        updateState {
            // A new state is built rather than copied, so any field not set here returns to its
            // default.
            PeopleHouseholdViewState(
                houseHoldDeviceCount = devices.size,
                isAiSecurityEnabled = locationOwner?.isAiSecurityEnabled ?: true
            )
        }
    }
}
