package com.galdenix.residential.presentation.people

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.person.model2.UnInvitedPersonsState as PersonInvitationEnablementStateDomainModel
import com.galdenix.wifi.domain.person.usecase.GetUnInvitedPeopleUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.residential.state.CreatePersonViewState
import app.tracing.Logger2 as Logger

/**
 * ViewModel responsible for driving the create-person screen from the current person invitation
 * state.
 *
 * @param getUnInvitedPeopleUseCase Use case that provides the invitation state and uninvited people.
 * @param useCaseExecutorProvider Factory that supplies the executor used to run use cases.
 * @param logger Logger for reported errors.
 * @param generalDomainToPresentationExceptionMapper Mapper converting domain errors into UI models.
 */
class CreatePersonViewModel(
    private val getUnInvitedPeopleUseCase: GetUnInvitedPeopleUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<CreatePersonViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * Loads the set of uninvited people when the action sheet becomes visible and maps the result
     * to the screen state.
     */
    fun onActionSheetViewCreated() {
        // Failures go to notifyError, so the state is not updated and stays as it was before the
        // call.
        getUseCaseExecutor().execute(
            useCase = getUnInvitedPeopleUseCase,
            onSuccess = this::fetchInvitePeople,
            onError = this::notifyError
        )
    }

    /**
     * Updates the UI state with the latest invite flow information.
     *
     * @param invitePeople Domain evaluation describing if sending invites is enabled and if any
     * uninvited people are available.
     */
    fun fetchInvitePeople(invitePeople: PersonInvitationEnablementStateDomainModel) {
        // Builds a new state instead of copying the previous one, so every field is recomputed
        // from this result alone.
        updateState {
            // isInviteNewPersons is true only when invitations are enabled and the uninvited list
            // is empty; for example, Enabled with zero uninvited people gives true, and Enabled
            // with two gives false. Disabled always gives false for both fields.
            CreatePersonViewState(
                isPersonInvitationEnabled = invitePeople is PersonInvitationEnablementStateDomainModel.Enabled,
                isInviteNewPersons = when (invitePeople) {
                    is PersonInvitationEnablementStateDomainModel.Enabled -> invitePeople.unInvitedPersons.isEmpty()
                    is PersonInvitationEnablementStateDomainModel.Disabled -> false
                }
            )
        }
    }

    /**
     * Creates the initial state of the screen.
     *
     * @return Default [CreatePersonViewState].
     */
    override fun initialState(): CreatePersonViewState =
        CreatePersonViewState()
}
