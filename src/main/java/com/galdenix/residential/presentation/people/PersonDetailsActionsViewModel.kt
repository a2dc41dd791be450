/*
 * Drives the actions on the person details screen: loading the person's capabilities into
 * PersonDetailsViewState, deleting the person, removing sign-in access and routing to edit
 * screens. Each use case runs through the inherited useCaseExecutor. Its success or error callback
 * updates state and then emits a notification or a navigation. The two removal actions set a
 * pending flag before the call and clear it in both callbacks. Every state update casts the last
 * state to PersonDetailsViewState.
 */
package com.galdenix.residential.presentation.people

import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.person.model2.PersonCapabilitiesDomainModel
import peoplestate.ModifyingPersonFreezeError
import app.residential.state.PersonDetailsViewState
import app.common.navigation.NavigationDestination
import app.valranor.contract.ViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.freeze.exception.IllegalSyraVoOfThisDeviceDomainException
import com.galdenix.wifi.domain.person.usecase.DeletePersonUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonCapabilitiesUseCase
import com.galdenix.wifi.domain.person.usecase.UpdatePersonAccessRightsUseCase
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import device.presentation.ProfileMapper
import kotlinx.coroutines.CoroutineScope
import person.domain.DeletePersonRequestDomainModel
import person.domain.Outcome
import person.domain.UpdatePersonAccessRightsRequest

/**
 * The use cases and the mapper are kept here. The executor provider, logger and exception mapper
 * go straight to BaseViewModel, which provides useCaseExecutor, updateState, navigate and the
 * notify methods used below.
 */
class PersonDetailsActionsViewModel(
    private val getPersonCapabilitiesUseCase: GetPersonCapabilitiesUseCase,
    private val deletePersonUseCase: DeletePersonUseCase,
    private val updatePersonAccessRightsUseCase: UpdatePersonAccessRightsUseCase,
    private val personDetailsDomainToPresentationMapper: ProfileMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Every cast in the update lambdas depends on this type; returning a different ViewState here
     * would make those casts throw.
     */
    override fun initialState(): ViewState = PersonDetailsViewState()

    fun onRemovePersonAction(personId: String) {
        // The flag is set before the call starts so the screen can show progress. Both callbacks
        // reset it, so it cannot stay set after either outcome.
        updateState { lastState ->
            (lastState as PersonDetailsViewState).copy(isRemovePersonPending = true)
        }
        useCaseExecutor.execute(
            deletePersonUseCase, DeletePersonRequestDomainModel(personId),
            onSuccess = {
                updateState { lastState ->
                    (lastState as PersonDetailsViewState).copy(isRemovePersonPending = false)
                }
                notifySuccess("person.removed")
            },
            onError = { failure ->
                updateState { lastState ->
                    (lastState as PersonDetailsViewState).copy(isRemovePersonPending = false)
                }
                if (failure is IllegalSyraVoOfThisDeviceDomainException) {
                    // IllegalSyraVoOfThisDeviceDomainException gets the dedicated
                    // ModifyingPersonFreezeError notification instead of the generic error path.
                    notify(ModifyingPersonFreezeError)
                } else {
                    notifyError(failure)
                }
            }
        )
    }

    fun onRemoveSignInAccessAction(personId: String) {
        updateState { lastState ->
            (lastState as PersonDetailsViewState).copy(isRemoveSignInAccessPending = true)
        }
        // The request pairs the person id with Outcome.Succeeded.INSTANCE. On success the flow
        // leaves through EditPersonDestination.Cancel rather than showing a notification.
        useCaseExecutor.execute(
            updatePersonAccessRightsUseCase, UpdatePersonAccessRightsRequest(
                personId, Outcome.Succeeded.INSTANCE
            ),
            onSuccess = {
                updateState { lastState ->
                    (lastState as PersonDetailsViewState).copy(isRemoveSignInAccessPending = false)
                }
                navigate(EditPersonDestination.Cancel)
            },
            onError = { failure ->
                updateState { lastState ->
                    (lastState as PersonDetailsViewState).copy(isRemoveSignInAccessPending = false)
                }
                notifyError(failure)
            }
        )
    }

    fun editAssignedDevices(personId: String) {
        navigate(EditPersonDestination.OnEditAssignedDevicesAction(personId))
    }

    fun editPersonalInfo(personId: String) {
        navigate(EditPersonDestination.EditPersonalInfo(personId))
    }

    fun editDeviceProfile(personId: String) {
        navigate(EditPersonDestination.OnEditDeviceProfileAction(personId))
    }

    /**
     * Runs when the view is created. The mapper builds the displayed person, and the two flags are
     * copied directly from the domain model. No pending flag is set here, so none needs resetting
     * on error.
     */
    fun onViewCreated(personId: String) {
        useCaseExecutor.execute(getPersonCapabilitiesUseCase, personId,
            onSuccess = { personCapabilities: PersonCapabilitiesDomainModel ->
                updateState { lastState ->
                    (lastState as PersonDetailsViewState).copy(
                        person = personDetailsDomainToPresentationMapper.toPresentation(personCapabilities),
                        shouldShowShareHomePass = personCapabilities.isGardeRioEnabled,
                        isAiSecurityEnabled = personCapabilities.isAiSecurityEnabled
                    )
                }
            },
            onError = { failure ->
                if (failure is PersonNotFoundDomainException) {
                    // A missing person is reported under a message key, and the user is then sent
                    // home because there is no person left to show.
                    notifyFailure(
                        "person.does.not.exist.key", failure
                    )
                    navigate(NavigationDestination.HomeDestination)
                } else {
                    notifyError(failure)
                }
            }
        )
    }
}
