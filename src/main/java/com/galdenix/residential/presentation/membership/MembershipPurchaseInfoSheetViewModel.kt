/*
 * Drives the membership purchase info sheet: on creation it either keeps the default successful
 * status or loads support contacts and switches the state to a failed status carrying them. Its
 * support actions emit dialog commands for the view to show.
 */
package com.galdenix.residential.presentation.membership

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.presentation.membership.model.MembershipPurchaseStatusPresentationModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import app.valranor.contract.ErrorState
import dialog.command.DialogCommand
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger

class MembershipPurchaseInfoSheetViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<MembershipPurchaseInfoSheetViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): MembershipPurchaseInfoSheetViewState = MembershipPurchaseInfoSheetViewState()

    fun onViewCreated(isSuccessRequired: Boolean) {
        // Only the false branch does any work; the successful status already comes from the view
        // state's default, so no state update or request is made here.
        if (isSuccessRequired) {
            MembershipPurchaseStatusPresentationModel.MembershipPurchaseSuccessful
        } else {
            fetchSupportInformation()
        }
    }

    private fun fetchSupportInformation() {
        // On success, copies the last state with a failed status holding the support phone number
        // and email; on error, notifyError is called and the status stays as it was.
        useCaseExecutor.execute(
            useCase = getSupportInformationUseCase,
            onSuccess = { supportInformation ->
                updateState { lastState ->
                    lastState.copy(
                        membershipPurchaseStatus = MembershipPurchaseStatusPresentationModel.MembershipPurchaseFailed(
                            phoneNumber = supportInformation.supportPhoneNumber,
                            emailAddress = supportInformation.supportEmail
                        )
                    )
                }
            },
            onError = { throwable -> notifyError(throwable) }
        )
    }

    /**
     * Emits a dialog command without touching view state, passing the number through unchanged.
     */
    fun onCallSupportAction(supportPhoneNumber: String) {
        notify(DialogCommand.CallSupportDialogCommand(supportPhoneNumber))
    }

    fun onEmailUsAction(emailAddress: String) {
        notify(DialogCommand.EmailSupportDialogCommand(emailAddress))
    }
}
