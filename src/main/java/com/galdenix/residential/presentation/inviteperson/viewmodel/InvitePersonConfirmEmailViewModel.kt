/*
 * Drives the confirm-email step of inviting a person. onViewCreated loads the person by id and,
 * when one is returned, fills the email into the view state through UpdateEmailStateUpdate.
 * onNextAction sends the invite for the given email id and, on success, navigates to the
 * confirmed-email destination with the person id and enabled flag. Failures from either use case
 * go to notifyError.
 */
package com.galdenix.residential.presentation.inviteperson.viewmodel

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonWithAccessPermissionUseCase
import com.galdenix.wifi.domain.person.usecase.InvitePersonEmailUseCase
import fj0.InvitePersonConfirmEmailNavigation
import fj0.InvitePersonConfirmEmailViewState
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger

class InvitePersonConfirmEmailViewModel(
    private val invitePersonEmailUseCase: InvitePersonEmailUseCase,
    private val getPersonWithAccessPermissionUseCase: GetPersonWithAccessPermissionUseCase,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<InvitePersonConfirmEmailViewState, ErrorState>(
    userCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper,
) {

    /**
     * personId and isEnabled are only passed through to the navigation target; only emailId goes
     * to the invite use case.
     */
    fun onNextAction(
        personId: String,
        emailId: String,
        isEnabled: Boolean,
    ) {
            useCaseExecutor.execute(
                invitePersonEmailUseCase,
                emailId,
                {
                    navigate(
                        InvitePersonConfirmEmailNavigation.ConfirmedEmail(
                            personId = personId,
                            isEnabled = isEnabled
                        )
                    )
                },
                { error -> notifyError(error) }
            )
    }

    fun onViewCreated(
        personId: String,
    ) {
        // A null person from the use case leaves the state as it is, and no error is reported for
        // it.
        useCaseExecutor.execute(
            getPersonWithAccessPermissionUseCase,
            personId,
            { person -> person?.let { updateState(UpdateEmailStateUpdate(person = it)) } },
            { error -> notifyError(error) }
        )
    }

    override fun initialState(): InvitePersonConfirmEmailViewState {
        return InvitePersonConfirmEmailViewState()
    }
}
