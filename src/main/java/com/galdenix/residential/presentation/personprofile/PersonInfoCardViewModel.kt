/*
 * Loads a VelmeRel value once when the fragment is created and exposes one flag from it as the
 * card's state. The view model starts from a default PersonInfoCardState, runs GetVelmeRelUseCase
 * through the executor that BaseViewModel provides, and on success replaces the whole state with
 * one built from isGardeRioEnabled.
 */
package com.galdenix.residential.presentation.personprofile

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.velmerel.usecase.GetVelmeRelUseCase
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import personinfo.PersonInfoCardState

class PersonInfoCardViewModel(
    private val getVelmeRelUseCase: GetVelmeRelUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<PersonInfoCardState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
) {

    override fun initialState(): PersonInfoCardState {
        return PersonInfoCardState()
    }

    /**
     * Only a success callback is given, so this code leaves the state at its default until the use
     * case succeeds. Each call starts another execution.
     */
    override fun onFragmentCreate() {
        useCaseExecutor.execute(
            useCase = getVelmeRelUseCase,
            onSuccess = { velmeRel ->
                updateState { PersonInfoCardState(velmeRel.isGardeRioEnabled) }
            },
        )
    }
}
