/*
 * Runs the contact support screen. When the view is created, it marks ContactSupportState as
 * loading and runs the support information use case through the executor. It then either fills in
 * the email and phone number or reports an error. Both outcomes set isLoading back to false, so
 * the flag ends false once the call finishes. Every state change goes through updateState with a
 * lambda typed to ContactSupportState, which relies on the current state being that type.
 */
package com.galdenix.personalwellbeing.onboarding.presentation

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ViewState
import com.galdenix.personalwellbeing.onboarding.domain.support.model.PersonalWellbeingSupportInformationDomainModel
import com.galdenix.personalwellbeing.onboarding.domain.support.usecase.GetPersonalWellbeingSupportInformationUseCase
import app.tracing.Logger2 as Logger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope

class ContactSupportViewModel(
    private val personalWellbeingSupportInformationUseCase: GetPersonalWellbeingSupportInformationUseCase,

    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState = ContactSupportState()

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        // Set before the use case starts, so the success or error update that clears isLoading
        // always comes after it.
        updateState { lastState: ContactSupportState ->
            lastState.copy(isLoading = true)
        }
        getUseCaseExecutor().execute(
            personalWellbeingSupportInformationUseCase,
            ::updateSupportInformation,
            ::notifySupportInformationError
        )
    }

    private fun updateSupportInformation(information: PersonalWellbeingSupportInformationDomainModel) {
        updateState { oldState: ContactSupportState ->
            oldState.copy(
                supportEmail = information.supportEmail,
                supportPhoneNumber = information.supportPhoneNumber,
                isLoading = false
            )
        }
    }

    private fun notifySupportInformationError(exception: DomainException) {
        // This callback receives the raw DomainException, so it is mapped to a presentation error
        // here before notifyError.
        notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
        updateState { lastState: ContactSupportState ->
            lastState.copy(isLoading = false)
        }
    }
}
