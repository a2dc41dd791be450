/*
 * Loads the people who have not yet been invited whenever the screen resumes and exposes them as
 * view state. onResume hands the use case to the base class executor, which routes a result to
 * unInvitedPeople and a failure to notifyError.
 */
package com.galdenix.residential.presentation.people

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetUnInvitedPeopleUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.residential.state.PersonNameComparator
import app.residential.state.UnInvitedPeopleViewState
import device.presentation.UnInvitedPersonDomainToPresentationMapper
import app.person.model2.UnInvitedPersonsState as PersonInvitationEnablementStateDomainModel

class InvitePersonViewModel(
    private val getUnInvitedPeopleUseCase: GetUnInvitedPeopleUseCase,
    private val unInvitedPersonDomainToPresentationMapper: UnInvitedPersonDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<UnInvitedPeopleViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Default state held until the first Enabled result arrives.
     */
    override fun initialState() = UnInvitedPeopleViewState()

    override fun onResume() {
        // Runs on each resume, so the list is fetched again every time the screen comes back.
        useCaseExecutor.execute(getUnInvitedPeopleUseCase, this::unInvitedPeople, this::notifyError)
    }

    // Only the enabled invitation state carries people to show; other states leave the view state untouched.
    private fun unInvitedPeople(personInvitationEnablementState: PersonInvitationEnablementStateDomainModel) {
        if (personInvitationEnablementState is PersonInvitationEnablementStateDomainModel.Enabled) {
            updateState {
                // Builds a new state instead of copying the current one, so any other fields take
                // their constructor defaults; sorting precedes mapping, so the order comes from
                // the domain persons.
                UnInvitedPeopleViewState(unInvitedPeople = personInvitationEnablementState.unInvitedPersons.sortedWith(
                    PersonNameComparator()
                ).map(unInvitedPersonDomainToPresentationMapper::toPresentation)
                )
            }
        }
    }

}
