/*
 * Handles the user information step of onboarding. It converts the screen's
 * PersonalWellbeingUserInformation into a domain request with the mapper and runs the save use
 * case through the executor from BaseViewModel. On success it navigates to the next step, and
 * failures go to notifyError. The view model keeps no state of its own beyond the fixed initial
 * state.
 */
package com.galdenix.personalwellbeing.onboarding.presentation

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.presentation.viewmodel.InitialViewState
import app.valranor.contract.ViewState
import com.galdenix.personalwellbeing.onboarding.domain.ringownerdetails.usecase.SaveRingOwnerDetailsUseCase
import com.galdenix.personalwellbeing.onboarding.presentation.navigation.NavigateToNextStepDestination
import com.galdenix.personalwellbeing.onboarding.presentation.UserInformationRequestMapper
import com.galdenix.personalwellbeing.onboarding.presentation.PersonalWellbeingUserInformation
import kotlinx.coroutines.CoroutineScope

class PersonalWellbeingUserInformationViewModel(
    private val saveRingOwnerDetailsUseCase: SaveRingOwnerDetailsUseCase,
    private val userInformationRequestDomainMapper: UserInformationRequestMapper,

    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Starts from InitialViewState, and nothing in this class changes the state afterwards;
     * progress is signalled by navigation instead.
     */
    override fun initialState(): ViewState {
        return InitialViewState
    }

    fun onSaveUserInformationAction(userInformation: PersonalWellbeingUserInformation) {
        getUseCaseExecutor().execute(
            saveRingOwnerDetailsUseCase, userInformationRequestDomainMapper.toDomain(
                userInformation
            ), onSuccess = {
                navigate(
                    NavigateToNextStepDestination
                )
            }, onError = ::notifyError
        )
    }
}
