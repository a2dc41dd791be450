/*
 * Loads the profile of the person linked to a device and exposes it as view state. getPerson
 * either sets a paused state at once for an empty id or fetches the person, whose profile
 * updateDeviceProfile maps into a fresh state.
 */
package com.galdenix.residential.presentation.devicedetails

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.person.model2.PersonDomainModel
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import device.presentation.mapper.SessionStateMapper
import device.presentation2.Step
import app.device.DeviceProfileActionViewState

class DeviceProfileActionViewModel(
    private val getPersonUseCase: GetPersonUseCase,
    private val profileDomainToPresentationMapper: SessionStateMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<DeviceProfileActionViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): DeviceProfileActionViewState = DeviceProfileActionViewState()

    fun getPerson(personId: String) {
        // An empty id means no person is linked, so no request is made and the state becomes
        // Step.Pause.INSTANCE.
        if (personId.isEmpty()) {
            updateState { DeviceProfileActionViewState(Step.Pause.INSTANCE) }
            return
        }

        useCaseExecutor.execute(
            useCase = getPersonUseCase,
            value = personId,
            onSuccess = ::updateDeviceProfile,
            onError = ::notifyError,
        )
    }

    /**
     * The state is replaced, not copied, so only personProfile carries over from the mapper and
     * every other field takes its default.
     */
    private fun updateDeviceProfile(person: PersonDomainModel) {
        val personProfile = profileDomainToPresentationMapper.toPresentation(input = person.profile)
        updateState {
            DeviceProfileActionViewState(
                personProfile = personProfile,
            )
        }
    }
}
