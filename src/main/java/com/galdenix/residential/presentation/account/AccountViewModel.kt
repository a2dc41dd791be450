/*
 * Loads the account management URL into view state when the view is created. It runs the account
 * URL use case, maps the domain state to a presentation action, and stores the URL only for in-app
 * manageable accounts. Failures go to the base view model's error notification.
 */
package com.galdenix.residential.presentation.account

import app.valranor.contract.ErrorState
import app.account.manage.AccountManagementAction
import app.account.presentation.AccountManagementStateMapper
import app.account.state.AccountViewState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.account.usecase.GetAccountUrlUseCase
import kotlinx.coroutines.CoroutineScope

class AccountViewModel(
    private val getAccountUrlUseCase: GetAccountUrlUseCase,
    private val accountManagementStateDomainToPresentationMapper: AccountManagementStateMapper,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * The default state starts with whatever accountUrl AccountViewState defaults to until the use
     * case succeeds.
     */
    override fun initialState(): ViewState {
        return AccountViewState()
    }

    override fun onViewCreated() {
        // Runs on every onViewCreated call, so recreating the view fetches the URL again; no job
        // is kept, so nothing cancels it.
        getUseCaseExecutor().execute(
            useCase = getAccountUrlUseCase,
            onSuccess = { accountManagementState ->
                val accountAction =
                    accountManagementStateDomainToPresentationMapper.toPresentation(
                        accountManagementState
                    )
                // Only in-app manageable accounts expose a management URL
                val accountUrl = when (accountAction) {
                    is AccountManagementAction.InAppManageable -> accountAction.accountManagementUrl
                    else -> ""
                }
                updateState { AccountViewState(accountUrl = accountUrl) }
            },
            onError = ::notifyError
        )
    }
}
