/*
 * Backs the create-account screen, holding the selected account type, the selected region and the
 * regions on offer in the view state. When the account type changes, the region list and the
 * selection are rebuilt from LoginRegionsProvider. The create action maps the current selection to
 * a domain value, runs GetCreateAccountLinkUseCase through the base class's start, and passes the
 * returned url to a dialog command.
 */
package com.galdenix.authentication.presentation.signup.model

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.auth.model.LoginAccountType
import app.auth.model.LoginRegionType
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import mapper3.AccountTypeRegionMapper
import mapper3.LoginRegionsProvider
import app.tracing.Logger2
import com.galdenix.authentication.domain.registration.usecase.GetCreateAccountLinkUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import presentation2.CreateAccountViewState
import signup.CreateAccountDialogCommand

internal class CreateAccountViewModel(
    private val getCreateAccountLinkUseCase: GetCreateAccountLinkUseCase,
    private val loginAccountRegionPresentationResolver: LoginRegionsProvider,
    private val loginAccountTypePresentationToDomainMapper: AccountTypeRegionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<CreateAccountViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Reads the selection from the state at the moment of the call, so it uses whatever the two
     * change handlers last stored. Only a successful use case result reaches notify; this method
     * does not handle errors itself.
     */
    fun onCreateAccountAction() {
        start(
            useCase = getCreateAccountLinkUseCase,
            value = loginAccountTypePresentationToDomainMapper.toDomain(
                AccountTypeRegionMapper.Input(
                    currentViewState().selectedLoginAccountType,
                    currentViewState().selectedLoginRegionType
                )
            ),
            onSuccess = { url ->
                notify(CreateAccountDialogCommand(url))
            }
        )
    }

    /**
     * Replaces only the selected region; the account type and the region list stay as they are.
     */
    fun onLoginRegionTypeChanged(selectedLoginRegionType: LoginRegionType) {
        updateState { lastState ->
            lastState.copy(
                selectedLoginRegionType = selectedLoginRegionType
            )
        }
    }

    fun onLoginRegionTypeUpdated(selectedLoginAccountType: LoginAccountType) {
        // Despite its name, this reacts to a new account type. first() throws if the provider
        // returns an empty list for that type.
        val loginRegionTypes = loginAccountRegionPresentationResolver.getRegionsForAccountType(
            selectedLoginAccountType
        )
        // The first region available for the account type becomes the selected one
        val selectedLoginRegionType = loginRegionTypes.first()
        // Writes all three fields in one copy, so the region list and the selected region always
        // belong to the same account type.
        updateState { lastState ->
            lastState.copy(
                selectedLoginAccountType = selectedLoginAccountType,
                selectedLoginRegionType = selectedLoginRegionType,
                loginRegionType = loginRegionTypes
            )
        }
    }

    override fun initialState(): CreateAccountViewState {
        return CreateAccountViewState()
    }
}
