/*
 * Drives a person details screen. onViewCreated loads the person's capabilities through the shared
 * use case executor, and its success callback maps them into screen state. The action methods
 * either navigate directly or first run a delete or access-removal use case. Both removal paths
 * navigate back only on success, and every use case failure goes to notifyError from
 * BaseViewModel. State lives in the base class: it is seeded from initialState and changed only
 * through updateState.
 */
package com.galdenix.residential.presentation.people

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.DeletePersonUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonCapabilitiesUseCase
import com.galdenix.wifi.domain.person.usecase.RemovePersonAccessRightsUseCase
import cy0.PersonRemovalRequest
import cy0.SignInAccessRemovalRequest
import cy0.SignInAccessType
import eg0.PersonDetailsNavigation
import eg0.PersonDetailsState
import fg0.PersonDetailsDomainToPresentationMapper
import app.tracing.Logger2 as ErrorLogger
import nv0.PersonCapabilitiesDomainModel
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class PersonDetailsViewModel(
    private val getPersonCapabilitiesUseCase: GetPersonCapabilitiesUseCase,
    private val deletePersonUseCase: DeletePersonUseCase,
    private val removePersonAccessRightsUseCase: RemovePersonAccessRightsUseCase,
    private val personDetailsDomainToPresentationMapper: PersonDetailsDomainToPresentationMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<PersonDetailsState, PersonDetailsNavigation>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Starts with a default PersonDetailsState; the person fields are filled only after the load
     * started in onViewCreated succeeds.
     */
    override fun initialState(): PersonDetailsState {
        return PersonDetailsState()
    }

    fun onEditPersonAction(personId: String) {
        navigate(PersonDetailsNavigation.PersonCapabilitiesNavigation(personId))
    }

    fun onViewPersonCapabilitiesAction(personId: String) {
        navigate(PersonDetailsNavigation.EditPersonNavigation(personId))
    }

    fun onPersonRemovalNavigation(personId: String) {
        navigate(PersonDetailsNavigation.PersonRemovalNavigation(personId))
    }

    /**
     * Deletes the person with a PersonRemovalRequest built from the id and a fixed false flag. On
     * success the screen leaves via NavigateBackNavigation, so a failed delete keeps the user on
     * this screen with the error reported.
     */
    fun onRemovePersonAction(personId: String) {
        useCaseExecutor.execute(
            useCase = deletePersonUseCase,
            value = PersonRemovalRequest(personId, false),
            onSuccess = {
                navigate(PersonDetailsNavigation.NavigateBackNavigation)
            },
            onError = ::notifyError
        )
    }

    /**
     * Follows the same flow as onRemovePersonAction, but the request asks only to remove sign-in
     * access of type Default, not to delete the person.
     */
    fun onRemoveSignInAccessAction(personId: String) {
        useCaseExecutor.execute(
            useCase = removePersonAccessRightsUseCase,
            value = SignInAccessRemovalRequest(personId, SignInAccessType.Default),
            onSuccess = {
                navigate(PersonDetailsNavigation.NavigateBackNavigation)
            },
            onError = ::notifyError
        )
    }

    fun onViewCreated(personId: String) {
        useCaseExecutor.execute(
            useCase = getPersonCapabilitiesUseCase,
            value = personId,
            onSuccess = ::updatePersonDetails,
            onError = ::notifyError
        )
    }

    /**
     * Builds the new state from the last one, so any field not set here keeps its value.
     * isRemoveSignInAccessAllowed is copied straight from the domain model rather than going
     * through the mapper.
     */
    private fun updatePersonDetails(personCapabilities: PersonCapabilitiesDomainModel) {
        updateState { lastState ->
            lastState.copy(
                person = personDetailsDomainToPresentationMapper.toPresentation(personCapabilities),
                isRemoveSignInAccessAllowed = personCapabilities.isRemoveSignInAccessAllowed
            )
        }
    }
}
