/*
 * Fetches the retail-to-business migration status on request and turns it into presentation state.
 * fetchRetailToBusinessMigrationStatus runs GetRetailToBusinessMigrationUseCase through the base
 * executor. A successful status passes through the presentation mapper and replaces the whole
 * state, while an error is forwarded to notifyError. Nothing in this class starts the fetch, so
 * the caller must invoke it; until then the state is a default-constructed
 * RetailToBusinessMigrationState.
 */
package com.galdenix.residential.presentation.retailtobusinessmigration

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.migration.usecase.GetRetailToBusinessMigrationUseCase
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import migrationmapper.RetailToBusinessMigrationInformationPresentationMapper
import app.retail.state.RetailToBusinessMigrationState

class RetailToBusinessMigrationViewModel(
    private val fetchRetailToBusinessMigrationUseCase: GetRetailToBusinessMigrationUseCase,
    private val retailToBusinessMigrationInformationPresentationMapper: RetailToBusinessMigrationInformationPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    plumeLogger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<RetailToBusinessMigrationState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = plumeLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): RetailToBusinessMigrationState = RetailToBusinessMigrationState()

    /**
     * Each call launches another execution, and each success builds a fresh state without merging,
     * so whichever success is handled last wins.
     */
    fun fetchRetailToBusinessMigrationStatus() {
        // An error leaves the state untouched, so a status loaded earlier stays in state while
        // notifyError reports the failure.
        useCaseExecutor.execute(
            useCase = fetchRetailToBusinessMigrationUseCase,
            onError = { error ->
                notifyError(error)
            },
            onSuccess = { status ->
                val retailToBusinessMigrationState = retailToBusinessMigrationInformationPresentationMapper.toPresentation(status)
                updateState { RetailToBusinessMigrationState(retailToBusinessMigrationState) }
            }
        )
    }
}
